/*
 * Drives GameActivity's lifecycle through GameDriver and checks how it reacts: Google API client
 * sign-in failures and reconnects, a build with services disabled, swallowed key errors, volumes
 * across pause and resume, window focus, the share button and teardown on destroy. Each test
 * builds a fresh game with GameDriver.start. The disabled case is the exception: it sets up the
 * statics itself, because servicesDisabled must be set before the activity is created.
 */
package com.lanvarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import app.game.core.Game;
import app.game.core.StoreManager;
import billing.IabHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivityTest {
    @Test
    public void signInFailureStartsOneResolutionAndItsResultReconnects() {
        // Arms the client's next connect to fail with a result that carries a resolution, so
        // start-up itself opens the resolution activity.
        GoogleApiClient.failNextConnect(new ConnectionResult(4, true));
        GameActivity activity = GameDriver.start();
        ShadowActivity.IntentForResult resolution = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(GameActivity.RC_SIGN_IN, resolution.requestCode);
        // resolvingError stays true while the resolution is open, and it is what keeps the second
        // failure below from starting another one.
        assertTrue(activity.resolvingError);
        assertFalse(activity.apiClient.isConnected());
        // a second failure while the resolution is open starts nothing
        activity.onConnectionFailed(new ConnectionResult(4, true));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Returning RESULT_OK for RC_SIGN_IN clears the flag and reconnects; the advance lets the
        // connect callback run on the main looper.
        activity.onActivityResult(GameActivity.RC_SIGN_IN, Activity.RESULT_OK, null);
        GameDriver.advance(0.1);
        assertFalse(activity.resolvingError);
        assertTrue(activity.apiClient.isConnected());
        // autoResolve is spent: later failures resolve nothing without a sign-in request
        activity.onConnectionFailed(new ConnectionResult(4, true));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void failureWithoutResolutionShowsErrorBoxAndSuspensionReconnects() {
        // A result without a resolution cannot start an activity, so an alert is shown instead,
        // and its message is read from the latest dialog.
        GoogleApiClient.failNextConnect(new ConnectionResult(2, false));
        GameActivity activity = GameDriver.start();
        assertEquals("Other error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        activity.onConnectionSuspended(1);
        GameDriver.advance(0.1);
        assertTrue(activity.apiClient.isConnected());
    }

    @Test
    public void servicesDisabledBuildsNoClient() {
        // Set by hand rather than through GameDriver.start, because servicesDisabled must already
        // be true when onCreate runs.
        Game.instance = new Game();
        Game.instance.servicesDisabled = true;
        StoreManager.instance = new StoreManager();
        GameActivity activity = org.robolectric.Robolectric.buildActivity(GameActivity.class).setup().get();
        assertNull(activity.apiClient);
        assertNull(activity.billingHelper);
    }

    @Test
    public void keyErrorsAreSwallowed() {
        GameActivity activity = GameDriver.start();
        // With the scene nulled, key handling fails inside; onKeyDown must still return false
        // rather than throw.
        StoreManager.instance.scene = null;
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
    }

    @Test
    public void focusHidesBarsResumeRestoresSavedVolumesAndRestartKeepsTheClient() {
        GameActivity activity = GameDriver.start();
        activity.getSharedPreferences("sound", 0).edit().putFloat("sound_music", 0.4f).apply();
        activity.onPause();
        // Pausing sets the master volume of both b() and c() to zero.
        assertEquals(0.0f, Game.instance.engine.b().getMasterVolume(), 0.0f);
        assertEquals(0.0f, Game.instance.engine.c().getMasterVolume(), 0.0f);
        activity.onResume();
        // Resume gives b() the 0.4 saved above, while c(), with nothing saved for it in this test,
        // is back at 1.0.
        assertEquals(0.4f, Game.instance.engine.b().getMasterVolume(), 0.0f);
        assertEquals(1.0f, Game.instance.engine.c().getMasterVolume(), 0.0f);
        // The flags are cleared first, so the check proves that regaining focus sets them again to
        // the exact value the activity applies.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        activity.onWindowFocusChanged(true);
        assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());
        activity.onStop();
        activity.onStart();
        assertTrue(Game.instance.apiClient.isConnected());
    }

    @Test
    public void shareButtonSendsTheStoreLink() {
        GameActivity activity = GameDriver.start();
        assertNotNull(activity.adView);
        activity.shareButton.performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Only the end of the text is checked: it must be the store details link for this
        // package's id.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + activity.getPackageName()));
    }

    @Test
    public void destroyDisposesBillingAndEndsTheProcess() {
        GameActivity activity = GameDriver.start();
        IabHelper helper = activity.billingHelper;
        // onDestroy ends the process through System.exit, so it runs inside GameDriver.exits,
        // which traps that call and reports it.
        assertTrue(GameDriver.exits(activity::onDestroy));
        // The helper was captured before destroy because the activity nulls its own field;
        // disposal must also drop the service and the purchase listener.
        assertTrue(helper.disposed);
        assertNull(helper.service);
        assertNull(activity.billingHelper);
        assertNull(activity.adView);
        assertNull(helper.purchaseListener);
    }
}
