/*
 * Holds one parsed Vimeo config JSON in a static shared instance and pulls video stream entries
 * out of it. prepare() must run first: it builds the instance, resolving the "request" object
 * once, and getInstance() hands that instance back. getAllVideo() walks request.files.progressive,
 * and getVideoMobile() and getVideoSd() walk request.files.h264. Each getter yields maps keyed
 * "url", "width" and "height", or null on a JSON error. Each prepare() call replaces the shared
 * instance for every caller.
 */
package com.global.video.downloader.hd.downloaderglobal.taskglobal;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonVimeoParserClassglobal {

    /**
     * json_object keeps the whole document given to prepare(); request is its "request" object,
     * resolved once here so each getter starts from it.
     */
    private JSONObject json_object, request;

    /**
     * The one shared instance; each prepare() replaces it, so getters read the latest successfully
     * prepared document, and a failed prepare clears it.
     */
    private static JsonVimeoParserClassglobal CLASS_INSTANCE;

    private JsonVimeoParserClassglobal(JSONObject data) throws JSONException {
        this.json_object = data;
        // Throws JSONException when "request" is missing or not an object, which prepare()
        // catches.
        this.request = this.json_object
                .getJSONObject(JsonVimeoKeyClassglobal.REQUESTKEY);

    }

    public static void prepare(JSONObject data) {
        try {
            CLASS_INSTANCE = new JsonVimeoParserClassglobal(data);
        } catch (JSONException e) {
            // On failure no instance is left, so getInstance() reports it instead of returning an
            // earlier video's data.
            CLASS_INSTANCE = null;
            e.printStackTrace();
        }
    }

    public static JsonVimeoParserClassglobal getInstance() {
        if (CLASS_INSTANCE == null) {
            // Thrown when the last prepare() failed or none ran.
            throw new IllegalAccessError(
                    "JsonPaser has null data. Must call prepare() first");
        }
        return CLASS_INSTANCE;
    }

    /**
     * Builds one map per entry of request.files.progressive, in array order; a two-entry array
     * gives a two-element list. An empty array gives an empty list, while any missing key or
     * non-object entry drops the partial list and returns null.
     */
    public ArrayList<HashMap<String, String>> getAllVideo() {
         
        ArrayList<HashMap<String, String>> mArray = new ArrayList<HashMap<String,String>>();
        
        try {
            JSONObject files = this.request
                    .getJSONObject(JsonVimeoKeyClassglobal.Request.FILEKEY);
            JSONArray mProgress = files.getJSONArray(JsonVimeoKeyClassglobal.Request.Files.PROGRESSIVE);
            
            for(int i = 0; i < mProgress.length(); i++) {
                HashMap<String, String> map = new HashMap<String, String>();
                JSONObject progressObj = mProgress.getJSONObject(i);
                
                String url = progressObj.getString(JsonVimeoKeyClassglobal.Request.Files.Progressive.URL);
                String width = progressObj.getString(JsonVimeoKeyClassglobal.Request.Files.Progressive.WIDTH);
                String height = progressObj.getString(JsonVimeoKeyClassglobal.Request.Files.Progressive.HEIGHT);
                
                map.put("url", url);
                map.put("width", width);
                map.put("height", height);
                
                mArray.add(map);
                
            }

        } catch (JSONException e) {
            e.printStackTrace();
            mArray = null;
        }
        return mArray;
    }

    /**
     * Reads request.files.h264.mobile into one map; returns null when h264 has no mobile key or
     * when any lookup throws.
     */
    public HashMap<String, String> getVideoMobile() {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            JSONObject files = this.request
                    .getJSONObject(JsonVimeoKeyClassglobal.Request.FILEKEY);
            JSONObject h264 = files
                    .getJSONObject(JsonVimeoKeyClassglobal.Request.Files.H264KEY);
            boolean hasMobile = h264.has(JsonVimeoKeyClassglobal.Request.Files.H264.MOBILEKEY);
            if (hasMobile) {
                JSONObject mobile = h264
                        .getJSONObject(JsonVimeoKeyClassglobal.Request.Files.H264.MOBILEKEY);
                // Each pass reads the same three keys of mobile, so the map holds one set of
                // values whatever mobile's key count is; an empty mobile object returns an empty
                // map.
                for(int i = 0; i < mobile.length(); i++) {
                    String url = mobile.getString(JsonVimeoKeyClassglobal.Request.Files.H264.Mobile.URLKEY);
                    String height = mobile.getString(JsonVimeoKeyClassglobal.Request.Files.H264.Mobile.HEIGHTKEY);
                    String width = mobile.getString(JsonVimeoKeyClassglobal.Request.Files.H264.Mobile.WIDTHKEY);
                    
                    map.put("url", url);
                    map.put("height", height);
                    map.put("width", width);
                }
                return map;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup as getVideoMobile() but on request.files.h264.sd, with the same null results for
     * an absent key or a JSON error.
     */
    public HashMap<String, String> getVideoSd() {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            JSONObject files = this.request
                    .getJSONObject(JsonVimeoKeyClassglobal.Request.FILEKEY);
            JSONObject h264 = files
                    .getJSONObject(JsonVimeoKeyClassglobal.Request.Files.H264KEY);
            boolean hasSd = h264.has(JsonVimeoKeyClassglobal.Request.Files.H264.SDKEY);
            if (hasSd) {
                JSONObject sd = h264
                        .getJSONObject(JsonVimeoKeyClassglobal.Request.Files.H264.SDKEY);
                for(int i = 0; i < sd.length(); i++) {
                    String url = sd.getString(JsonVimeoKeyClassglobal.Request.Files.H264.Sd.URLKEY);
                    String height = sd.getString(JsonVimeoKeyClassglobal.Request.Files.H264.Sd.HEIGHTKEY);
                    String width = sd.getString(JsonVimeoKeyClassglobal.Request.Files.H264.Sd.WIDTHKEY);
                    
                    map.put("url", url);
                    map.put("height", height);
                    map.put("width", width);
                }
                
                return map;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    
}
