// Stand-in for Google Mobile Ads: a rewarded full-screen ad.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Succeeds for a non-empty unit id, fails with a LoadAdError otherwise; callback on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        Log.d(MobileAds.TAG, "RewardedAd.load unit=" + adUnitId + " " + request);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                LoadAdError error = new LoadAdError(1, "Invalid request: missing ad unit id");
                Log.d(MobileAds.TAG, "RewardedAd.onAdFailedToLoad " + error);
                if (callback != null) {
                    callback.onAdFailedToLoad(error);
                }
                return;
            }
            Log.d(MobileAds.TAG, "RewardedAd.onAdLoaded unit=" + adUnitId);
            if (callback != null) {
                callback.onAdLoaded(new RewardedAd(adUnitId));
            }
        });
    }

    /** null removes the callback. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        Log.d(MobileAds.TAG, "RewardedAd.setFullScreenContentCallback " + (callback == null ? "null" : "set"));
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        Log.d(MobileAds.TAG, "RewardedAd.setOnPaidEventListener " + (listener == null ? "null" : "set"));
        this.onPaidEventListener = listener;
    }

    /**
     * In one main-looper task: shown, one paid event, reward earned, dismissed. An ad shown a
     * second time fails to show instead.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Log.d(MobileAds.TAG, "RewardedAd.show unit=" + adUnitId + " activity="
                + (activity == null ? "null" : activity.getClass().getSimpleName()));
        final boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                AdError error = new AdError(3, "The ad has already been shown");
                Log.d(MobileAds.TAG, "RewardedAd.onAdFailedToShowFullScreenContent " + error);
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(error);
                }
                return;
            }
            Log.d(MobileAds.TAG, "RewardedAd.onAdShowedFullScreenContent");
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
            if (onPaidEventListener != null) {
                AdValue value = new AdValue(MobileAds.PAID_VALUE_MICROS, MobileAds.PAID_CURRENCY);
                Log.d(MobileAds.TAG, "RewardedAd.onPaidEvent " + value);
                onPaidEventListener.onPaidEvent(value);
            }
            Log.d(MobileAds.TAG, "RewardedAd.onUserEarnedReward");
            if (rewardListener != null) {
                rewardListener.onUserEarnedReward(new RewardItem());
            }
            Log.d(MobileAds.TAG, "RewardedAd.onAdDismissedFullScreenContent");
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
