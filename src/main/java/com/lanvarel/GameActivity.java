/*
 * Runs the game engine in one activity and ties it to ads, in-app billing, Play Games sign-in,
 * analytics and a push topic. The engine calls the overridden a methods in turn: options with a
 * landscape camera, publishing engine and camera to Game.instance, a splash scene, and then a
 * two-second timer that loads all assets, installs the menu and frees the splash. Billing binds
 * the store service in onCreate and restores owned unlocks through inventoryListener, and purchase
 * results arrive in onActivityResult as IabResult codes. State is shared through the Game.instance
 * and StoreManager.instance singletons and two preference files.
 */
package com.lanvarel;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import b.c.c.q.u;
import app.game.core.Game;
import app.game.core.StoreManager;
import app.game.level.LevelScene;
import app.game.level.LoadingScene;
import app.game.level.GameLevelScene;
import app.game.level.PauseMenuScene;
import app.game.level.SplashScene;
import app.listeners.AdCloseListener;
import app.listeners.AlreadyPurchasedDialog;
import app.listeners.ShareClickListener;
import app.listeners.UnityAdsListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.superjungleword.jungleworldadventure.castle.R;
import com.unity3d.ads.UnityAds;

import f.a.b.c.a_2;
import f.a.b.e.f_2;

import billing.IabHelper;
import billing.IabResult;
import billing.IabServiceConnection;
import billing.Inventory;
import billing.Purchase;
import billing.QueryInventoryTask;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Objects;

import org.json.JSONException;

/**
 * Implements both Play Games connection callbacks itself, so the client built in onStart reports
 * connect, suspend and failure to this activity.
 */
public class GameActivity extends f.a.g.b.b_2 implements GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {
  /**
   * Request code for sign-in resolutions and error dialogs. onActivityResult checks it only after
   * ruling out the billing helper's request code, so the two values have to differ or sign-in
   * results would be parsed as purchases.
   */
  public static final int RC_SIGN_IN = 9001;
  /**
   * Filled from the app_name resource in onCreate; it is static, so the anonymous billing
   * listeners read it directly.
   */
  public static String appName;
  /**
   * Counts showAd calls while ads are not removed; showAd resets it to 0 when it reaches 12.
   */
  public static int adCounter = 0;
  /**
   * The "play_games" preference file; coinsCollectedGP, the stored coin total, lives here, and
   * onConnected reads timesPlayedGP from the same file.
   */
  public SharedPreferences gamePrefs;
  /**
   * Holds the world unlock flags with a shifted index, so unlock_world_2 writes world_unlocked1
   * and unlock_world_4 writes world_unlocked3.
   */
  public SharedPreferences billingPrefs;
  /**
   * Stays null when services are disabled and is set back to null by onDestroy; every billing
   * callback checks it first and returns if it is null.
   */
  public IabHelper billingHelper;
  /**
   * Built in a() at the full Game.instance size and published to Game.instance.camera in the
   * resource stage.
   */
  public a_2 camera;
  public InterstitialAd interstitialAd;
  public AdView adView;
  public FirebaseAnalytics analytics;
  public LinearLayout.LayoutParams layoutParams;
  public ImageButton shareButton;
  /**
   * Set to true only in memory, by the inventory and purchase listeners, so each launch starts
   * with ads on until the inventory query reports remove_ads.
   */
  public boolean adsRemoved = false;
  public GoogleApiClient apiClient;
  /**
   * True only while a sign-in resolution intent is pending; onConnectionFailed ignores failures
   * during that time, and the RC_SIGN_IN result clears it.
   */
  public boolean resolvingError = false;
  public boolean signInRequested = false;
  /**
   * Allows one automatic resolution attempt; onConnectionFailed clears it on first use, after
   * which failures are resolved only when signInRequested is set.
   */
  public boolean autoResolve = true;
  // Listener that's called when we finish querying the items and subscriptions we own
  public IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
    // Only remove_ads and the three world unlocks are checked here; coin items are not restored
    // from the inventory.
    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
      // The query runs on its own thread, so onDestroy may already have disposed the helper when
      // this arrives.
      if (billingHelper == null) return;

