// Stand-in for the outside ypyproductions library (not served by any registry).
package com.ypyproductions.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ShareActionUtils {

    public static void goToUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
