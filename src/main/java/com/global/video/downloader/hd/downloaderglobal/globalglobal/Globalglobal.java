package com.global.video.downloader.hd.downloaderglobal.globalglobal;

public class Globalglobal {
    public static final String ADMOB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    /**
     * Address of Vimeo's player, whose /video/<id>/config describes that video's streams; a run
     * may point it at another server.
     */
    public static String VIMEO_PLAYER_URL = "https://player.vimeo.com";
}
