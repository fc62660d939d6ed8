/*
 * Runs off the main thread. One getPurchases call fills a fresh Inventory, the outcome becomes an
 * IabResult, and handler.post carries both to the listener, so the listener runs on the handler's
 * thread. Every path, including the caught exceptions, reaches helper.flagEndAsync before posting.
 * helper.service must already have been set by IabServiceConnection.
 */
package billing;

import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Reads the user's in-app purchases from the store into an Inventory (on its own thread) and posts the
 * result through the handler. Only purchases whose signature verifies with the helper's key count.
 * Sku details are not read by the game, so querySkuDetails and moreSkus ask for nothing more.
 */
public class QueryInventoryTask implements Runnable {
    public final IabHelper helper;
    public final IabHelper.QueryInventoryFinishedListener listener;
    public final Handler handler;

    public QueryInventoryTask(IabHelper helper, boolean querySkuDetails, List<String> moreSkus,
            IabHelper.QueryInventoryFinishedListener listener, Handler handler) {
        this.helper = helper;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        Inventory inventory = new Inventory();
        IabResult result;
        try {
            // A null continuation token is passed, and no later token is read.
            Bundle owned = helper.service.getPurchases(3, helper.context.getPackageName(), "inapp", null);
            int response = helper.getResponseCodeFromBundle(owned);
            if (response == 0) {
                ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                // The data and signature lists are read in step: index i of each describes the
                // same purchase.
                for (int i = 0; i < data.size(); i++) {
                    if (a.b.k.g_2.a(helper.publicKey, data.get(i), signatures.get(i))) {
                        Purchase purchase = new Purchase("inapp", data.get(i), signatures.get(i));
                        // Keyed by sku, so a second purchase with the same sku replaces the first.
                        inventory.purchases.put(purchase.sku, purchase);
                    } else {
                        // A purchase that fails the check is logged and left out, and the result
                        // can still be success.
                        helper.logDebug("Purchase signature verification FAILED: " + data.get(i));
                    }
                }
            }
            result = new IabResult(response, response == 0 ? "Inventory refresh successful." : "Error refreshing inventory.");
        } catch (RemoteException e) {
            result = new IabResult(-1001, "Remote exception while refreshing inventory.");
        } catch (JSONException e) {
            // One unparsable purchase turns the whole result into -1002, yet purchases put before
            // it stay in the inventory handed to the listener.
            result = new IabResult(-1002, "Error parsing JSON response while refreshing inventory.");
        }
        helper.flagEndAsync();
        // A final copy lets the anonymous Runnable capture the result.
        final IabResult queried = result;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryInventoryFinished(queried, inventory);
            }
        });
    }
}
