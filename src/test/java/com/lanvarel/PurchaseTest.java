/*
 * Feeds purchase results to GameActivity and checks coins, unlock preferences, the ads flag,
 * analytics and dialogs. Results arrive either through onActivityResult and the billing helper or
 * straight into the activity's purchase listener. The before-step starts the game and primes the
 * helper as if a buy screen had opened, wrapping the activity's listener so every IabResult is
 * also recorded; response codes are read from the last recorded result.
 */
package com.lanvarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;
import billing.IabHelper;
import billing.IabResult;
import billing.Purchase;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Purchase results reach GameActivity's listener; only a verified success grants anything. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Purchase data for the star item; the first test also signs it as its payload.
     */
    private static final String STAR = "{\"productId\":\"star\",\"purchaseToken\":\"t\"}";
    private GameActivity activity;
    /**
     * Each result the helper passes to the wrapped listener, in arrival order.
     */
    private final List<IabResult> results = new ArrayList<>();

    @Before
    public void start() {
        activity = GameDriver.start();
        IabHelper helper = activity.billingHelper;
        assertTrue(helper.setupDone);
        // what StoreItemButton sets before the store's buy screen opens
        helper.requestCode = 10001;
        helper.purchasingItemType = "inapp";
        helper.purchaseListener = (result, purchase) -> {
            results.add(result);
            activity.purchaseListener.onIabPurchaseFinished(result, purchase);
        };
    }

    private int result(int resultCode, Intent data) {
        // Passes the primed request code; the advance lets posted work run before the last result
        // is read, and get throws if nothing was recorded.
        activity.onActivityResult(10001, resultCode, data);
        GameDriver.advance(0.1);
        return results.get(results.size() - 1).response;
    }

    private static Intent data(Object code, String json, String signature) {
        Intent data = new Intent().putExtra("INAPP_PURCHASE_DATA", json).putExtra("INAPP_DATA_SIGNATURE", signature);
        // RESPONSE_CODE is stored as a long, an int or a String according to the type of code, so
        // each way the helper may read it is covered.
        return code instanceof Long ? data.putExtra("RESPONSE_CODE", (long) (Long) code)
                : code instanceof Integer ? data.putExtra("RESPONSE_CODE", (int) (Integer) code)
                : data.putExtra("RESPONSE_CODE", (String) code);
    }

    private int coins() {
        return activity.gamePrefs.getInt("coinsCollectedGP", 0);
    }

    @Test
    public void failedOrUnverifiedResultsGrantNothing() throws Exception {
        KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
        keys.initialize(1024);
        Signature signer = Signature.getInstance("SHA1withRSA");
        // Signs with a freshly generated key pair, so the signature matches no key the helper
        // holds.
        signer.initSign(keys.generateKeyPair().getPrivate());
        signer.update(STAR.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertEquals(-1002, result(-1, null));
        // Missing JSON or a missing signature gives -1008 whether the code is an int or a long;
        // only when both are present does verification run and return -1003.
        assertEquals(-1008, result(-1, data(0, STAR, null)));
        assertEquals(-1008, result(-1, data(0L, null, signature)));
        assertEquals(-1003, result(-1, data(0, STAR, signature)));
        // The key now set comes from a second generated pair, so the signature made with the first
        // pair's private key still fails.
        activity.billingHelper.publicKey =
                Base64.encodeToString(keys.generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
        assertEquals(-1003, result(-1, data(0L, STAR, signature)));
        // -1 is Activity.RESULT_OK and 0 is RESULT_CANCELED: a cancel gives -1005 whatever the
        // data holds, while the unexpected result code 5 gives -1006.
        assertEquals(-1005, result(0, data(1, null, null)));
        assertEquals(-1006, result(5, data(0, STAR, signature)));
        // With RESULT_OK, a non-zero response code in the data becomes the result's response
        // unchanged.
        assertEquals(4, result(-1, data(4L, null, null)));
        // A String response code yields no result at all; the call ends in a RuntimeException.
        assertThrows(RuntimeException.class, () -> result(-1, data("0", STAR, signature)));

        // After all of these failures the coins stay at the starting 2000, and nothing is granted,
        // stored, logged or shown.
        assertEquals(2000, coins());
        assertFalse(activity.adsRemoved);
        assertTrue(activity.billingPrefs.getAll().isEmpty());
        assertFalse(activity.analytics.events.toString().contains("Purchase"));
        assertFalse(GameDriver.describe(activity).contains("already purchased"));
    }

    @Test
    public void itemAlreadyOwnedShowsItsDialog() {
        // Response 7 with RESULT_OK reaches the listener, which opens the already-purchased dialog
        // that describe reads back.
        result(-1, data(7, null, null));
        assertTrue(GameDriver.describe(activity).contains("dialog: You have already purchased this item."));
    }

    @Test
    public void successGrantsEachItemAndConsumesPacks() throws Exception {
        List<String> consumed = new ArrayList<>();
        activity.consumeListener = (purchase, result) -> consumed.add(purchase.sku + " " + result.response);
        // Running totals: the unlocks and remove_ads leave 2000, then star adds 10000, mushroom
        // 1000 and flower 5000, and show_hidden_blocks adds nothing.
        int[] coinsAfter = {2000, 2000, 2000, 2000, 12000, 13000, 18000, 18000};
        String[] skus = {"unlock_world_2", "unlock_world_3", "unlock_world_4", "remove_ads", "star", "mushroom",
                "flower", "show_hidden_blocks"};
        for (int i = 0; i < skus.length; i++) {
            // The listener is called directly with an empty signature, so no verification takes
            // place on this path.
            activity.purchaseListener.onIabPurchaseFinished(new IabResult(0, "Success"),
                    new Purchase("inapp", "{\"productId\":\"" + skus[i] + "\"}", ""));
            assertEquals(coinsAfter[i], coins());
            assertTrue(activity.analytics.events.contains("Purchase Bundle[{Item=" + skus[i] + "}]"));
        }
        for (int n = 1; n <= 3; n++) {
            // The three unlock SKUs set world_unlocked1 through world_unlocked3 in billingPrefs.
            assertTrue(activity.billingPrefs.getBoolean("world_unlocked" + n, false));
        }
        assertTrue(activity.adsRemoved);
        // the packs are consumed through the store, which owns nothing to consume (8 = not owned)
        for (long end = System.currentTimeMillis() + 5000; consumed.size() < 4 && System.currentTimeMillis() < end; ) {
            GameDriver.advance(0.05);
        }
        // Compared as a set because the consume callbacks may arrive in any order; only the four
        // packs are consumed, never the unlocks or remove_ads.
        assertEquals(Set.of("star 8", "mushroom 8", "flower 8", "show_hidden_blocks 8"), new HashSet<>(consumed));
    }
}
