/*
 * Describes one video found on the device, with the name, path, duration, artist, tags, a
 * selection flag and a thumbnail. The directory adapter displays these items and toggles their
 * flag, and the download fragment reads the flag to mark, count or delete videos.
 */
package com.global.video.downloader.hd.downloaderglobal.adapterglobal;

import android.graphics.Bitmap;

public class SsItemVideoDirectory_downglobal {
    String d_artist;
    Bitmap d_bitmap;
    /**
     * Selection flag; the code that reads it compares only against 1 (marked) and writes 0 or 1.
     */
    int d_check;
    /**
     * File path taken from the media store's _data column; it is used both to stream and to delete
     * the file.
     */
    String d_data;
    String d_duration;
    String d_name;
    String d_tag;

    public SsItemVideoDirectory_downglobal(String name, String data, String duration, String artist, String tags, int check, Bitmap bmp) {
        this.d_name = name;
        this.d_data = data;
        this.d_duration = duration;
        this.d_check = check;
        this.d_bitmap = bmp;
        this.d_artist = artist;
        this.d_tag = tags;
    }

    public void setName(String name) {
        this.d_name = name;
    }

    public void setData(String pData) {
        this.d_data = pData;
    }

    public void setDuration(String pDuration) {
        this.d_duration = pDuration;
    }

    public void setCheck(int check) {
        this.d_check = check;
    }

    public void setBitmap(Bitmap pBitmap) {
        this.d_bitmap = pBitmap;
    }

    public String getName() {
        return this.d_name;
    }

    public String getData() {
        return this.d_data;
    }

    public String getDuration() {
        return this.d_duration;
    }

    public int getCheck() {
        return this.d_check;
    }

    public Bitmap getBitmap() {
        return this.d_bitmap;
    }
}
