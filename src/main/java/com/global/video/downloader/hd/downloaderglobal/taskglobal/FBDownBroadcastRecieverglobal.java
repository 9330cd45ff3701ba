/*
 * Broadcast receiver that, on any intent it gets, makes the start activity's download fragment
 * reload its video folder. DownloadsPageTest sends DOWNLOAD_COMPLETE and then sees the new file
 * listed.
 */
package com.global.video.downloader.hd.downloaderglobal.taskglobal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.global.video.downloader.hd.downloaderglobal.adapterglobal.SsItemVideoDirectory_downglobal;
import com.global.video.downloader.hd.downloaderglobal.vimglobal.SsStartActivityglobal;

import java.util.ArrayList;

/**
 * Reloads the download page when a download completes, so the finished video shows there.
 */
public class FBDownBroadcastRecieverglobal extends BroadcastReceiver {
    private SsStartActivityglobal activity;

    public FBDownBroadcastRecieverglobal(SsStartActivityglobal activity, ArrayList<SsItemVideoDirectory_downglobal> arrayList) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is never inspected, so which broadcasts cause a reload is decided only by the
        // filter the receiver is registered with.
        activity.getFragmentDownload().openVideoFolder();
    }
}
