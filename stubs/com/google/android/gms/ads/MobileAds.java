// Stand-in for Google Mobile Ads: the SDK entry point that initializes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    /** Log tag shared by the Mobile Ads stand-ins. */
    public static final String TAG = "MobileAds";
    /** The stand-in's own value for each paid event: 2500 micros, in USD. */
    public static final long PAID_VALUE_MICROS = 2500L;
    public static final String PAID_CURRENCY = "USD";

    private MobileAds() {
    }

    /** May be called from any thread; the listener is called on the main looper. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.d(TAG, "initialize context=" + (context == null ? "null" : context.getClass().getSimpleName()));
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d(TAG, "onInitializationComplete");
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }
}
