/*
 * Checks GameActivity's ad rotation. After the counter is reset, showAd takes the AdMob
 * interstitial branch twelve times, each logged to the analytics list; the next call opens the
 * store pages instead and leaves the counter at 1. The second test covers AdCloseListener
 * reloading the interstitial, and the Unity branch taken when the interstitial is not loaded,
 * which pays 50 coins.
 */
package com.lanvarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.listeners.AdCloseListener;
import com.google.android.gms.ads.InterstitialAd;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The ad cycle, interstitial reloads, the Unity fallback and its reward. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static final String ADMOB = "Ads Bundle[{Admob=Show Interstitial}]";

    @Test
    public void twelveAdsThenTheStorePages() {
        GameActivity activity = GameDriver.start();
        ShadowActivity shadow = shadowOf(activity);
        // Empties the started-activity queue, so only intents started by showAd are seen later.
        while (shadow.getNextStartedActivity() != null) {
            // drop what the start opened
        }
        GameActivity.adCounter = 0;
        for (int i = 0; i < 12; i++) {
            activity.showAd();
            GameDriver.advance(0.1);
        }
        // All twelve calls took the AdMob branch, and none of them started an activity.
        assertEquals(12, Collections.frequency(activity.analytics.events, ADMOB));
        assertNull(shadow.getNextStartedActivity());
        activity.showAd();
        // the last started comes first
        assertEquals("market://details?id=" + activity.getPackageName(), shadow.getNextStartedActivity().getDataString());
        assertTrue(shadow.getNextStartedActivity().getDataString().startsWith("market://search?q="));
        // The store call leaves adCounter at 1, so the next call shows AdMob again, making
        // thirteen logged events.
        assertEquals(1, GameActivity.adCounter);
        activity.showAd();
        GameDriver.advance(0.1);
        assertEquals(13, Collections.frequency(activity.analytics.events, ADMOB));
    }

    @Test
    public void closedInterstitialReloadsAndUnityStandsInWithItsReward() {
        GameActivity activity = GameDriver.start();
        GameActivity.adCounter = 0;
        activity.interstitialAd = new InterstitialAd(activity);
        new AdCloseListener(activity).onAdClosed();
        assertTrue(activity.interstitialAd.isLoaded());

        // A new, unloaded interstitial forces showAd onto the Unity branch; the coins are read
        // first so that the 50 granted by its reward can be compared.
        activity.interstitialAd = new InterstitialAd(activity);
        int coins = activity.gamePrefs.getInt("coinsCollectedGP", 0);
        activity.showAd();
        GameDriver.advance(0.1);
        assertTrue(activity.analytics.events.contains("Ads Bundle[{UnityAds=Show Unity Interstitial}]"));
        assertEquals(coins + 50, activity.gamePrefs.getInt("coinsCollectedGP", 0));
        // The Unity branch also leaves a loaded interstitial for the next call.
        assertTrue(activity.interstitialAd.isLoaded());
    }
}
