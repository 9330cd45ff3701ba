// Plain stand-in for the AdMob ad service (not rebuilt): no ad ever loads, so it is never closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