      // A failed query changes nothing, leaving any earlier unlock flags in place.
      if (!result.isSuccess()) {
        showBillingError("Failed to query inventory: " + result);
        return;
      }
      if (inventory.hasPurchase("remove_ads")) {
        adsRemoved = true;
      }
      if (inventory.hasPurchase("unlock_world_2")) {
        billingPrefs.edit().putBoolean("world_unlocked1", true).apply();
      }
      if (inventory.hasPurchase("unlock_world_3")) {
        billingPrefs.edit().putBoolean("world_unlocked2", true).apply();
      }
      if (inventory.hasPurchase("unlock_world_4")) {
        billingPrefs.edit().putBoolean("world_unlocked3", true).apply();
      }
    }
  };
  /**
   * Applies a successful purchase by SKU. star, flower and mushroom add 10000, 5000 and 1000 coins
   * and, like show_hidden_blocks, are consumed so they can be bought again; remove_ads and the
   * world unlocks are kept. Example: with 2000 coins stored, a flower purchase stores 7000. An
   * unmatched SKU skips the switch but is still logged.
   */
  public IabHelper.OnIabPurchaseFinishedListener purchaseListener = new IabHelper.OnIabPurchaseFinishedListener() {

    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
      String TAG = appName;
      String message = "Purchase finished: " + result + ", purchase: " + purchase;

      // Checked before the success test, so callbacks arriving after onDestroy do nothing, not
      // even the error path.
      if (billingHelper == null) return;

      // Failed, cancelled and unverified purchases all stop here, so nothing is credited or
      // consumed for them.
      if (!result.isSuccess()) {
        showBillingError("Error purchasing: " + result);
        return;
      }

      String jsonData = purchase.originalJson;

      TAG = appName;
      switch (purchase.sku) {
        case "show_hidden_blocks":
          TAG = appName;
          billingHelper.consumeAsync(purchase, consumeListener);
          break;

        case "remove_ads":
          TAG = appName;
          adsRemoved = true;
          break;

        case "star":
          // adds 10000 coins
          TAG = appName;
          // Both the stored total and the running level's own coins field are raised; the level is
          // touched only when one exists and no load is running, and refreshCoins is then called.
          gamePrefs.edit().putInt("coinsCollectedGP",
              gamePrefs.getInt("coinsCollectedGP", 0) + 10000).apply();
          if (Game.instance.levelScene != null &&
              !Game.instance.isLoading) {
            LevelScene levelScene = Game.instance.levelScene;
            levelScene.coins += 10000;
            levelScene.refreshCoins();
          }
          // Consumed only after crediting; the credit itself never waits on the consume result.
          billingHelper.consumeAsync(purchase, consumeListener);
          break;
        case "unlock_world_2":
          TAG = appName;
          billingPrefs.edit().putBoolean("world_unlocked1", true).apply();
          break;
        case "unlock_world_3":
          TAG = appName;
          billingPrefs.edit().putBoolean("world_unlocked2", true).apply();
          break;
        case "unlock_world_4":
          TAG = appName;
          billingPrefs.edit().putBoolean("world_unlocked3", true).apply();
          break;
        case "mushroom":
          TAG = appName;
          // Here the consume is started before the coins are added; the credit below happens
          // whatever consumeListener later reports.
          billingHelper.consumeAsync(purchase, consumeListener);
          gamePrefs.edit().putInt("coinsCollectedGP",
              gamePrefs.getInt("coinsCollectedGP", 0) + 1000).apply();
          if (Game.instance.levelScene != null &&
              !Game.instance.isLoading) {
            LevelScene levelScene = Game.instance.levelScene;
            levelScene.coins += 1000;
            levelScene.refreshCoins();
          }
          // adds 1000 coins
          break;
        case "flower":
          // adds 5000 coins
          TAG = appName;
          gamePrefs.edit().putInt("coinsCollectedGP",
              gamePrefs.getInt("coinsCollectedGP", 0) + 5000).apply();
          if (Game.instance.levelScene != null &&
              !Game.instance.isLoading) {
            LevelScene levelScene = Game.instance.levelScene;
            levelScene.coins += 5000;
            levelScene.refreshCoins();
          }
          billingHelper.consumeAsync(purchase, consumeListener);
          break;
      }
      // Reached for every successful purchase, including unmatched SKUs, with the SKU logged under
      // "Item".
      Bundle bundle = new Bundle();
      bundle.putString("Item", purchase.sku);
      logEvent("Purchase", bundle);
      // Refreshed after any successful purchase, including ones that change no coins.
      if (Game.instance.adRewardHandler != null) {
        Game.instance.adRewardHandler.refresh();
      }
    }
  };
  public IabHelper.OnConsumeFinishedListener consumeListener = new IabHelper.OnConsumeFinishedListener() {
    // A failed consume is only passed to showBillingError; coins already granted stay granted.
    public void onConsumeFinished(Purchase purchase, IabResult result) {

      if (billingHelper == null) return;
      if (!result.isSuccess()) {
        showBillingError("Error while consuming: " + result);
      }
    }
  };

  /**
   * Posts an analytics event by one of two routes of the FirebaseAnalytics instance, chosen by its
   * c flag; both take the event name and bundle. analytics must already be assigned, which
   * onCreate does after billing setup.
   */
  public void logEvent(String name, Bundle bundle) {
    FirebaseAnalytics analytics = this.analytics;
    if (analytics.c) {
      analytics.b.zza(name, bundle);
    } else {
      analytics.a.zzh().zza("app", name, bundle, true);
    }
  }

  /**
   * Shows an interstitial on most calls and sends the player to two store pages at intervals.
   * Trace from 0: calls one to twelve see 0 to 11 and show ads; call thirteen sees 12, opens the
   * store, resets to 0, and the increment below makes it 1, so later cycles show eleven ads
   * between store visits. Once adsRemoved is true nothing happens and nothing is counted.
   */
  public void showAd() {
    if (!adsRemoved) {
      if (adCounter == 12) {
        openStore("search?q=super+mario");
        openStore("details?id=" + getPackageName());
        adCounter = 0;
      } else {
        // Ad calls are posted to the UI thread, so showAd itself may be called from any thread.
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // AdMob comes first and the Unity video placement is only the fallback; when neither
            // is ready nothing is shown, though the call was still counted.
            if (interstitialAd.isLoaded()) {
              interstitialAd.show();
              Bundle bundle = new Bundle();
              bundle.putString("Admob", "Show Interstitial");
              logEvent("Ads", bundle);
            } else {
              GameActivity activity = GameActivity.this;
              if (UnityAds.isReady("video")) {
                UnityAds.show(activity, "video");
                Bundle bundle = new Bundle();
                bundle.putString("UnityAds", "Show Unity Interstitial");
                activity.logEvent("Ads", bundle);
              }
            }
            // A fresh ad is requested after every attempt, whether or not one was shown.
            reloadInterstitialAd(GameActivity.this);
          }
        });
      }
      adCounter++;
    }
  }

  /**
   * Handles the billing purchase result here instead of through the helper. Only a request code
   * equal to the helper's is parsed, and each outcome becomes an IabResult for the helper's
   * purchase listener: null data or bad JSON -1002, bad signature -1003, cancel -1005, unknown
   * result -1006, missing data or signature -1008, success 0. Other request codes fall to the
   * sign-in branch and super.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    IabHelper helper = this.billingHelper;
    // With no helper the method returns here, before both the sign-in branch and the super call.
    if (helper == null) return;

    boolean handled;
    if (requestCode != helper.requestCode) {
      handled = false;
    } else {
      // Start and end are paired back to back, ending the helper's async operation before any
      // listener below is called.
      helper.checkNotDisposed();
      helper.flagStartAsync("handleActivityResult");
      helper.flagEndAsync();

      // Null data is reported as -1002 and returns directly, without reaching the handled flag or
      // super.
      if (data == null) {
        IabResult result = new IabResult(-1002, "Null data in IAB result");
        IabHelper.OnIabPurchaseFinishedListener listener = helper.purchaseListener;
        if (listener != null) {
          listener.onIabPurchaseFinished(result, null);
        }
        return;
      }
      // A missing RESPONSE_CODE counts as 0, success; Integer and Long are accepted, a Long is
      // narrowed to int, and any other type throws. getExtras() is assumed non-null once data is.
      Object responseCodeObj = data.getExtras().get("RESPONSE_CODE");
      int responseCode = 0;
      if (responseCodeObj == null) {
      } else if (responseCodeObj instanceof Integer) {
        responseCode = ((Integer) responseCodeObj).intValue();
      } else if (responseCodeObj instanceof Long) {
        responseCode = (int) ((Long) responseCodeObj).longValue();
      } else {
        responseCodeObj.getClass().getName();
        throw new RuntimeException(b.a.a.a.a_2.a("Unexpected type for intent response code: ")
            .append(responseCodeObj.getClass().getName()).toString());
      }
      String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
      String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
      // -1 is the platform's RESULT_OK; a purchase is parsed only when both the activity result
      // and the store response code report success.
      if ((resultCode == -1) && (responseCode == 0)) {
        String extras = b.a.a.a.a_2.a("Extras: ").append(data.getExtras()).toString();
        String purchasingItemType = helper.purchasingItemType;
        // Either string missing yields -1008 with no Purchase.
        if ((purchaseData == null) || (dataSignature == null)) {
          Objects.requireNonNull(data.getExtras()).toString();
          IabResult result = new IabResult(-1008, "IAB returned null purchaseData or dataSignature");
          IabHelper.OnIabPurchaseFinishedListener listener = helper.purchaseListener;
          if (listener != null) {
            listener.onIabPurchaseFinished(result, null);
          }
        } else {
          Purchase purchase = null;
          try {
            // The Purchase constructor parses purchaseData as JSON and may throw JSONException,
            // which the catch below turns into -1002.
            purchase = new Purchase(purchasingItemType, purchaseData, dataSignature);
            String sku = purchase.sku;
            // The signature is checked against the helper's public key; on a mismatch the listener
            // still receives the parsed purchase, but with -1003, and purchaseListener then stops
            // at its success check.
            if (a.b.k.g_2.a(helper.publicKey, purchaseData, dataSignature)) {
              IabHelper.OnIabPurchaseFinishedListener listener = helper.purchaseListener;
              if (listener != null) {
                IabResult result = new IabResult(0, "Success");
                listener.onIabPurchaseFinished(result, purchase);
              }
            } else {
              IabResult result = new IabResult(-1003, "Signature verification failed for sku " + sku);
              IabHelper.OnIabPurchaseFinishedListener listener = helper.purchaseListener;
              if (listener != null) {
                listener.onIabPurchaseFinished(result, purchase);
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
            IabResult result = new IabResult(-1002, "Failed to parse purchase data.");
            IabHelper.OnIabPurchaseFinishedListener listener = helper.purchaseListener;
            if (listener != null) {
              listener.onIabPurchaseFinished(result, null);
            }
          }
        }
      } else if (resultCode == -1) {
        // RESULT_OK with a nonzero response code forwards that store code as the result code.
        IabHelper.logResponse(responseCode);
        if (helper.purchaseListener != null) {
          IabResult result = new IabResult(responseCode, "Problem purchashing item.");
          helper.purchaseListener.onIabPurchaseFinished(result, null);
        }
      } else if (resultCode == 0) {
        // 0 is RESULT_CANCELED, reported as -1005 whatever the response code.
        IabHelper.logResponse(responseCode);
        IabResult result = new IabResult(-1005, "User canceled.");
        IabHelper.OnIabPurchaseFinishedListener listener = helper.purchaseListener;
        if (listener != null) {
          listener.onIabPurchaseFinished(result, null);
        }
      } else {
        // Any other result code becomes -1006.
        Integer.toString(resultCode);
        IabHelper.logResponse(responseCode);
        IabResult result = new IabResult(-1006, "Unknown purchase response.");
        IabHelper.OnIabPurchaseFinishedListener listener = helper.purchaseListener;
        if (listener != null) {
          listener.onIabPurchaseFinished(result, null);
        }
      }
      handled = true;
    }
    // For non-billing results, a sign-in result clears both flags and reconnects only on
    // RESULT_OK, so a cancelled sign-in leaves the client disconnected; super runs for every
    // non-billing request code.
    if (!handled) {
      if (requestCode == RC_SIGN_IN) {
        signInRequested = false;
        resolvingError = false;
        if (resultCode == RESULT_OK) {
          apiClient.connect();
        }
      }
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Submits the times-played count from the play_games file on every connection, 0 if it was never
   * stored, and only while the client still reports connected.
   */
  @Override
  public void onConnected(Bundle connectionHint) {
    if (apiClient.isConnected()) {
      SharedPreferences prefs = Game.instance.activity.getSharedPreferences("play_games", MODE_PRIVATE);
      Games.Leaderboards.submitScore(apiClient, getString(R.string.leaderboard_times_played),
          prefs.getInt("timesPlayedGP", 0));
    }
  }

  /**
   * Tries to resolve a failure at most once per trigger: only when sign-in was requested or on the
   * first automatic attempt, and not while a resolution is already running. Both triggers are
   * cleared before acting, so a later failure without a new request is ignored.
   */
  @Override
  public void onConnectionFailed(ConnectionResult result) {
    if (resolvingError) {
      return;
    }
    if (signInRequested || autoResolve) {
      boolean resolving = false;
      signInRequested = false;
      autoResolve = false;
      GoogleApiClient client = apiClient;
      // A resolvable failure launches the resolution with RC_SIGN_IN, whose result comes back
      // through onActivityResult; if the intent cannot be sent, the client simply reconnects.
      if (result.hasResolution()) {
        try {
          result.startResolutionForResult(this, RC_SIGN_IN);
          resolving = true;
        } catch (IntentSender.SendIntentException e) {
          client.connect();
        }
      } else {
        // Without a resolution, the platform's error dialog is shown, or a plain "Other error"
        // alert when no dialog exists for that code.
        Dialog dialog = GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), this, RC_SIGN_IN);
        if (dialog != null) {
          dialog.show();
        } else {
          new AlertDialog.Builder(this).setMessage("Other error")
              .setNeutralButton(android.R.string.ok, null).create().show();
        }
      }
      // Only a launched resolution keeps resolvingError set; dialogs and reconnects leave it
      // false.
      resolvingError = resolving;
    }
  }

  /**
   * Reconnects at once, whatever the suspension cause.
   */
  @Override
  public void onConnectionSuspended(int cause) {
    apiClient.connect();
  }

  /**
   * Set-up order: ad SDKs and the first interstitial load, preference files, the system UI
   * listener, billing when services are enabled, analytics, starting coins, then the push topic
   * subscription. Preferences are opened before billing starts since its listeners write to them.
   */
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    appName = getString(R.string.app_name);
    UnityAds.initialize(this, getString(R.string.unity_id));
    UnityAds.addListener(new UnityAdsListener(this));
    // Admob
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
    interstitialAd.setAdListener(new AdCloseListener(this));
    AdRequest request =
        new AdRequest.Builder().addKeyword("game").build();
    interstitialAd.loadAd(request);

    gamePrefs = getSharedPreferences("play_games", MODE_PRIVATE);
    billingPrefs = getSharedPreferences("in_app_billing_prefs", MODE_PRIVATE);

    // The system UI flags are reapplied whenever visibility changes, and onResume and
    // onWindowFocusChanged set the same value, so the chosen mode returns after the system alters
    // it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
          getWindow().getDecorView().setSystemUiVisibility(5894);
        }
      });
    }
    // With services disabled, billingHelper stays null, so every billing callback and
    // onActivityResult return early.
    if (!Game.instance.servicesDisabled) {
      String key = getString(R.string.google_apps_public_key);
      // The process exits at once when the package name lacks this suffix, before any billing
      // object is built.
      if (!getPackageName().endsWith("adventure.castle")) System.exit(0);
      billingHelper = new IabHelper(this, key);
      // enable debug logging
      this.billingHelper.checkNotDisposed();
      this.billingHelper.debugLog = true;
      IabHelper helper = this.billingHelper;
      // On success, starts an inventory query on a new thread; the Handler is created here, on the
      // thread running this callback, and passed to QueryInventoryTask with inventoryListener. On
      // failure only showBillingError is called and nothing is retried here.
      IabHelper.OnIabSetupFinishedListener listener = new IabHelper.OnIabSetupFinishedListener() {
        public void onIabSetupFinished(IabResult result) {
          String TAG = appName;
          if (!result.isSuccess()) {
            showBillingError("Problem setting up in-app billing: " + result);
            return;
          }
          // onDestroy may have nulled the helper before binding finished.
          if (billingHelper == null) return;
          TAG = appName;
          IabHelper helper = billingHelper;
          IabHelper.QueryInventoryFinishedListener listener = inventoryListener;
          Handler handler = new Handler();
          helper.checkNotDisposed();
          helper.flagStartAsync("queryInventory");
          helper.startAsyncOperation("refresh inventory");
          new Thread(new QueryInventoryTask(helper, true, null, listener, handler)).start();
        }
      };
      helper.checkNotDisposed();
      // Setup is one-shot per helper; a second run on the same instance throws.
      if (helper.setupDone) {
        throw new IllegalStateException("IAB helper is already set up.");
      }
      helper.serviceConnection = new IabServiceConnection(helper, listener);
      Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
      serviceIntent.setPackage("com.android.vending");
      // Binds only when an installed service answers the billing intent; otherwise the listener is
      // called at once with code 3, which showBillingError drops because it is not an
      // already-owned error.
      if (!helper.context.getPackageManager().queryIntentServices(serviceIntent, 0).isEmpty()) {
        helper.context.bindService(serviceIntent, helper.serviceConnection, 1);
      } else {
        listener.onIabSetupFinished(new IabResult(3, "Billing service unavailable on device."));
      }
    }
    //Firebase analytics
    this.analytics = FirebaseAnalytics.getInstance(this);
    // first time play
    if (gamePrefs.getInt("coinsCollectedGP", 0) == 0) {
      // Any launch that reads 0 coins, whether the key is absent or a stored 0, writes 2000.
      gamePrefs.edit().putInt("coinsCollectedGP", 2000).apply();
    }
    u manager = FirebaseMessaging.a().c;
    String topic = "app-notify";
    // The topic is checked against the messaging library's name pattern before subscribing; a bad
    // name throws out of onCreate.
    if (!u.k.matcher(topic).matches()) {
      throw new IllegalArgumentException(b.a.a.a.a_2.a(topic.length() + 79,
          "Invalid topic name: ", topic,
          " does not match the allowed format [a-zA-Z0-9-_.~%]{1,900}."));
    }

    // The prefixed topic is passed to the messaging instance's a method, and the no-argument a is
    // called next; the completion callback is empty, so the outcome is not acted on.
    Task<Void> task = manager.a("S!".concat(topic));
    manager.a();
    task.addOnCompleteListener(new OnCompleteListener<Void>() {
      @Override
      public void onComplete(Task<Void> task) {
      }
    });
  }

  @Override
  public void onDestroy() {
    // Disposes the billing helper by hand, unbinding the service and clearing its references, so
    // late billing callbacks find billingHelper null.
    if (adView != null) adView.destroy();
    adView = null;
    IabHelper helper = billingHelper;
    if (helper != null) {
      helper.setupDone = false;
      if ((helper.serviceConnection != null) && (helper.context != null)) {
        helper.context.unbindService(helper.serviceConnection);
      }
      helper.disposed = true;
      helper.context = null;
      helper.serviceConnection = null;
      helper.service = null;
      helper.purchaseListener = null;
      billingHelper = null;
    }
    // The process ends here, which also drops static state such as adCounter.
    System.exit(0);
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back goes to the current scene's onExit and every other key to its onKeyEvent; any
    // exception, such as no scene being set yet, is swallowed.
    try {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
        StoreManager.instance.scene.onExit();
      } else {
        StoreManager.instance.scene.onKeyEvent(keyCode, event);
      }
    } catch (Exception ignored) {
    }
    // Always returns false and never calls super.
    return false;
  }

  @Override
  public void onPause() {
    // Passes 0 to b_4.b() and b_4.c(), which onResume later sets from the saved sound preferences.
    super.onPause();
    try {
      b_4.b().a(0.0F);
      b_4.c().a(0.0F);
    } catch (Exception ignored) {
    }
    // The pause menu opens only when a level is loaded, its state is not locked, the game is not
    // already paused and pausing is not blocked.
    Game game = Game.instance;
    LevelScene levelScene = game.levelScene;
    if (levelScene != null &&
        !levelScene.state.locked) {
      boolean paused = game.paused;
      if (!paused && !game.pauseBlocked) {
        levelScene.controls.d(-1000.0F);
        // Built from the level scene's own camera, game, vbo, engine, level number and music, with
        // the level itself passed in.
        levelScene.a(new PauseMenuScene(levelScene.camera, levelScene.game, levelScene.vbo,
            levelScene, levelScene.engine, levelScene.levelNumber, levelScene.music), false, true, true);
      }
    }
  }

  @Override
  public synchronized void onResume() {
    super.onResume();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      getWindow().getDecorView().setSystemUiVisibility(5894);
    }
    SharedPreferences soundPrefs = this.getSharedPreferences("sound", MODE_PRIVATE);
    try {
      b_4.b().a(soundPrefs.getFloat("sound_music", 0.25f));
      b_4.c().a(soundPrefs.getFloat("sound_effects", 1.0f));
    } catch (Exception ignored) {
    }
    if (Game.instance.levelScene != null &&
        !Game.instance.isLoading) {
      Game.instance.levelScene.resume();
    }
    if (StoreManager.instance.loadingScene != null) {
      StoreManager.instance.loadingScene.showSelectedWorld();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (!Game.instance.servicesDisabled && apiClient == null) {
      // The client is built on the first start and kept when the app returns from the
      // background. It is connected after resources load, or after a successful sign-in.
      apiClient = new GoogleApiClient.Builder(this)
          .addConnectionCallbacks(this)
          .addOnConnectionFailedListener(this)
          .addApi(Games.API).addScope(Games.SCOPE_GAMES)
          .build();
      // Shared through Game.instance so the resource loader can connect it once assets are in.
      Game.instance.apiClient = apiClient;
    }
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public synchronized void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      Window window = getWindow();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        window.getDecorView().setSystemUiVisibility(5894);
      }
    }
  }

  /**
   * Opens a store page through the market scheme first, falling back to the https store address
   * when no app handles it, then sleeps one second on the calling thread. Example: "details?id="
   * plus the package name opens this app's own page; showAd calls this twice, blocking for about
   * two seconds.
   */
  public void openStore(String url) {
    try {
      startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://" + url)));
    } catch (ActivityNotFoundException ignored) {
      startActivity(new Intent("android.intent.action.VIEW",
          Uri.parse("https://play.google.com/store/apps/" + url)));
    }
    SystemClock.sleep(1000);
  }

  /**
   * The render view fills the screen; the ad banner and the share button sit in a row at its top
   * right.
   */
  @Override
  protected void onSetContentView() {
    // The frame layout stacks its children, so the render view added first sits below the bar
    // added after it.
    FrameLayout layout = new FrameLayout(this);
    renderView = new f.a.g.b.RenderView(this, b_4);
    layout.addView(renderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    LinearLayout bar = new LinearLayout(this);
    adView = new AdView(this);
    bar.addView(adView);
    shareButton = new ImageButton(this);
    shareButton.setImageResource(android.R.drawable.ic_menu_share);
    shareButton.setOnClickListener(new ShareClickListener(this));
    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    bar.addView(shareButton, layoutParams);
    layout.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    setContentView(layout);
  }

  /**
   * Builds engine options: a camera at the full Game.instance size, fixed landscape, several
   * engine switches turned on and h set to SCREEN_ON. Game.instance.width and height must be set
   * before the engine calls this.
   */
  @Override
  public f.a.b.e.c_2 a() {
    try {
      for (Signature signature : getPackageManager().getPackageInfo(getPackageName(), 64).signatures) {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA");
        messageDigest.update(signature.toByteArray());
        Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT);
      }
    } catch (Exception ignored) {
    }

    camera = new a_2(0.0F, 0.0F, Game.instance.width, Game.instance.height);
    camera.p = false;

    f.a.b.e.c_2 engineOptions = new f.a.b.e.c_2(true,
        f_2.LANDSCAPE_FIXED, new f.a.b.e.j.b_2(),
        camera);

    // Failures while setting these switches are swallowed, and the options are returned as far as
    // they got.
    try {
      engineOptions.f_3.b.a = true;
      engineOptions.f_3.a.a = true;
      engineOptions.h = f.a.b.e.i.SCREEN_ON;
      engineOptions.e.a = true;
      engineOptions.g.a = true;
    } catch (Exception ignored) {
    }

    return engineOptions;
  }

  /**
   * First load stage: loads the 600 by 90 splash texture from gfx/splash.png, loads its atlas, and
   * makes SplashScene both the active and the current scene before handing it to the engine.
   * activeScene keeps it reachable so the timer stage can dispose it.
   */
  @Override
  public void a(f.a.g.a_2.b_2 callback) throws IOException {
    StoreManager sceneManager = StoreManager.instance;
    Game game = Game.instance;
    // The asset base path is global, so each later load block in this class sets it again before
    // loading.
    f.a.f.c.h.c.b_2.a("gfx/");
    game.splashRegion = f.a.f.c.h.c.b_2.a(
        game.splashAtlas = new f.a.f.c.h.c.a_2(game.activity.b_4.m, 600, 90, f.a.f.c.f_2.g),
        game.activity, "splash.png", 0, 0);
    f.a.f.c.d_2 splashAtlas = game.splashAtlas;
    splashAtlas.a.a(splashAtlas);
    SplashScene splashScene = new SplashScene();
    sceneManager.activeScene = splashScene;
    sceneManager.scene = splashScene;
    // sets the scene on the engine and continues with scene population
    callback.a(splashScene);
  }

  /**
   * Publishes engine, this activity, camera and vbo to Game.instance; later stages read
   * game.activity and game.engine from there, so this must run before them.
   */
  @Override
  public void a(f.a.g.a_2.a_3 callback) throws IOException {
    f.a.b.a_2 engine = this.b_4;
    a_2 camera = this.camera;
    f.a.f.e.e_2 vbo = engine.l;
    Game game = Game.instance;
    game.engine = engine;
    game.activity = this;
    game.camera = camera;
    game.vbo = vbo;
    // continues with scene creation
    callback.a();
  }

  /**
   * Last stage: adds fpsLogger and a two-second timer, then returns at once through callback.a, so
   * the splash stays up while the timer waits. All assets, the menu and loading scenes and the
   * Play Games connection are set up inside the timer.
   */
  @Override
  public void a(f.a.c.f.e_2 scene, f.a.g.a_2.c_2 callback) throws IOException {
    f.a.b.a_2 engine = this.b_4;
    f.a.c.j.b_2 fpsLogger = new f.a.c.j.b_2();
    engine.u.add(fpsLogger);
    f.a.b.d.f.b_2 timer = new f.a.b.d.f.b_2(2.0F, false, new f.a.b.d.f.a_2() {
      @Override
      public void a(f.a.b.d.f.b_2 timerHandler) {
        // Removes itself first, so the load runs only once.
        b_4.u.remove(timerHandler);
        StoreManager sceneManager = StoreManager.instance;
        Game game = Game.instance;

        // loading screen font and backgrounds
        f.a.f.a.b_2.a("font/");
        f.a.f.c.h.c.a_2 loadingFontTexture =
            new f.a.f.c.h.c.a_2(game.activity.b_4.m, 512, 256, f.a.f.c.f_2.i);
        game.loadingFont = f.a.f.a.b_2.a(game.activity.b_4.n, loadingFontTexture, game.activity.getAssets(),
            "font.ttf", 70.0F, true, Color.WHITE, 2.0F, Color.BLACK);
        game.loadingFont.b();
        f.a.f.c.h.c.b_2.a("gfx/");
        f.a.f.c.h.c.c_2 backgroundAtlas =
            new f.a.f.c.h.c.c_2(game.activity.b_4.m, 1024, 1024, f.a.f.c.f_2.g);
        game.backgroundRegion = f.a.f.c.h.c.b_2.a(backgroundAtlas, game.activity, "background.png");
        game.loadingBackgroundRegion = f.a.f.c.h.c.b_2.a(backgroundAtlas, game.activity, "loading_background.png");
        // A failed atlas build is printed and loading continues.
        try {
          backgroundAtlas.a(new f.a.f.c.h.d.e.a_2(0, 0, 0));
          backgroundAtlas.a.c();
        } catch (f.a.f.c.h.d.e.b_2.a_2 e) {
          e.printStackTrace();
        }

        // sounds and music
        f.a.a.f.b_2.a("mfx/");
        // One IOException ends this block, so every sound or music after the failing file stays
        // unassigned while the rest of the load goes on.
        try {
          f.a.a.e.b_2.a("mfx/");
          game.menuMusic = f.a.a.e.b_2.a(game.engine.b(), game.activity, "menu_music.mp3");
          game.menuMusic.a(true);
          game.clickSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "click.mp3");
          game.coinSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "coin.mp3");
          game.jumpSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "jump.mp3");
          game.jumpWaterSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "jump_water.mp3");
          game.mushroomAppearSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "mushroom_appear.mp3");
          game.mushroomCatchSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "mushroom_catch.mp3");
          game.pipeEnterSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "pipe_enter.mp3");
          game.trampolineSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "trampoline.mp3");
          game.trampolineJumpSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "trampoline_jump.mp3");
          game.gameOverSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "gameover.mp3");
          game.hitBlockSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "hit_block.mp3");
          game.blockDestroyedSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "block_destroyed.mp3");
          game.playerDecreaseSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "player_decrease.mp3");
          game.shotSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "shot.mp3");
          game.killedByBulletSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "killed_by_bullet.mp3");
          game.levelClearSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "levelclear.mp3");
          game.flagDownSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "flag_down.mp3");
          game.diamondSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "diamond.mp3");
          game.iceBlockSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "ice_block3.mp3");
          game.slidingBounceSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "sliding_bounce.mp3");
          game.fallingBlockSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "falling_block.mp3");
          game.balloonSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "baloon.mp3");
          game.birdStoneSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "bird_stone.mp3");
          game.explosionSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "explosion.mp3");
          game.ghostSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "ghost.mp3");
          game.flyingFishSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "flying_fish.mp3");
          game.highScoreSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "high_score.mp3");
          game.runningTimeSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "running_time.mp3");
          f.a.a.f.b_2.a(game.engine.c(), game.activity, "snowman.mp3");
          game.boss2GroundSound = f.a.a.f.b_2.a(game.engine.c(), game.activity, "boss2_ground.mp3");
          game.world1Music = f.a.a.e.b_2.a(game.engine.b(), game.activity, "world1_music.mp3");
          game.world1Music.a(true);
          game.castleMusic = f.a.a.e.b_2.a(game.engine.b(), game.activity, "castle_music.mp3");
          game.castleMusic.a(true);
          game.bossMusic = f.a.a.e.b_2.a(game.engine.b(), game.activity, "boss_music.mp3");
          game.bossMusic.a(true);
          game.cloudsBonusMusic = f.a.a.e.b_2.a(game.engine.b(), game.activity, "clouds_bonus.mp3");
          game.cloudsBonusMusic.a(true);
          game.waterBonusMusic = f.a.a.e.b_2.a(game.engine.b(), game.activity, "water_bonus.mp3");
          game.waterBonusMusic.a(true);
          game.undergroundBonusMusic = f.a.a.e.b_2.a(game.engine.b(), game.activity, "underground_bonus.mp3");
          game.undergroundBonusMusic.a(true);
          game.starBonusMusic = f.a.a.e.b_2.a(game.engine.b(), game.activity, "star_bonus.mp3");
        } catch (IOException e) {
          e.printStackTrace();
        }

        // fonts
        f.a.f.a.b_2.a("font/");
        // The main and small fonts share font.ttf at sizes 70 and 40, with outline widths 2 and 1.
        f.a.f.c.h.c.a_2 fontTexture = new f.a.f.c.h.c.a_2(game.activity.b_4.m, 1024, 256, f.a.f.c.f_2.g);
        game.font = f.a.f.a.b_2.a(game.activity.b_4.n, fontTexture, game.activity.getAssets(),
            "font.ttf", 70.0F, true, Color.WHITE, 2.0F, Color.BLACK);
        game.font.b();
        f.a.f.c.h.c.a_2 smallFontTexture = new f.a.f.c.h.c.a_2(game.activity.b_4.m, 1024, 256, f.a.f.c.f_2.g);
        game.smallFont = f.a.f.a.b_2.a(game.activity.b_4.n, smallFontTexture, game.activity.getAssets(),
            "font.ttf", 40.0F, true, Color.WHITE, 1.0F, Color.BLACK);
        game.smallFont.b();
        f.a.f.c.h.c.a_2 plainFontTexture = new f.a.f.c.h.c.a_2(game.activity.b_4.m, 512, 256, f.a.f.c.f_2.i);
        f.a.f.a.c_2 fontManager = game.activity.b_4.n;
        AssetManager assets = game.activity.getAssets();
        new f.a.f.a.a_2(fontManager, plainFontTexture,
            Typeface.createFromAsset(assets, f.a.f.a.b_2.a + "font.ttf"), 70.0F, true, Color.BLACK).b();

        // menu graphics
        game.menuAtlas = new f.a.f.c.h.c.c_2(game.activity.b_4.m, 1024, 1024, f.a.f.c.f_2.g);
        // Set before the menu regions because the font block left the global path at font/.
        f.a.f.c.h.c.b_2.a("gfx/menu/");
        game.soundAdjustScreenRegion = f.a.f.c.h.c.b_2.a(game.menuAtlas, game.activity, "sound_adjust_screen.png");
        game.playBigRegion = f.a.f.c.h.c.b_2.a(game.menuAtlas, game.activity, "play_big.png");
        game.menuExitRegion = f.a.f.c.h.c.b_2.a(game.menuAtlas, game.activity, "menu_exit.png");
        game.menuEffectsRegion = f.a.f.c.h.c.b_2.a(game.menuAtlas, game.activity, "menu_effects.png", 1, 1);
        game.menuSoundRegion = f.a.f.c.h.c.b_2.a(game.menuAtlas, game.activity, "menu_sound.png");
        game.sliderButtonRegion = f.a.f.c.h.c.b_2.a(game.menuAtlas, game.activity, "slider_button.png", 2, 1);
        game.decorationRegion = f.a.f.c.h.c.b_2.a(game.menuAtlas, game.activity, "decoration.png", 2, 1);
        // Atlas build failures are logged under the tag "AndEngine" and loading continues.
        try {
          game.menuAtlas.a(new f.a.f.c.h.d.e.a_2(0, 1, 1));
          game.menuAtlas.a.c();
        } catch (f.a.f.c.h.d.e.b_2.a_2 e) {
          f.a.h.f.a_2.a("AndEngine", e);
        }

        // button graphics
        f.a.f.c.h.c.c_2 buttonAtlas = new f.a.f.c.h.c.c_2(game.activity.b_4.m, 1024, 512, f.a.f.c.f_2.g);
        // Reset to gfx/ since the menu block left the path at gfx/menu/.
        f.a.f.c.h.c.b_2.a("gfx/");
        game.confirmButtonRegion = f.a.f.c.h.c.b_2.a(buttonAtlas, game.activity, "button_confirm.png", 2, 1);
        game.cancelButtonRegion = f.a.f.c.h.c.b_2.a(buttonAtlas, game.activity, "button_cancel.png", 2, 1);
        game.achievementsButtonRegion =
            f.a.f.c.h.c.b_2.a(buttonAtlas, game.activity, "achievements_button.png", 3, 1);
        game.leaderboardsButtonRegion =
            f.a.f.c.h.c.b_2.a(buttonAtlas, game.activity, "leaderboards_button.png", 3, 1);
        game.storeButtonRegion = f.a.f.c.h.c.b_2.a(buttonAtlas, game.activity, "store_button.png", 2, 1);
        game.storeSmallButtonRegion =
            f.a.f.c.h.c.b_2.a(buttonAtlas, game.activity, "storeSmall_button.png", 2, 1);
        game.storeIconsRegion = f.a.f.c.h.c.b_2.a(buttonAtlas, game.activity, "store_icons.png", 5, 2);
        game.buyButtonRegion = f.a.f.c.h.c.b_2.a(buttonAtlas, game.activity, "buy_button.png", 1, 2);
        try {
          buttonAtlas.a(new f.a.f.c.h.d.e.a_2(0, 1, 1));
          buttonAtlas.a.c();
        } catch (f.a.f.c.h.d.e.b_2.a_2 e) {
          f.a.h.f.a_2.a("AndEngine", e);
        }

        // The menu and loading scenes are created only after all assets above, and setScene
        // switches to the menu.
        sceneManager.menuScene = new GameLevelScene();
        sceneManager.loadingScene = new LoadingScene();
        sceneManager.setScene(sceneManager.menuScene);

        // Play Games connects only with services enabled and an active network; otherwise the
        // client stays unconnected until a sign-in result reconnects it.
        if (!Game.instance.servicesDisabled) {
          NetworkInfo activeNetworkInfo = ((ConnectivityManager) Game.instance.activity
              .getSystemService("connectivity")).getActiveNetworkInfo();
          if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            Game.instance.apiClient.connect();
          }
        }

        // release the splash screen
        f.a.f.c.d_2 splashAtlas = Game.instance.splashAtlas;
        // The splash is freed only after the menu is showing: its atlas is unloaded, both fields
        // are cleared, and the splash scene is disposed through activeScene, which is then
        // cleared.
        splashAtlas.a.b(splashAtlas);
        Game.instance.splashRegion = null;
        Game.instance.splashAtlas = null;
        System.gc();
        sceneManager.activeScene.disposeScene();
        sceneManager.activeScene = null;
      }
    });
    // The timer is registered on the same list as fpsLogger.
    engine.u.add(timer);

    // finishes scene population and starts the game
    callback.a();
  }

  /**
   * Only an error containing "7:Item Already Owned" shows AlreadyPurchasedDialog, posted to the UI
   * thread; every other billing error passes with no visible effect, such as the code 3 setup
   * failure from onCreate.
   */
  public void showBillingError(String message) {
    String error = b.a.a.a.a_2.a("Error: ", message);
    if (error.contains("7:Item Already Owned")) {
      runOnUiThread(new AlreadyPurchasedDialog(this, error));
    }
  }

  /**
   * Builds a new request with the same "game" keyword as onCreate and loads it into the given
   * activity's interstitial.
   */
  public static void reloadInterstitialAd(GameActivity activity) {
    AdRequest request = new AdRequest.Builder().addKeyword("game").build();
    activity.interstitialAd.loadAd(request);
  }
}
