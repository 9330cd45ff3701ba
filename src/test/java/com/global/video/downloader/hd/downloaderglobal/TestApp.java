package com.global.video.downloader.hd.downloaderglobal;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.Menu;

import com.global.video.downloader.hd.downloaderglobal.vimglobal.SsStartActivityglobal;

import host.MediaStoreVideoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app for a test: the media store stand-in registered, permissions granted, background
 * tasks run in line.
 */
final class TestApp {

    static SsStartActivityglobal start() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(MediaStoreVideoProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET, Manifest.permission.GET_ACCOUNTS);
        SsStartActivityglobal activity = Robolectric.buildActivity(SsStartActivityglobal.class).setup().get();
        idle();
        return activity;
    }

    /** The menu that the action bar handed to onCreateOptionsMenu. */
    static Menu menu(SsStartActivityglobal activity) {
        return ReflectionHelpers.getField(activity, "main_menu");
    }

    /** Clicks a button of the latest dialog, whose listener runs from the main looper. */
    static void clickDialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
