// Stand-in for Play Billing: the billing client, which answers unpaid (catalog prices, purchases end canceled).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    private static final String TAG = "BillingClient";
    private static final String SERVER_ERROR = "Server error, please try again";
    private static final String SIGNATURE = "stand-in-signature";

    private static Properties catalog;
    // What a test recorded: the purchases the next flows end with (per product), and the purchased history.
    private static final Map<String, Deque<Purchase>> recordedPurchases = new HashMap<>();
    private static final List<PurchaseHistoryRecord> history = new ArrayList<>();
    private static boolean failNextConsume = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready = false;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        Log.d(TAG, "newBuilder context=" + (context == null ? "null" : context.getClass().getName()));
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Unlike Play Billing, which binds to the Play Store service and can fail or later disconnect,
     * this stub always reports OK on the main looper and never calls onBillingServiceDisconnected.
     */
    public void startConnection(final BillingClientStateListener listener) {
        Log.d(TAG, "startConnection -> " + BillingResponseCode.OK);
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    /**
     * Prices come from a catalog.properties resource beside this class, not from Google Play; ids
     * missing from that resource are left out of the result.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        Properties prices = catalog();
        final List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            String price = prices.getProperty(product.getProductId());
            if (price != null) {
                found.add(new ProductDetails(product.getProductId(), product.getProductType(), price));
            }
        }
        Log.d(TAG, "queryProductDetailsAsync " + params.getProductList() + " -> " + BillingResponseCode.OK + " " + found);
        mainHandler.post(() -> listener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), found));
    }

    /**
     * No purchase screen is shown, unlike in the library. The flow ends with the next purchase a
     * test recorded for the first product, or with USER_CANCELED and null purchases when none is
     * queued.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<String> productIds = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams p : params.getProductDetailsParamsList()) {
            productIds.add(p.getProductDetails() == null ? null : p.getProductDetails().getProductId());
        }
        Purchase recorded = null;
        synchronized (BillingClient.class) {
            Deque<Purchase> queue = productIds.isEmpty() ? null : recordedPurchases.get(productIds.get(0));
            if (queue != null) {
                recorded = queue.poll();
            }
        }
        final BillingResult end;
        final List<Purchase> purchases;
        if (recorded != null) {
            end = new BillingResult(BillingResponseCode.OK, "");
            purchases = Collections.singletonList(recorded);
        } else {
            end = new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled (stand-in: nothing is paid)");
            purchases = null;
        }
        Log.d(TAG, "launchBillingFlow activity=" + (activity == null ? "null" : activity.getClass().getName())
                + " products=" + productIds + " -> " + BillingResponseCode.OK + "; flow ends " + end.getResponseCode() + " " + purchases);
        mainHandler.post(() -> {
            if (purchasesUpdatedListener != null) {
                purchasesUpdatedListener.onPurchasesUpdated(end, purchases);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /**
     * Nothing is consumed on a server: the result is OK unless failNextConsume was called, and the
     * token is not checked against recorded purchases.
     */
    public void consumeAsync(ConsumeParams params, final ConsumeResponseListener listener) {
        final String token = params.getPurchaseToken();
        final BillingResult result;
        synchronized (BillingClient.class) {
            result = failNextConsume ? new BillingResult(BillingResponseCode.ERROR, SERVER_ERROR) : new BillingResult(BillingResponseCode.OK, "");
            failNextConsume = false;
        }
        Log.d(TAG, "consumeAsync token=" + token + " -> " + result.getResponseCode() + " " + result.getDebugMessage());
        mainHandler.post(() -> listener.onConsumeResponse(result, token));
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, final PurchaseHistoryResponseListener listener) {
        final List<PurchaseHistoryRecord> records;
        synchronized (BillingClient.class) {
            records = new ArrayList<>(history);
        }
        Log.d(TAG, "queryPurchaseHistoryAsync type=" + params.getProductType() + " -> " + BillingResponseCode.OK + " " + records);
        mainHandler.post(() -> listener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK, ""), records));
    }

    /**
     * Test hook: records a purchase of productId (Purchase.PurchaseState.PURCHASED or PENDING) with its token.
     * The next launchBillingFlow for that product ends with it (OK); a PURCHASED one is also listed by
     * queryPurchaseHistoryAsync until reset().
     */
    public static void recordPurchase(String productId, String purchaseToken, int purchaseState) {
        String json;
        Purchase purchase;
        try {
            json = new JSONObject()
                    .put("productIds", new JSONArray().put(productId))
                    .put("purchaseToken", purchaseToken)
                    .put("purchaseState", purchaseState)
                    .toString();
            purchase = new Purchase(json, SIGNATURE);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        synchronized (BillingClient.class) {
            recordedPurchases.computeIfAbsent(productId, k -> new ArrayDeque<>()).add(purchase);
            if (purchaseState == Purchase.PurchaseState.PURCHASED) {
                history.add(new PurchaseHistoryRecord(Collections.singletonList(productId), json, SIGNATURE));
            }
        }
        Log.d(TAG, "recordPurchase product=" + productId + " token=" + purchaseToken + " state=" + purchaseState);
    }

    /** Test hook: the next consumeAsync fails (code 6) with the message "Server error, please try again". */
    public static void failNextConsume() {
        synchronized (BillingClient.class) {
            failNextConsume = true;
        }
        Log.d(TAG, "failNextConsume");
    }

    /** Test hook: forgets the recorded purchases, the history and a pending consume failure. */
    public static void reset() {
        synchronized (BillingClient.class) {
            recordedPurchases.clear();
            history.clear();
            failNextConsume = false;
        }
        Log.d(TAG, "reset");
    }

    private static synchronized Properties catalog() {
        if (catalog == null) {
            catalog = new Properties();
            try (InputStream in = BillingClient.class.getResourceAsStream("catalog.properties")) {
                if (in != null) {
                    catalog.load(in);
                } else {
                    Log.w(TAG, "catalog.properties not found; no product has details");
                }
            } catch (IOException e) {
                Log.w(TAG, "catalog.properties unreadable", e);
            }
        }
        return catalog;
    }

    /** The response codes of the billing calls. */
    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            Log.d(TAG, "enablePendingPurchases");
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            Log.d(TAG, "setListener " + listener);
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            Log.d(TAG, "build");
            return new BillingClient(listener);
        }
    }
}
