// Stand-in for AppsFlyer: the attribution library, which keeps the dev key and listener and answers start with success.
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.appsflyer.attribution.AppsFlyerRequestListener;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static AppsFlyerLib instance;

    private volatile String devKey;
    private volatile AppsFlyerConversionListener conversionListener;

    private AppsFlyerLib() {
    }

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        Log.d(TAG, "init devKey=" + devKey + " listener=" + conversionListener
                + " context=" + (context == null ? "null" : context.getClass().getName()));
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        return this;
    }

    public void start(Context context, String devKey, final AppsFlyerRequestListener requestListener) {
        Log.d(TAG, "start devKey=" + devKey + " context=" + (context == null ? "null" : context.getClass().getName())
                + " -> onSuccess");
        // Always reports success, sends nothing, and never calls onError or the conversion
        // listener. AppsFlyer can report a failed launch through onError.
        if (requestListener != null) {
            new Handler(Looper.getMainLooper()).post(requestListener::onSuccess);
        }
    }

    /** The dev key that init was given (null before init). */
    public String getDevKey() {
        return devKey;
    }

    /** The conversion listener that init was given (null before init). */
    public AppsFlyerConversionListener getConversionListener() {
        return conversionListener;
    }
}
