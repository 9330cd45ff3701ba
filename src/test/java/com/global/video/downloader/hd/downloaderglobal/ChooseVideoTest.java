/*
 * Tests the path from a video page in the search web view to a queued download. Setup writes two
 * stream files for video 76979871 into a temporary folder and serves that folder through
 * VimeoConfigServer. It points VIMEO_PLAYER_URL at that server, fires the web view's history hook
 * for the video's page and opens the download button's quality dialog. Each test starts from that
 * open dialog, and tearDown stops the server.
 */
package com.global.video.downloader.hd.downloaderglobal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.global.video.downloader.hd.downloaderglobal.globalglobal.Globalglobal;
import com.global.video.downloader.hd.downloaderglobal.vimglobal.SsStartActivityglobal;

import host.VimeoConfigServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The search page opens a video page; its streams come from the Vimeo stand-in, which holds two.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseVideoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private VimeoConfigServer server;
    private SsStartActivityglobal activity;
    private ListView qualities;

    @Before
    public void setUp() throws Exception {
        // The download address checked later, /video/76979871/640x360.mp4, shows the server
        // exposes this folder's files under /video/<id>/.
        File video = new File(folder.getRoot(), "76979871");
        video.mkdir();
        Files.write(new File(video, "640x360.mp4").toPath(), new byte[] {1});
        Files.write(new File(video, "1280x720.mp4").toPath(), new byte[] {2});
        server = new VimeoConfigServer(folder.getRoot());
        // Must be set before the history hook fires, since getVideoConfig reads it when it builds
        // the config address.
        Globalglobal.VIMEO_PLAYER_URL = server.getAddress();

        activity = TestApp.start();
        WebView web = SsStartActivityglobal.web_video;
        // Calls the web view client's history hook directly, as a page visit would, so
        // getVideoConfig runs without loading any page.
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, "https://vimeo.com/76979871", false);
        // TestApp runs background tasks in line, and idling the main looper lets onPostExecute
        // hand the list to the button.
        TestApp.idle();
        // Acts as a tap on the download item of the kept menu, which opens the quality dialog.
        TestApp.menu(activity).performIdentifierAction(R.id.action_down, 0);
        qualities = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.qualities_list);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void downloadButtonListsTheVideosQualities() {
        ListAdapter adapter = qualities.getAdapter();
        // One row for each served file, in the order 1280x720 then 640x360.
        assertEquals(2, adapter.getCount());
        assertEquals("1280x720", ((TextView) adapter.getView(0, null, qualities)).getText().toString());
        assertEquals("640x360", ((TextView) adapter.getView(1, null, qualities)).getText().toString());
    }

    @Test
    public void videoTheServerLacksLeavesNothingToDownload() {
        WebView web = SsStartActivityglobal.web_video;
        // The server has no folder for id 12345, so the config request fails and a null list
        // replaces the two qualities set up earlier.
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, "https://vimeo.com/12345", false);
        TestApp.idle();
        TestApp.menu(activity).performIdentifierAction(R.id.action_down, 0);
        assertEquals("Please choose Video first.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedQualityIsDownloaded() {
        // Position 1 is the 640x360 row.
        qualities.performItemClick(null, 1, 1);
        TestApp.clickDialogButton(DialogInterface.BUTTON_POSITIVE);

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(manager).getRequestCount());
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        // The request fetches that row's stream from the server under its /video/<id>/ path.
        assertEquals(server.getAddress() + "/video/76979871/640x360.mp4", shadowOf(request).getUri().toString());
        // The destination is DownloadAll on external storage, named by the video id rather than by
        // the quality.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "DownloadAll/76979871.mp4"),
                new File(shadowOf(request).getDestination().getPath()));
    }
}
