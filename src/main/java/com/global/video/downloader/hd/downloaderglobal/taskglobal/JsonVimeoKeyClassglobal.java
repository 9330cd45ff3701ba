package com.global.video.downloader.hd.downloaderglobal.taskglobal;

/**
 * Class hold all Key fields in Vimeo json string.
 */
public class JsonVimeoKeyClassglobal {
    /**
     * Key use for request follow by JsonObject.
     */
    public static final String REQUESTKEY = "request";

    /**
     * All class in Request Json String
     */
    public class Request {
        /**
         * Key in request type follow by JsonObject
         */
        public static final String FILEKEY = "files";

        /**
         * All class in Files json string
         */
        public class Files {
            /**
             * Key engine follow by JsonObject
             */

            public static final String H264KEY = "h264";
            /**
             * Key of the JSON array of progressive streams, each object holding url, width and
             * height; read by getAllVideo().
             */
            public static final String PROGRESSIVE = "progressive";

            /**
             * Keys inside each element of the progressive array.
             */
            public class Progressive {
                public static final String HEIGHT = "height";
                public static final String WIDTH = "width";
                public static final String URL = "url";
            }

            /**
             * Keys of the h264 object; each of hd, sd and mobile is an optional nested object.
             */
            public class H264 {
                public static final String HDKEY = "hd";
                public static final String SDKEY = "sd";
                public static final String MOBILEKEY = "mobile";

                /**
                 * Keys inside the h264 "sd" object; the same three names as Hd and Mobile.
                 */
                public class Sd {
                    public static final String HEIGHTKEY = "height";
                    public static final String WIDTHKEY = "width";
                    public static final String URLKEY = "url";
                }

                public class Hd {
                    public static final String HEIGHTKEY = "height";
                    public static final String WIDTHKEY = "width";
                    public static final String URLKEY = "url";

                }

                /**
                 * Keys inside the h264 "mobile" object, read by getVideoMobile().
                 */
                public class Mobile {

                    public static final String WIDTHKEY = "width";
                    public static final String HEIGHTKEY = "height";
                    public static final String URLKEY = "url";
                }
            }
        }
    }
}
