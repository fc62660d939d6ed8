/*
 * Wraps the bound billing service with setup and disposal flags and one busy flag that names the
 * running operation. The check methods throw IllegalStateException before setup or after disposal.
 * Response codes read from bundles become ints, and getResponseDesc turns them into text from two
 * tables. consumeAsync makes a Handler on the calling thread, so that thread needs a Looper. It
 * calls the service on a new thread, clears the busy flag there, and posts the listener back
 * through the Handler.
 */
package billing;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

/**
 * Client of the store's in-app billing service (API 3). GameActivity binds the service, queries the
 * inventory and routes purchase results; StoreItemButton starts purchases.
 */
public class IabHelper {
    private static final String TAG = "IabHelper";
    /**
     * Indexed directly by store codes 0 to 8.
     */
    private static final String[] STORE_TEXTS = {"OK", "User Canceled", "Service Unavailable",
            "Billing Unavailable", "Item unavailable", "Developer Error", "Error", "Item Already Owned",
            "Item not owned"};
    /**
     * Indexed by -1001 minus the code, so -1001 maps to 0 and -1008 to 7.
     */
    private static final String[] HELPER_TEXTS = {"Remote exception during initialization",
            "Bad response received", "Purchase signature verification failed", "Send intent failed",
            "User cancelled", "Unknown purchase response", "Missing token", "Unknown error"};

    public boolean debugLog = false;
    public boolean setupDone = false;
    public boolean disposed = false;
    /** Set while a purchase, query or consume runs, with its name. */
    public volatile boolean asyncInProgress = false;
    /**
     * Volatile like the flag, because the consume thread clears both while other threads read
     * them.
     */
    public volatile String asyncOperation = "";
    public Context context;
    public ServiceConnection serviceConnection;
    public IInAppBillingService service;
    /** Request code, listener and item type of the purchase flow in progress. */
    public int requestCode;
    public String purchasingItemType;
    public OnIabPurchaseFinishedListener purchaseListener;
    /** Base64 X.509 key that purchase signatures must verify against. */
    public String publicKey;

    public IabHelper(Context ctx, String base64PublicKey) {
        // Keeps the application context, not the one passed in.
        context = ctx.getApplicationContext();
        publicKey = base64PublicKey;
    }

    public void checkNotDisposed() {
        if (disposed) throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
    }

    /** Marks an operation as running. Never throws: the activity result flow sets it again over a running purchase. */
    public void flagStartAsync(String operation) {
        asyncInProgress = true;
        startAsyncOperation(operation);
    }

    public void startAsyncOperation(String operation) {
        asyncOperation = operation;
        logDebug("Starting async operation: " + operation);
    }

    /**
     * The name is logged before it is cleared.
     */
    public void flagEndAsync() {
        logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = "";
        asyncInProgress = false;
    }

    /** "RESPONSE_CODE": absent counts as 0, a Long is narrowed, any other type throws. */
    public int getResponseCodeFromBundle(Bundle bundle) {
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) return 0;
        if (code instanceof Integer) return (Integer) code;
        // A Long is cut to its low 32 bits.
        if (code instanceof Long) return (int) (long) (Long) code;
        throw new RuntimeException("Unexpected type for bundle response code: " + code.getClass().getName());
    }

    /** "code:Text" for store codes (0..8) and the helper's own codes (-1001..-1008). */
    public static String getResponseDesc(int code) {
        // -1003 gives "Purchase signature verification failed", while 9 and -1000 fall outside
        // both ranges and give "Unknown".
        String text = code >= 0 && code < STORE_TEXTS.length ? STORE_TEXTS[code]
                : code <= -1001 && code >= -1000 - HELPER_TEXTS.length ? HELPER_TEXTS[-1001 - code] : "Unknown";
        return code + ":" + text;
    }

    public static void logResponse(int code) {
        Log.d(TAG, "Response: " + getResponseDesc(code));
    }

    /** Consumes on a worker thread (so the item can be bought again) and reports on the caller's thread. */
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        // Both checks run before the busy flag is set, so a failed check leaves the flag as it
        // was.
        checkNotDisposed();
        checkSetupDone("consume");
        flagStartAsync("consume");
        Handler handler = new Handler();
        // The service and package name are read on the calling thread before the worker starts.
        IInAppBillingService billing = service;
        String packageName = context.getPackageName();
        new Thread(new Runnable() {
            @Override
            public void run() {
                IabResult result;
                try {
                    // The first argument is API version 3, and 0 is the only response treated as
                    // success.
                    int response = billing.consumePurchase(3, packageName, purchase.token);
                    result = new IabResult(response, response == 0 ? "Successful consume of sku " + purchase.sku
                            : "Error consuming sku " + purchase.sku);
                } catch (RemoteException e) {
                    // getResponseDesc describes -1001 with the initialization text, even for this
                    // consume failure.
                    result = new IabResult(-1001, "Remote exception while consuming. PurchaseInfo: " + purchase);
                }
                // Cleared on the worker thread before posting, so the flag is already down when
                // the listener runs.
                flagEndAsync();
                final IabResult consumed = result;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null listener is allowed; the consume still happens and the result is
                        // dropped.
                        if (listener != null) listener.onConsumeFinished(purchase, consumed);
                    }
                });
            }
        }).start();
    }

    void logDebug(String message) {
        // Only the debug messages depend on debugLog; logResponse always logs.
        if (debugLog) Log.d(TAG, message);
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
}
