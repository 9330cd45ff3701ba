/*
 * WebView subclass that only adds the two-argument constructor, which layout inflation calls with
 * the XML attributes.
 */
package com.global.video.downloader.hd.downloaderglobal;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The search page's web view.
 */
public class DMWebVideoView extends WebView {

    public DMWebVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
