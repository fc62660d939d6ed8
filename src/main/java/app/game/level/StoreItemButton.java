/*
 * Handles a store button. A press sets purchasePending and the handler's shared touchActive flag,
 * and a 0.3 s timer clears touchActive again. A c() event acts only while both flags are set, so a
 * release more than 0.3 s after the press buys nothing. For an item with no product id it spends
 * coins. For the id WATCH_VIDEO_REWARDED it shows a Unity rewarded video. Other ids start an
 * in-app billing purchase through IabHelper.
 */
package app.game.level;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;

import app.game.core.Game;
import com.lanvarel.GameActivity;
import com.superjungleword.jungleworldadventure.castle.R;
import com.unity3d.ads.UnityAds;
import billing.IabHelper;
import billing.IabResult;

public class StoreItemButton extends f.a.c.h.c_2 {
    public final AdRewardHandler adRewardHandler;
    /**
     * This index selects the item's entries in the handler's productIds, prices and itemKeys
     * arrays.
     */
    public final int itemIndex;
    /**
     * The item-owned flag is written here, while the coin total goes to the handler's preferences.
     */
    public final SharedPreferences prefs;
    /**
     * Events with codes 3 and 4 clear this flag, so a later release buys nothing.
     */
    public boolean purchasePending = false;

    public StoreItemButton(AdRewardHandler adRewardHandler, float pX, float pY, f.a.f.c.j.c_2 pTextureRegion, f.a.f.e.e_2 pSpriteVertexBufferObject, int itemIndex, SharedPreferences prefs) {
        super(pX, pY, pTextureRegion, pSpriteVertexBufferObject);
        this.adRewardHandler = adRewardHandler;
        this.itemIndex = itemIndex;
        this.prefs = prefs;
    }

    @Override
    public boolean a(f.a.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.a()) {
            purchasePending = true;
            adRewardHandler.touchActive = true;
            // touchActive belongs to the handler, so a press on any store button restarts the
            // shared 0.3 s window.
            this.a(new f.a.b.d.f.b_2(0.3F, false, new f.a.b.d.f.a_2() {
                @Override
                public void a(f.a.b.d.f.b_2 pTimerHandler) {
                    adRewardHandler.touchActive = false;
                }
            }));
        } else if (pSceneTouchEvent.c() && purchasePending && adRewardHandler.touchActive) {
            f.a.a.f.a_2 sound = adRewardHandler.game.clickSound;
            if (sound != null) {
                sound.e();
            }
            // A null product id marks an item bought with coins.
            if (adRewardHandler.productIds[itemIndex] == null) {
                // Example: 120 coins and a price of 100 leave 20, which is saved under
                // coinsCollectedGP; the label is updated and the item key is stored as true. With
                // 90 coins only the no-coins toast is shown.
                if (adRewardHandler.coins >= adRewardHandler.prices[itemIndex]) {
                    adRewardHandler.coins -= adRewardHandler.prices[itemIndex];
                    adRewardHandler.preferences.edit().putInt("coinsCollectedGP", adRewardHandler.coins).apply();
                    adRewardHandler.coinsText.a(adRewardHandler.game.activity.getString(R.string.coins) + " " + String.valueOf(adRewardHandler.coins));
                    prefs.edit().putBoolean(adRewardHandler.itemKeys[itemIndex], true).apply();
                    String str = adRewardHandler.game.activity.getString(R.string.store_purchase_successfull);
                    // The toast is posted to the Android UI thread through runOnUiThread.
                    adRewardHandler.game.activity.runOnUiThread(new ToastRunnable(this.adRewardHandler, str));
                    Bundle params = new Bundle();
                    params.putString("Name", String.valueOf(adRewardHandler.itemKeys[itemIndex]));
                    params.putString("Coins", String.valueOf(adRewardHandler.prices[itemIndex]));
                    // The analytics event records the item key and its coin price.
                    Game.instance.activity.logEvent("CollectedGP", params);
                } else {
                    String str = adRewardHandler.game.activity.getString(R.string.store_purchase_no_coins);
                    adRewardHandler.game.activity.runOnUiThread(new ToastRunnable(this.adRewardHandler, str));
                }
            } else {
                if (adRewardHandler.productIds[itemIndex].equals("WATCH_VIDEO_REWARDED")) {
                    GameActivity activity = Game.instance.activity;
                    // If the rewardedVideo placement is not ready, the touch shows nothing and
                    // logs nothing.
                    if (UnityAds.isReady("rewardedVideo")) {
                        UnityAds.show(activity, "rewardedVideo");

                        Bundle params = new Bundle();
                        params.putString("UnityAds", "rewardedVideo");
                        activity.logEvent("Ads", params);
                    }
                } else {
                    GameActivity activity = adRewardHandler.game.activity;
                    IabHelper helper = activity.billingHelper;
                    String sku = adRewardHandler.productIds[itemIndex];
                    IabHelper.OnIabPurchaseFinishedListener listener = activity.purchaseListener;
                    // The helper must be live and set up, and flagStartAsync marks a purchase as
                    // in progress; each failure path below calls flagEndAsync before reporting to
                    // the listener.
                    helper.checkNotDisposed();
                    helper.checkSetupDone("launchPurchaseFlow");
                    helper.flagStartAsync("launchPurchaseFlow");
                    try {
                        // This asks Play billing API version 3 for a buy intent for the sku as an
                        // in-app item, with an empty developer payload.
                        Bundle buyIntentBundle = helper.service.getBuyIntent(3, helper.context.getPackageName(), sku, "inapp", "");
                        int response = helper.getResponseCodeFromBundle(buyIntentBundle);
                        // A response of 0 is billing OK; the request code 10001 is stored on the
                        // helper and passed with the intent so the activity result can be matched.
                        if (response == 0) {
                            PendingIntent pendingIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
                            helper.requestCode = 10001;
                            helper.purchaseListener = listener;
                            helper.purchasingItemType = "inapp";
                            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 10001, new Intent(), 0, 0, 0);
                        } else {
                            IabHelper.getResponseDesc(response);
                            helper.flagEndAsync();
                            // Other codes are reported to the purchase listener with a null
                            // purchase, when a listener is set.
                            IabResult result = new IabResult(response, "Unable to buy item");
                            if (listener != null) {
                                listener.onIabPurchaseFinished(result, null);
                            }
                        }
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        helper.flagEndAsync();
                        // The IabHelper codes -1004 and -1001 mark a failed intent send and a
                        // remote billing error.
                        IabResult result = new IabResult(-1004, "Failed to send intent.");
                        if (listener != null) {
                            listener.onIabPurchaseFinished(result, null);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        helper.flagEndAsync();
                        IabResult result = new IabResult(-1001, "Remote exception while starting purchase flow");
                        if (listener != null) {
                            listener.onIabPurchaseFinished(result, null);
                        }
                    }
                }
            }
        } else if (pSceneTouchEvent.d == 4) {
            purchasePending = false;
        } else if (pSceneTouchEvent.d == 3) {
            purchasePending = false;
        }

        // The base handler runs after this logic for every event, and the touch is always reported
        // as handled.
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

        return true;
    }
}
