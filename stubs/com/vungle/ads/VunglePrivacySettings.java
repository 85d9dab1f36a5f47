// Stand-in for Vungle: the privacy entry point, which keeps the GDPR consent and its version.
package com.vungle.ads;

import android.util.Log;

public class VunglePrivacySettings {
    /** The GDPR consent last given (null while none was given); readable by tests. */
    public static volatile Boolean gdprConsent = null;
    /** The consent message version last given; readable by tests. */
    public static volatile String gdprVersion = null;

    private VunglePrivacySettings() {
    }

    public static void setGDPRStatus(boolean consent, String version) {
        Log.d("Vungle", "setGDPRStatus consent=" + consent + " version=" + version);
        gdprConsent = consent;
        gdprVersion = version;
    }
}
