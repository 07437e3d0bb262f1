// Stand-in for Google Play Billing's SkuDetails (not served by any registry): a product the
// stand-in store lists, by id.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
