/*
 * Activity that plays the path in the "video_url" extra in a VideoView with standard media
 * controls, starting playback as soon as it is created.
 */
package com.global.video.downloader.hd.downloaderglobal.vimglobal;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.global.video.downloader.hd.downloaderglobal.R;

/**
 * Plays the video file named by the "video_url" extra.
 */
public class SsVideoStreamglobal extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_streamglobal);
        VideoView videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        // DownloadsPageTest passes a downloaded file's path here; getStringExtra returns null when
        // the extra is absent.
        videoView.setVideoPath(getIntent().getStringExtra("video_url"));
        videoView.start();
    }
}
