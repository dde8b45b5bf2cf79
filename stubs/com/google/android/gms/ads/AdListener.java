// Stand-in for Google Mobile Ads (not served by any registry here): ad event callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
