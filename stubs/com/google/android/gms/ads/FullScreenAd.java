// Stand-in for Google Mobile Ads: what the interstitial and rewarded ads share (load, callbacks, show).
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Function;

public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Succeeds for a non-empty unit id, fails with a LoadAdError otherwise; callback on the main looper. */
    protected static <T> void load(String kind, String adUnitId, AdRequest request, AdLoadCallback<T> callback,
                                   Function<String, T> create) {
        Log.d(MobileAds.TAG, kind + ".load unit=" + adUnitId + " " + request);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                LoadAdError error = new LoadAdError(1, "Invalid request: missing ad unit id");
                Log.d(MobileAds.TAG, kind + ".onAdFailedToLoad " + error);
                callback.onAdFailedToLoad(error);
                return;
            }
            Log.d(MobileAds.TAG, kind + ".onAdLoaded unit=" + adUnitId);
            callback.onAdLoaded(create.apply(adUnitId));
        });
    }

    /** null removes the callback. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        Log.d(MobileAds.TAG, getClass().getSimpleName() + ".setFullScreenContentCallback " + (callback == null ? "null" : "set"));
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        Log.d(MobileAds.TAG, getClass().getSimpleName() + ".setOnPaidEventListener " + (listener == null ? "null" : "set"));
        this.onPaidEventListener = listener;
    }

    /** In one main-looper task: shown, one paid event, the reward (if any), dismissed. */
    protected void present(Activity activity, Runnable reward) {
        String kind = getClass().getSimpleName();
        Log.d(MobileAds.TAG, kind + ".show unit=" + adUnitId + " activity="
                + (activity == null ? "null" : activity.getClass().getSimpleName()));
        // Every call presents again; the library shows a loaded ad only once and reports later
        // calls through onAdFailedToShowFullScreenContent.
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d(MobileAds.TAG, kind + ".onAdShowedFullScreenContent");
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
            if (onPaidEventListener != null) {
                AdValue value = new AdValue(MobileAds.PAID_VALUE_MICROS, MobileAds.PAID_CURRENCY);
                Log.d(MobileAds.TAG, kind + ".onPaidEvent " + value);
                onPaidEventListener.onPaidEvent(value);
            }
            if (reward != null) {
                Log.d(MobileAds.TAG, kind + ".onUserEarnedReward");
                reward.run();
            }
            Log.d(MobileAds.TAG, kind + ".onAdDismissedFullScreenContent");
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
