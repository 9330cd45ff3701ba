/*
 * Lists the videos stored under a DownloadAll folder and lets the user open, mark and delete them.
 * openVideoFolder queries the media store on a background thread, building each item with a
 * thumbnail. It then swaps in the result and rebuilds the adapter on the UI thread. markAll,
 * unMarkAll, isVideoCheck and deleteVideo act on that same list and need a completed load first,
 * because arrAllVideo and adapter are null before it. Loading also starts an interstitial ad
 * request that is renewed whenever an ad closes.
 */
package com.global.video.downloader.hd.downloaderglobal.fragmentglobal;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.global.video.downloader.hd.downloaderglobal.R;
import com.global.video.downloader.hd.downloaderglobal.adapterglobal.SsItemVideoDirectory_downglobal;
import com.global.video.downloader.hd.downloaderglobal.adapterglobal.down_VideoDirectoryAdapterglobal;
import com.global.video.downloader.hd.downloaderglobal.constantglobal.SsICloudMPlayerConstantsglobal;
import com.global.video.downloader.hd.downloaderglobal.globalglobal.Globalglobal;
import com.global.video.downloader.hd.downloaderglobal.vimglobal.SsStartActivityglobal;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ypyproductions.abtractclass.fragment.DBFragment;

import java.io.File;
import java.util.ArrayList;

public class DownloadFragmentFBglobal extends DBFragment implements SsICloudMPlayerConstantsglobal {
    View view;
    private ArrayList<SsItemVideoDirectory_downglobal> arrAllVideo;
    private down_VideoDirectoryAdapterglobal adapter;
    private SsStartActivityglobal context;
    private TextView mVideoFolderPath;
    private ListView mListVideoFolder;
    private TextView mNoVideo;
    /**
     * Set true each time a load starts; nothing here resets it.
     */
    public boolean isFrameFolderShow = false;
    /**
     * The first load skips the loading dialog, and every later load shows and dismisses it.
     */
    private boolean isFirst = true;
    private Activity act;
    private InterstitialAd mInterstitialAd;

    @Override
    public View onInflateLayout(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in a field because findView looks up mNoVideo through it, so this method must run
        // before findView.
        view = layoutInflater.inflate(R.layout.activit_download_fragmentyglobal, container, false);
        InterstitialAdmob();
        mListVideoFolder = (ListView) view.findViewById(R.id.directory_video_list);
        mVideoFolderPath = (TextView) view.findViewById(R.id.video_directory_path);
        act = (SsStartActivityglobal) getActivity();
        return view;
    }

    @Override
    public void findView() {
        context = (SsStartActivityglobal) getActivity();
        mNoVideo = (TextView) view.findViewById(R.id.directory_no_video);
        openVideoFolder();
    }



    public void openVideoFolder() {
        AsyncTask<Void, Void, ArrayList<SsItemVideoDirectory_downglobal>> task = new AsyncTask<Void, Void, ArrayList<SsItemVideoDirectory_downglobal>>() {

            protected ArrayList<SsItemVideoDirectory_downglobal> doInBackground(Void... params) {
                isFrameFolderShow = true;
                if (!isFirst) {
                    // doInBackground runs off the UI thread, so the dialog is posted back to it.
                    context.runOnUiThread(new Runnable() {

                        public void run() {
                            context.setUpLoadingDialog();
                        }
                    });
                }
                // The media query and every thumbnail decode happen here, keeping them off the UI
                // thread.
                return getAllVideo(context);
            }

            protected void onPostExecute(ArrayList<SsItemVideoDirectory_downglobal> videoList) {
                mVideoFolderPath.setText(Environment.getExternalStorageDirectory() + "/DownloadAll");
                // arrAllVideo is replaced wholesale on each load, here on the UI thread, so the
                // adapter is rebuilt against the new list instead of being notified.
                arrAllVideo = videoList;
                // An empty result shows the "no video" text and leaves the previous adapter in
                // place.
                if (arrAllVideo.size() > 0) {
                    mNoVideo.setVisibility(View.GONE);
                    mListVideoFolder.setVisibility(View.VISIBLE);
                    adapter = new down_VideoDirectoryAdapterglobal(context, context.getApplicationContext(), arrAllVideo);
                    adapter.notifyDataSetChanged();
                    mListVideoFolder.setAdapter(adapter);
                } else {

                    mNoVideo.setVisibility(View.VISIBLE);
                    mListVideoFolder.setVisibility(View.GONE);

                }
                // Dismisses only on loads that also showed the dialog, keeping the show and
                // dismiss calls paired.
                if (!isFirst) {
                    context.setUpDismissLoading();
                }
                isFirst = false;

                super.onPostExecute(videoList);
            }

        };
        task.execute();
    }

