/*
 * Starts the game while the store service lists a purchase, waits for the billing helper's
 * asynchronous work to end, and then checks the game's state. The after-step resets the store's
 * answer, because that answer is static and outlives each test in the run.
 */
package billing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.StoreStandInService;
import com.lanvarel.GameActivity;
import com.lanvarel.GameDriver;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store stand-in answers unpaid; a purchase it lists without a verifying signature is not owned. */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {
    @After
    public void storeDefaults() {
        // Restores the answer the other tests expect: first argument 1, with no purchase data and
        // no signature.
        StoreStandInService.answer(1, null, null);
    }

    @Test
    public void listedButUnverifiedPurchasesGrantNothingAtStart() throws Exception {
        StoreStandInService.answer(1, "{\"productId\":\"remove_ads\"}", "c2ln");
        GameActivity activity = GameDriver.start();
        IabHelper helper = activity.billingHelper;
        // Polls for up to 5 s of wall time, sleeping between checks, because the helper's
        // asynchronous query does not advance with the looper; asserting earlier could read the
        // flags before the inventory result arrives.
        for (long end = System.currentTimeMillis() + 5000; helper.asyncInProgress && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        // Runs queued main-looper work, so a result posted back to the main thread is applied
        // before the asserts.
        GameDriver.advance(0.1);
        assertFalse(activity.adsRemoved);
        assertTrue(activity.billingPrefs.getAll().isEmpty());
    }
}
