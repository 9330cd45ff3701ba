/*
 * Holds one selectable row for the quality list. The three-argument constructor sets a quality
 * label, a link and an id. The two-argument constructor sets a link and a display name. Fields the
 * chosen constructor skips stay null, and the quality adapter tests for null to pick the label it
 * shows.
 */
package com.global.video.downloader.hd.downloaderglobal.adapterglobal;

public class ItemResolution_downglobal {
    private String quality;
    private String v_link;
    private String video_id;
    private String video_name;
    public ItemResolution_downglobal(String quality, String v_link, String video_id) {
        this.quality = quality;
        this.v_link = v_link;
        this.video_id = video_id;
    }

    /**
     * Leaves quality and video_id null, so getResolution and getIdVideo return null for items
     * built this way.
     */
    public ItemResolution_downglobal(String link, String nameVideo) {
        this.v_link = link;
        this.video_name = nameVideo;
    }

    public String getResolution() {
        return this.quality;
    }

    public void setResolution(String resolution) {
        this.quality = resolution;
    }

    public void setLink(String link) {
        this.v_link = link;
    }

    public String getLink() {
        return this.v_link;
    }

    public String getIdVideo() {
        return this.video_id;
    }

    public void setIdVideo(String idVideo) {
        this.video_id = idVideo;
    }

    public void setNameVideo(String nameVideo) {
        this.video_name = nameVideo;
    }

    public String getNameVideo() {
        return this.video_name;
    }
}
