// Stand-in for Google Mobile Ads' AdListener (ad service, not rebuilt): ad events, empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
