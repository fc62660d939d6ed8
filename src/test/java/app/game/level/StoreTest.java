/*
 * Tests the store reached from the pause menu. openStore seeds coinsCollectedGP in "play_games",
 * loads level 1, opens the pause menu with the back button, taps 120,250 from the camera centre
 * and returns Game.instance.adRewardHandler as the store. buy(i) taps item i's button on a grid of
 * four per row. Coin purchases write the coin total and the world flags to prefs and show a toast.
 * The close point at 470,285 from the centre hands the store's coin count back to the level.
 */
package app.game.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import app.game.core.Game;
import app.game.core.StoreManager;

import billing.IabHelper;
import billing.IabResult;

import com.lanvarel.GameActivity;
import com.lanvarel.GameDriver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private GameActivity activity;
    private float centreX, centreY;

    /** Starts level 1 with the given coins, opens the pause menu (back button) and its store. */
    private AdRewardHandler openStore(int coins) {
        activity = GameDriver.start();
        prefs("play_games").edit().putInt("coinsCollectedGP", coins).commit();
        StoreManager.instance.loadLevel(Game.instance.engine, 1);
        GameDriver.advance(1);
        f.a.b.c.a_2 camera = Game.instance.camera;
        GameDriver.tap(activity, camera.getXMin() + 1140, camera.getYMin() + 650);
        // The centre is taken once the pause menu is up, so the buy and close taps share one
        // origin.
        centreX = camera.u();
        centreY = camera.w();
        GameDriver.tap(activity, centreX + 120, centreY + 250);
        return Game.instance.adRewardHandler;
    }

    /** Presses and releases item i's buy button. */
    private void buy(int i) {
        // Columns are 280 apart and rows 180 apart going down. For example item 5 is column 1, row
        // 1 at (centreX-140, centreY-85), and item 11 is column 3, row 2 at (centreX+420,
        // centreY-265).
        GameDriver.tap(activity, centreX - 420 + i % 4 * 280, centreY + 95 - i / 4 * 180);
        GameDriver.advance(0.5);
    }

    private SharedPreferences prefs(String name) {
        return activity.getSharedPreferences(name, 0);
    }

    @Test
    public void storeFromThePauseMenu() {
        AdRewardHandler store = openStore(2500);
        LevelScene level = Game.currentLevel;
        assertTrue(level.Y instanceof PauseMenuScene);
        // The store hangs as Y of the pause menu, which is itself Y of the level.
        assertEquals(store, level.Y.Y);
        assertTrue(GameDriver.describe(activity).contains("text \"Coins 2500\""));
        // Item 0 takes all 2500 coins here and sets world_unlocked1 in "in_app_billing_prefs". The
        // field, the pref and the label all read 0 afterwards.
        buy(0);
        assertEquals(0, store.coins);
        assertEquals(0, prefs("play_games").getInt("coinsCollectedGP", -1));
        assertTrue(prefs("in_app_billing_prefs").getBoolean("world_unlocked1", false));
        assertEquals("Purchase successful", ShadowToast.getTextOfLatestToast());
        assertEquals("Coins 0", store.coinsText.getText().toString());
        // Closing clears adRewardHandler and the pause menu's Y, and copies the store's 0 into
        // level.coins and its label.
        GameDriver.tap(activity, centreX + 470, centreY + 285);
        assertNull(Game.instance.adRewardHandler);
        assertNull(level.Y.Y);
        assertEquals(0, level.coins);
        assertEquals("Coins 0", level.coinsText.getText().toString());
    }

    @Test
    public void storeRules() {
        AdRewardHandler store = openStore(100);
        // With 100 coins, item 1 is refused with a toast, and both the coins and world 2's flag
        // stay as they were.
        buy(1);
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
        assertEquals(100, store.coins);
        assertFalse(prefs("in_app_billing_prefs").getBoolean("world_unlocked2", false));
        // Item 11 adds 50 coins, 100 to 150, in both the pref and the label.
        buy(11);
        assertEquals(150, prefs("play_games").getInt("coinsCollectedGP", -1));
        assertEquals("Coins 150", store.coinsText.getText().toString());
        List<IabResult> told = new ArrayList<>();
        // Wraps the activity's purchase listener so each result is recorded and still passed to
        // the original.
        IabHelper.OnIabPurchaseFinishedListener granting = activity.purchaseListener;
        activity.purchaseListener = (result, purchase) -> {
            told.add(result);
            granting.onIabPurchaseFinished(result, purchase);
        };
        // Item 5 goes through billing instead of coins. It yields one result with response 1 and
        // leaves no async operation running, and the coins and adsRemoved do not change.
        buy(5);
        assertEquals(1, told.size());
        assertEquals(1, told.get(0).response);
        assertFalse(activity.billingHelper.asyncInProgress);
        assertEquals(150, prefs("play_games").getInt("coinsCollectedGP", -1));
        assertFalse(activity.adsRemoved);
        // Closing passes the store's 150 to the level.
        GameDriver.tap(activity, centreX + 470, centreY + 285);
        assertEquals(150, Game.currentLevel.coins);
    }
}
