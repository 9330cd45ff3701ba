/*
 * Shared constants for ads, store links and Vimeo addresses, taken up by classes that implement
 * this interface, such as the download fragment. rate_url is computed from
 * SsStartActivityglobal.packageName when the interface is initialised, so it holds whatever that
 * field contains at that moment.
 */
package com.global.video.downloader.hd.downloaderglobal.constantglobal;

import com.global.video.downloader.hd.downloaderglobal.vimglobal.SsStartActivityglobal;

public interface SsICloudMPlayerConstantsglobal {
    public static final String ADMOB_BANNER ="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String MORE_APPS_URL = "https://play.google.com/store/apps/developer?id=Example+Developer";
    public static final int START_HIT_INDEX = 1;
    public static final int START_INDEX = 0;
    public static final boolean SHOW_ADs=true;
    public static final String default_url = "https://vimeo.com/";
    public static final String url_vimeo_search = "https://vimeo.com/search/page:1/sort:relevance?q=";
    public static final String rate_url = ("market://details?id=" + SsStartActivityglobal.packageName);
}
