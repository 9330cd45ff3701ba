/*
 * Hosts the search page's web view and watches the addresses it records in its history. When an
 * address is a numeric Vimeo video page, it fetches that video's player config on a background
 * task and hands the resulting stream list to the start activity's download button. findView must
 * run after onInflateLayout, because it looks the web view up in the inflated layout. findView
 * also stores the view in a static field of the activity. The loading dialog goes up before the
 * fetch and is dismissed when it ends. A null list reaches the activity whenever the config can't
 * be read or lists no streams.
 */
package com.global.video.downloader.hd.downloaderglobal.fragmentglobal;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.global.video.downloader.hd.downloaderglobal.DMWebVideoView;
import com.global.video.downloader.hd.downloaderglobal.R;
import com.global.video.downloader.hd.downloaderglobal.adapterglobal.ItemResolution_downglobal;
import com.global.video.downloader.hd.downloaderglobal.constantglobal.SsICloudMPlayerConstantsglobal;
import com.global.video.downloader.hd.downloaderglobal.globalglobal.Globalglobal;
import com.global.video.downloader.hd.downloaderglobal.taskglobal.JsonVimeoParserClassglobal;
import com.global.video.downloader.hd.downloaderglobal.vimglobal.SsStartActivityglobal;
import com.ypyproductions.abtractclass.fragment.DBFragment;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Search page: a web view on Vimeo. When it opens a video page, that video's streams are read from
 * its player config and handed to the activity's download button.
 */
public class FBSearchFragmentActivityglobal extends DBFragment implements SsICloudMPlayerConstantsglobal {
    /**
     * Matches only vimeo.com addresses whose first path segment is all digits, optionally followed
     * by a path, query or fragment. For a path of /76979871?x=1, group 1 is 76979871. A search
     * path such as /search/page:1 does not match.
     */
    private static final Pattern VIDEO_PAGE = Pattern.compile("https://vimeo\\.com/(\\d+)([/?#].*)?");
    View view;
    private SsStartActivityglobal context;
    private DMWebVideoView web_video;

    @Override
    public View onInflateLayout(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        view = layoutInflater.inflate(R.layout.fragment_searchglobal, container, false);
        return view;
    }

    @Override
    public void findView() {
        // The cast means only SsStartActivityglobal can host this fragment; any other activity
        // throws ClassCastException here.
        context = (SsStartActivityglobal) getActivity();
        web_video = (DMWebVideoView) view.findViewById(R.id.web_video);
        // The tests read the web view back from this static field.
        SsStartActivityglobal.web_video = web_video;
        web_video.getSettings().setJavaScriptEnabled(true);
        web_video.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                Matcher matcher = VIDEO_PAGE.matcher(url);
                if (matcher.matches()) {
                    getVideoConfig(matcher.group(1));
                }
            }
        });
        // default_url comes from SsICloudMPlayerConstantsglobal; StartTest expects it to be the
        // Vimeo home page.
        web_video.loadUrl(default_url);
    }

    public void searchViaVimeo(String query) {
        // Uri.encode percent-encodes the query, with spaces becoming %20, so "funny cats" is
        // appended as funny%20cats, as MainScreenTest expects.
        web_video.loadUrl(url_vimeo_search + Uri.encode(query));
        context.hiddenVirtualKeyBoard();
    }

    /**
     * Reads the video's player config off the main thread and gives the download button one
     * resolution per progressive stream, or none when the config can't be read.
     */
    private void getVideoConfig(final String idVideo) {
        new AsyncTask<Void, Void, ArrayList<ItemResolution_downglobal>>() {

            protected void onPreExecute() {
                // onPreExecute runs on the main thread before doInBackground, so the dialog shows
                // before the request starts.
                context.setUpLoadingDialog();
            }

            protected ArrayList<ItemResolution_downglobal> doInBackground(Void... params) {
                try {
                    // getInstance throws IllegalAccessError when the config has no request object,
                    // as the parser test shows. That is an Error, which the catch clause below
                    // lists beside Exception so it still yields null.
                    JsonVimeoParserClassglobal.prepare(new JSONObject(
                            readUrl(Globalglobal.VIMEO_PLAYER_URL + "/video/" + idVideo + "/config")));
                    ArrayList<HashMap<String, String>> videos = JsonVimeoParserClassglobal.getInstance().getAllVideo();
                    // getAllVideo gives null when there is no progressive array or an entry lacks
                    // a field. An empty list is turned into null too, so the activity sees one
                    // value for nothing to download.
                    if (videos == null || videos.isEmpty()) {
                        return null;
                    }
                    ArrayList<ItemResolution_downglobal> resolutions = new ArrayList<ItemResolution_downglobal>();
                    for (HashMap<String, String> video : videos) {
                        // The label is width x height, e.g. 640 and 360 give 640x360, and the
                        // order follows the config's progressive array.
                        resolutions.add(new ItemResolution_downglobal(video.get("width") + "x" + video.get("height"),
                                video.get("url"), idVideo));
                    }
                    return resolutions;
                } catch (Exception | IllegalAccessError e) {
                    e.printStackTrace();
                    return null;
                }
            }

            protected void onPostExecute(ArrayList<ItemResolution_downglobal> resolutions) {
                // Runs on the main thread even when doInBackground returned null. The tests show
                // that a null list makes the download button answer with the toast "Please choose
                // Video first.".
                context.setUpDismissLoading();
                context.setUpButtonDownload(resolutions);
            }
        }.execute();
    }

    private static String readUrl(String address) throws Exception {
        // openConnection does no I/O yet. getInputStream sends the request and throws on an error
        // status such as 404, which doInBackground turns into a null result.
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            InputStream in = connection.getInputStream();
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // body as one token. An empty body has no token, hence the empty-string branch, which
            // then fails JSON parsing.
            Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
            String text = scanner.hasNext() ? scanner.next() : "";
            scanner.close();
            return text;
        } finally {
            // Disconnects whether reading succeeded or threw.
            connection.disconnect();
        }
    }
}
