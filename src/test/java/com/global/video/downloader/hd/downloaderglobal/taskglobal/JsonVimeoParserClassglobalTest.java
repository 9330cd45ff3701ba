/*
 * Tests the Vimeo config parser on hand-written JSON. parse wraps a files object as request.files,
 * passes it to prepare and returns the shared instance. Each call therefore replaces whatever the
 * previous one left.
 */
package com.global.video.downloader.hd.downloaderglobal.taskglobal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;

public class JsonVimeoParserClassglobalTest {

    private static JsonVimeoParserClassglobal parse(String files) throws Exception {
        JsonVimeoParserClassglobal.prepare(new JSONObject("{\"request\":{\"files\":" + files + "}}"));
        return JsonVimeoParserClassglobal.getInstance();
    }

    @Test
    public void getAllVideoReadsEachProgressiveStream() throws Exception {
        // Two progressive entries come back in array order, with numeric width and height turned
        // into strings.
        ArrayList<HashMap<String, String>> videos = parse("{\"progressive\":["
                + "{\"url\":\"http://a/360.mp4\",\"width\":640,\"height\":360},"
                + "{\"url\":\"http://a/720.mp4\",\"width\":1280,\"height\":720}]}").getAllVideo();
        assertEquals(2, videos.size());
        assertEquals("http://a/720.mp4", videos.get(1).get("url"));
        assertEquals("1280", videos.get(1).get("width"));
        assertEquals("720", videos.get(1).get("height"));

        // An entry missing height makes getAllVideo return null for the whole list rather than
        // skip that entry.
        assertNull(parse("{\"progressive\":[{\"url\":\"http://a/360.mp4\",\"width\":640}]}").getAllVideo());
        // Without a progressive array the result is null as well, even when h264 is present.
        assertNull(parse("{\"h264\":{}}").getAllVideo());
    }

    @Test
    public void configWithoutRequestLeavesNoEarlierVideo() throws Exception {
        // A first parse succeeds; the config that follows has no request object.
        parse("{\"progressive\":[]}");
        JsonVimeoParserClassglobal.prepare(new JSONObject("{}"));
        try {
            // getInstance throws IllegalAccessError instead of returning the instance from the
            // earlier parse.
            JsonVimeoParserClassglobal.getInstance();
            fail();
        } catch (IllegalAccessError expected) {
        }
    }

    @Test
    public void getVideoSdReadsTheSdStream() throws Exception {
        HashMap<String, String> sd = parse("{\"h264\":{\"sd\":{\"url\":\"http://a/sd.mp4\",\"width\":640,\"height\":360}}}").getVideoSd();
        assertEquals("http://a/sd.mp4", sd.get("url"));
        assertEquals("640", sd.get("width"));
        assertEquals("360", sd.get("height"));

        // With only a mobile stream under h264, getVideoSd returns null.
        assertNull(parse("{\"h264\":{\"mobile\":{\"url\":\"http://a/m.mp4\",\"width\":480,\"height\":270}}}").getVideoSd());
    }

    @Test
    public void getVideoMobileReadsTheMobileStream() throws Exception {
        HashMap<String, String> mobile = parse("{\"h264\":{\"mobile\":{\"url\":\"http://a/m.mp4\",\"width\":480,\"height\":270}}}").getVideoMobile();
        assertEquals("http://a/m.mp4", mobile.get("url"));
        assertEquals("480", mobile.get("width"));
        assertEquals("270", mobile.get("height"));

        assertNull(parse("{\"h264\":{\"sd\":{\"url\":\"http://a/sd.mp4\",\"width\":640,\"height\":360}}}").getVideoMobile());
        // getVideoMobile returns null both when h264 lacks mobile and when there is no h264 at
        // all.
        assertNull(parse("{\"progressive\":[]}").getVideoMobile());
    }
}