    /**
     * The query matches rows whose _data path contains "DownloadAll", newest first by datetaken.
     * The Images DATA constant names the _data column, which the video table shares. Cursor
     * indexes follow the projection: 1 is the path, 2 the display name, 3 duration, 4 artist, 5
     * tags.
     */
    public ArrayList<SsItemVideoDirectory_downglobal> getAllVideo(SsStartActivityglobal activity) {
        ArrayList<SsItemVideoDirectory_downglobal> videoItems = new ArrayList<SsItemVideoDirectory_downglobal>();
        String where=MediaStore.Images.Media.DATA + " like?";
        String[] projMyVideos = {"_id", "_data", "_display_name", "duration", "artist", "tags"};
        Cursor videocursor =activity.managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projMyVideos, where, new String[]{"%DownloadAll%"}, "datetaken DESC");
        // An empty cursor yields an empty list, which onPostExecute shows as the "no video" state.
        if (videocursor.moveToFirst()) {
            do {
                // Every item starts unmarked, and its thumbnail is decoded synchronously for each
                // row.
                videoItems.add(new SsItemVideoDirectory_downglobal(videocursor.getString(2), videocursor.getString(1), videocursor.getString(3), videocursor.getString(4), videocursor.getString(5), 0, getVidioThumbnail(videocursor.getString(1))));
            } while (videocursor.moveToNext());
        }
        return videoItems;
    }

    /**
     * Returns true when at least one flag is 1. For flags [0,1,0] the count is 1, so it returns
     * true.
     */
    public boolean isVideoCheck() {
        int count = 0;
        for (int i = 0; i < this.arrAllVideo.size(); i++) {
            if (this.arrAllVideo.get(i).getCheck() == 1) {
                count++;
            }
        }
        if (count > 0) {
            return true;
        }
        return false;
    }

    public void markAll() {
        for (int i = 0; i < this.arrAllVideo.size(); i++) {
            this.arrAllVideo.get(i).setCheck(1);
        }
        // Needs adapter, which exists only after a load that found at least one video.
        this.adapter.notifyDataSetChanged();
    }

    public void unMarkAll() {
        for (int i = 0; i < this.arrAllVideo.size(); i++) {
            this.arrAllVideo.get(i).setCheck(0);
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Deletes each marked file, then broadcasts a media scan so the media store drops it. Any
     * exception is printed and skips the refresh and the toast.
     */
    public void deleteVideo() {
        try {
            for (int i = 0; i < this.arrAllVideo.size(); i++) {
                if (this.arrAllVideo.get(i).getCheck() == 1) {
                    new File(this.arrAllVideo.get(i).getData()).delete();
                    this.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(this.arrAllVideo.get(i).getData()))));
                    this.arrAllVideo.remove(i);
                    // Stepping back after a removal re-examines the item that shifted into slot i.
                    // For flags [1,1,0], i=0 removes the first item, i returns to 0 and removes
                    // the next, leaving [0].
                    i--;
                }
            }
            this.adapter.notifyDataSetChanged();
            Toast.makeText(this.context, "Deleted", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries ThumbnailUtils' micro thumbnail first. Returns
     * null when no frame or embedded picture can be read.
     */
    public static Bitmap getVidioThumbnail(String filePath) {
        // The micro-kind thumbnail is tried only on FROYO and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MICRO_KIND);
            if (bitmap != null) {
                return bitmap;
            }
        }
        // Fall back to MediaMetadataRetriever, reached through reflection
        Bitmap bitmap2 = null;
        Class<?> clazz = null;
        Object instance = null;
        try {
            clazz = Class.forName("android.media.MediaMetadataRetriever");
            instance = clazz.newInstance();
            clazz.getMethod("setDataSource", String.class).invoke(instance, filePath);
            // On GINGERBREAD or older it uses captureFrame. Otherwise it prefers an embedded
            // picture and falls back to getFrameAtTime.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD) {
                bitmap2 = (Bitmap) clazz.getMethod("captureFrame").invoke(instance);
            } else {
                byte[] embeddedPicture = (byte[]) clazz.getMethod("getEmbeddedPicture").invoke(instance);
                if (embeddedPicture != null) {
                    bitmap2 = BitmapFactory.decodeByteArray(embeddedPicture, 0, embeddedPicture.length);
                }
                if (bitmap2 == null) {
                    bitmap2 = (Bitmap) clazz.getMethod("getFrameAtTime").invoke(instance);
                }
            }
            // Releases the retriever on success; the two catch blocks below release it on failure
            // as well.
            if (instance != null) {
                try {
                    clazz.getMethod("release").invoke(instance);
                } catch (Exception e) {
                }
            }
        } catch (Exception e2) {
            // Any Exception in the reflective calls makes the result null.
            bitmap2 = null;
            if (instance != null) {
                try {
                    clazz.getMethod("release").invoke(instance);
                } catch (Exception e3) {
                }
            }
        } catch (Throwable th) {
            if (instance != null) {
                try {
                    clazz.getMethod("release").invoke(instance);
                } catch (Exception e4) {
                }
            }
            // Other Throwables are rethrown after release.
            throw th;
        }
        return bitmap2;
    }

    /**
     * Creates the interstitial and loads one ad right away. The listener loads a fresh ad each
     * time one is closed, so another is ready for the next display.
     */
    public void InterstitialAdmob() {
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(Globalglobal.ADMOB_ID);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();

            }
        });
        requestNewInterstitial();
    }

    protected void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);

    }
}
