/*
 * Holds purchases keyed by sku, filled directly through the package-private map; a repeated sku
 * keeps the last purchase put.
 */
package billing;

import java.util.HashMap;
import java.util.Map;

/** Verified purchases the user owns, by sku. */
public class Inventory {
    final Map<String, Purchase> purchases = new HashMap<>();

    public boolean hasPurchase(String sku) {
        return purchases.containsKey(sku);
    }
}
