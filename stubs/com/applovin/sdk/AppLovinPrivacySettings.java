// Stand-in for AppLovin: the privacy settings, which keep the user consent they are given.
package com.applovin.sdk;

import android.content.Context;
import android.util.Log;

public class AppLovinPrivacySettings {
    /** The consent last given (null while none was given); readable by tests. */
    public static volatile Boolean hasUserConsent = null;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        Log.d("AppLovin", "setHasUserConsent " + consent + " context="
                + (context == null ? "null" : context.getClass().getName()));
        hasUserConsent = consent;
    }
}
