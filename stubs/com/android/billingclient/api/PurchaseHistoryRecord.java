// Stand-in for Play Billing: one record of the purchase history (its products, original JSON and signature).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class PurchaseHistoryRecord {
    private final List<String> products;
    private final String originalJson;
    private final String signature;

    PurchaseHistoryRecord(List<String> products, String originalJson, String signature) {
        this.products = new ArrayList<>(products);
        this.originalJson = originalJson;
        this.signature = signature;
    }

    /**
     * Products come from the constructor's list, not from the JSON as in the library.
     */
    public List<String> getProducts() {
        return new ArrayList<>(products);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord{" + originalJson + "}";
    }
}
