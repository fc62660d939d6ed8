/*
 * Keeps a purchase's raw JSON and signature unchanged, and reads its sku and token from that JSON
 * once, at construction.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

/** A purchase as the store reports it: its signed JSON and the fields read from it. */
public class Purchase {
    public final String itemType;
    public final String originalJson;
    public final String signature;
    public final String sku;
    public final String token;

    public Purchase(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        JSONObject json = new JSONObject(jsonPurchaseInfo);
        // optString gives a default instead of throwing for a missing key; only JSON that fails to
        // parse throws, at the line above.
        sku = json.optString("productId");
        token = json.optString("purchaseToken");
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + itemType + "):" + originalJson;
    }
}
