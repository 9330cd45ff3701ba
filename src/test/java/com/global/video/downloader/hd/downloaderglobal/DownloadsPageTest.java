/*
 * Tests the downloads page: listing, refreshing, completed downloads, marking, deleting and
 * playing. Setup writes one-byte files first.mp4 and second.mp4 into DownloadAll on external
 * storage, and other.mp4 under Movies, then starts the app. row and name build a fresh row view
 * from the list adapter, so they reflect the adapter's current data rather than views on screen.
 */
package com.global.video.downloader.hd.downloaderglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.global.video.downloader.hd.downloaderglobal.vimglobal.SsStartActivityglobal;
import com.global.video.downloader.hd.downloaderglobal.vimglobal.SsVideoStreamglobal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The downloads page, with two videos in DownloadAll and one elsewhere on external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadsPageTest {
    private File folder;
    private SsStartActivityglobal activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        folder = new File(Environment.getExternalStorageDirectory(), "DownloadAll");
        putVideo(new File(folder, "first.mp4"));
        putVideo(new File(folder, "second.mp4"));
        // This file lies outside DownloadAll, so the two-row count in listsTheDownloadedVideos
        // shows the page lists only that folder.
        putVideo(new File(Environment.getExternalStorageDirectory(), "Movies/other.mp4"));
        activity = TestApp.start();
        list = (ListView) activity.findViewById(R.id.directory_video_list);
    }

    private static void putVideo(File file) throws Exception {
        // Creates DownloadAll or Movies on first use; when the folder already exists, mkdirs
        // returns false, which is ignored.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[] {0});
    }

    private View row(int position) {
        // Passes no view to recycle, so each call builds a new row, including its checked state,
        // from the adapter's data at that moment.
        return list.getAdapter().getView(position, null, list);
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.directorytypename)).getText().toString();
    }

    @Test
    public void listsTheDownloadedVideos() {
        assertEquals(2, list.getAdapter().getCount());
        // XOR accepts either order: exactly one of the two rows holds each name, since the test
        // does not fix the listing order.
        assertTrue(name(0).equals("first.mp4") ^ name(1).equals("first.mp4"));
        assertTrue(name(0).equals("second.mp4") ^ name(1).equals("second.mp4"));
        // The header shows the path of DownloadAll.
        assertEquals(folder.getPath(), ((TextView) activity.findViewById(R.id.video_directory_path)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.directory_no_video).getVisibility());
    }

    @Test
    public void refreshShowsTheNoVideoTextWhenNoneAreLeft() {
        // The files vanish without the page knowing; only the refresh below reloads the list.
        new File(folder, "first.mp4").delete();
        new File(folder, "second.mp4").delete();
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        // The refresh reloads through a task that TestApp runs in line, and idling delivers its
        // result to the list.
        TestApp.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.directory_no_video).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void completedDownloadShowsInTheList() throws Exception {
        putVideo(new File(folder, "third.mp4"));
        // The activity's receiver reloads the folder on this broadcast, taking the count from two
        // to three.
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        TestApp.idle();
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void markAllThenDeleteRemovesEveryVideo() {
        // Mark all checks every row; row 1 is read as a sample.
        shadowOf(activity).clickMenuItem(R.id.markall);
        assertTrue(((CheckedTextView) row(1).findViewById(R.id.directorytypecheckbox)).isChecked());
        shadowOf(activity).clickMenuItem(R.id.delete);
        // Confirms the deletion; clickDialogButton idles the looper so the dialog's listener has
        // run before the checks.
        TestApp.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(folder, "first.mp4").exists());
        assertFalse(new File(folder, "second.mp4").exists());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkingOneRowDeletesOnlyThatVideo() {
        // Row 1's name is recorded first because row order is not fixed. After row 0 is deleted,
        // that file becomes row 0.
        String kept = name(1);
        // The click on a freshly built row's checkbox marks that entry in the adapter's data, as
        // the single deletion below shows.
        row(0).findViewById(R.id.directorytypecheckbox).performClick();
        shadowOf(activity).clickMenuItem(R.id.delete);
        TestApp.clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(kept, name(0));
        assertTrue(new File(folder, kept).exists());
    }

    @Test
    public void deleteWithNoneCheckedSaysSo() {
        shadowOf(activity).clickMenuItem(R.id.markall);
        // Unmark all after mark all leaves nothing checked, so delete shows a toast and touches no
        // file.
        shadowOf(activity).clickMenuItem(R.id.unmarkall);
        shadowOf(activity).clickMenuItem(R.id.delete);
        assertEquals("No item selected", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(folder, "first.mp4").exists());
    }

    @Test
    public void tapOnARowPlaysThatVideo() {
        // The file in DownloadAll shown in row 0.
        String path = new File(folder, name(0)).getPath();
        row(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SsVideoStreamglobal.class.getName(), intent.getComponent().getClassName());

        // Builds the player from the intent the row tap started and checks that its VideoView got
        // the same path.
        SsVideoStreamglobal player = Robolectric.buildActivity(SsVideoStreamglobal.class, intent).setup().get();
        assertEquals(path, shadowOf((VideoView) player.findViewById(R.id.video_view)).getVideoPath());
    }
}
