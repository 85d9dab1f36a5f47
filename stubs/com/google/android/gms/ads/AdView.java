// Stand-in for Google Mobile Ads: the banner view.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Like setAdUnitId, this can be called again here; the library throws IllegalStateException on
     * a second call.
     */
    public void setAdSize(AdSize adSize) {
        Log.d(MobileAds.TAG, "AdView.setAdSize " + adSize);
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        Log.d(MobileAds.TAG, "AdView.setAdUnitId " + adUnitId);
        this.adUnitId = adUnitId;
    }

    /** null removes the listener. */
    public void setAdListener(AdListener adListener) {
        Log.d(MobileAds.TAG, "AdView.setAdListener " + (adListener == null ? "null" : "set"));
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        Log.d(MobileAds.TAG, "AdView.setOnPaidEventListener " + (listener == null ? "null" : "set"));
        this.onPaidEventListener = listener;
    }

    /**
     * Succeeds for a non-empty unit id, fails with a LoadAdError otherwise. On success
     * onAdLoaded runs first, then one paid event is posted to the paid listener set at that time
     * (the project sets it inside onAdLoaded). Nothing is delivered once the view is destroyed.
     */
    public void loadAd(AdRequest request) {
        Log.d(MobileAds.TAG, "AdView.loadAd unit=" + adUnitId + " size=" + adSize + " " + request);
        // A missing size is not checked and a missing id fails through the listener; the library's
        // loadAd throws IllegalStateException when either is unset.
        final boolean ok = adUnitId != null && !adUnitId.isEmpty();
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            if (!ok) {
                LoadAdError error = new LoadAdError(1, "Invalid request: missing ad unit id");
                Log.d(MobileAds.TAG, "AdView.onAdFailedToLoad " + error);
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
                return;
            }
            Log.d(MobileAds.TAG, "AdView.onAdLoaded unit=" + adUnitId);
            if (adListener != null) {
                adListener.onAdLoaded();
            }
            mainHandler.post(() -> {
                if (destroyed || onPaidEventListener == null) {
                    return;
                }
                AdValue value = new AdValue(MobileAds.PAID_VALUE_MICROS, MobileAds.PAID_CURRENCY);
                Log.d(MobileAds.TAG, "AdView.onPaidEvent " + value);
                onPaidEventListener.onPaidEvent(value);
            });
        });
    }

    public void pause() {
        Log.d(MobileAds.TAG, "AdView.pause");
    }

    public void resume() {
        Log.d(MobileAds.TAG, "AdView.resume");
    }

    public void destroy() {
        Log.d(MobileAds.TAG, "AdView.destroy");
        destroyed = true;
    }
}
