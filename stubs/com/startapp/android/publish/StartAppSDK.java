// Plain stand-in for the StartApp ad service (not rebuilt): nothing to set up.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppSDK {
    public static void init(Activity activity, String appId) {
    }
}
