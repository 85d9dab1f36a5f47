// Stand-in for Firebase Crashlytics: logs the messages, keys, user id and throwables it is given.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    /** The shared instance. */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** Turns collection on or off. */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Only logged; the real setting persists across launches.
        Log.i(TAG, "setCollectionEnabled " + enabled);
    }

    /** Called right after collection is enabled; the stand-in has nothing to send. */
    public void sendUnsentReports() {
        Log.i(TAG, "sendUnsentReports (none)");
    }

    /** A log message. */
    public void log(String message) {
        Log.i(TAG, "log " + message);
    }

    /** A custom key with an int value. */
    public void setCustomKey(String key, int value) {
        Log.i(TAG, "setCustomKey " + key + "=" + value);
    }

    /** A custom key with a string value. */
    public void setCustomKey(String key, String value) {
        Log.i(TAG, "setCustomKey " + key + "=" + value);
    }

    /** The user id. */
    public void setUserId(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }

    /** Records a non-fatal throwable: "recordException <t>; caused by <cause>; caused by ...". */
    public void recordException(Throwable throwable) {
        StringBuilder line = new StringBuilder("recordException ").append(throwable);
        if (throwable != null) {
            Throwable cause = throwable.getCause();
            // The bound stops a cause cycle from looping for ever.
            for (int depth = 0; cause != null && depth < 32; depth++) {
                line.append("; caused by ").append(cause);
                cause = cause.getCause();
            }
        }
        Log.i(TAG, line.toString());
    }
}
