// Stand-in for Google Mobile Ads' InterstitialAd (ad service, not rebuilt): loaded after loadAd; show() closes at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // The ad counts as loaded at once, with no network and no onAdFailedToLoad, unlike the ad
        // service's asynchronous load.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** The ad is used up; its listener hears the close on the main thread. */
    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdClosed();
            }
        });
    }
}
