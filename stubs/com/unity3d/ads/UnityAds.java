// Stand-in for Unity Ads (ad service, not rebuilt): ready after initialize; show() reports start and a completed
// finish to the listeners on the main thread.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UnityAds {
    private static final List<IUnityAdsListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile boolean ready;

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INTERNAL_ERROR }

    /** One activity per process (it ends the process on destroy), so a new start drops the last one's listeners. */
    public static void initialize(Activity activity, String gameId) {
        listeners.clear();
        ready = true;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static boolean isReady(String placementId) {
        // Ignores the placement id, unlike Unity Ads, which reports readiness per placement.
        return ready;
    }

    public static void show(Activity activity, String placementId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (IUnityAdsListener listener : listeners) listener.onUnityAdsStart(placementId);
                // Never reports SKIPPED or ERROR, which Unity Ads can.
                for (IUnityAdsListener listener : listeners) listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
    }
}
