// Stand-in for the device store's billing service (billing service, not rebuilt): billing supported, nothing
// owned, every purchase answered "user cancelled" unless a test sets other answers.
package com.android.vending.billing;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

public class StoreStandInService extends Service {
    public static final String ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    private static int buyResponse = 1;
    private static String ownedData;
    private static String ownedSignature;

    /** Tests only: the response code getBuyIntent gives (never 0: no buy screen exists) and one owned purchase. */
    public static synchronized void answer(int buyResponseCode, String ownedPurchaseData, String ownedPurchaseSignature) {
        buyResponse = buyResponseCode;
        ownedData = ownedPurchaseData;
        ownedSignature = ownedPurchaseSignature;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new IInAppBillingService.Stub() {
            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type) {
                // Billing is supported for any API version or type here, where the store can
                // answer 3.
                return 0;
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
                // The type and continuationToken are ignored, and no INAPP_PURCHASE_ITEM_LIST is
                // returned, unlike the store.
                ArrayList<String> data = new ArrayList<>();
                ArrayList<String> signatures = new ArrayList<>();
                synchronized (StoreStandInService.class) {
                    if (ownedData != null) {
                        data.add(ownedData);
                        signatures.add(ownedSignature);
                    }
                }
                Bundle owned = new Bundle();
                owned.putInt("RESPONSE_CODE", 0);
                owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
                owned.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
                return owned;
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
                Bundle answer = new Bundle();
                synchronized (StoreStandInService.class) {
                    // Only RESPONSE_CODE is set; the store also adds a BUY_INTENT when the code is
                    // 0.
                    answer.putInt("RESPONSE_CODE", buyResponse);
                }
                return answer;
            }

            /** No purchase is ever paid here, so none can be consumed: 8 = item not owned. */
            @Override
            public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
                return 8;
            }
        };
    }
}
