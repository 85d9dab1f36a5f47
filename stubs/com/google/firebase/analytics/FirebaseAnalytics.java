// Stand-in for Firebase Analytics: logs each event with its parameters.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        Log.d(TAG, "getInstance context=" + (context == null ? "null" : context.getClass().getSimpleName()));
        return instance;
    }

    /** Logs an event: "logEvent <name> {key=value, ...}" with the keys sorted ({} for no parameters). */
    @SuppressWarnings("deprecation")
    public void logEvent(String name, Bundle params) {
        // Unlike Firebase, no name or parameter limits are checked here.
        Map<String, Object> sorted = new TreeMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                sorted.put(key, params.get(key));
            }
        }
        Log.i(TAG, "logEvent " + name + " " + sorted);
    }
}
