/*
 * Starts the launcher activity through the full create, start, resume and visible sequence with
 * native graphics. It prints the tabs, menu items, current page and loaded address, and saves a
 * PNG of the window to target/start.png. It then checks that state. Unlike TestApp.start, it
 * grants no permissions and leaves background tasks on their usual executor. It checks that
 * start-up asks for permissions with request code 1 and stores the online flag as true.
 */
package com.global.video.downloader.hd.downloaderglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import com.global.video.downloader.hd.downloaderglobal.viewglobal.PagerAdapterSlidingTabglobal;
import com.global.video.downloader.hd.downloaderglobal.vimglobal.SsStartActivityglobal;

import host.MediaStoreVideoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the host would: the media store stand-in is registered, then the launcher
 * activity is created, started, resumed and made visible. Prints and checks what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void start() throws Exception {
        // Registered before the activity is built, in the same way TestApp does it.
        Robolectric.setupContentProvider(MediaStoreVideoProvider.class, "media");
        SsStartActivityglobal activity = Robolectric.buildActivity(SsStartActivityglobal.class)
                .create().start().resume().visible().get();
        // Runs the messages posted during start-up before any state is read.
        shadowOf(Looper.getMainLooper()).idle();

        PagerAdapterSlidingTabglobal strip = (PagerAdapterSlidingTabglobal) activity.findViewById(R.id.pagertabviewstrip);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        Menu menu = TestApp.menu(activity);
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            items.append(" [").append(menu.getItem(i).getTitle()).append("]");
        }
        System.out.println("Tabs: " + ((TextView) strip.getChildAt(0)).getText() + " | " + ((TextView) strip.getChildAt(1)).getText());
        System.out.println("Menu:" + items);
        System.out.println("Page shown: " + pager.getCurrentItem() + ", web view at " + shadowOf(SsStartActivityglobal.web_video).getLastLoadedUrl());

        View decor = activity.getWindow().getDecorView();
        // Native graphics mode renders real pixels into this ARGB_8888 bitmap. createBitmap
        // rejects a zero width or height, so the decor view must already be laid out, which
        // visible() provides.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if target does
        // not exist.
        FileOutputStream out = new FileOutputStream(new File("target/start.png"));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        assertEquals("HOME", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("DOWNLOADS", ((TextView) strip.getChildAt(1)).getText().toString());
        assertNotNull(menu.findItem(R.id.action_search));
        assertNotNull(menu.findItem(R.id.action_down));
        assertEquals(0, pager.getCurrentItem());
        assertEquals("https://vimeo.com/", shadowOf(SsStartActivityglobal.web_video).getLastLoadedUrl());
        // Request code 1 is the one the activity passes when it asks for permissions at start-up.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // These are the file and key that SsSettingglobalManagerglobal.setOnline writes; false is
        // returned if the key was never written.
        assertTrue(activity.getSharedPreferences("setting_preferences", Context.MODE_PRIVATE).getBoolean("online", false));
    }
}
