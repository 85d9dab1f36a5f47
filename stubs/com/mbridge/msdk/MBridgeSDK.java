// Stand-in for Mintegral: the SDK object, which keeps the consent status it is given.
package com.mbridge.msdk;

import android.content.Context;
import android.util.Log;

public class MBridgeSDK {
    /** The consent status last given (null while none was given); readable by tests. */
    public volatile Integer consentStatus = null;

    public void setConsentStatus(Context context, int status) {
        Log.d("Mintegral", "setConsentStatus " + status + " context="
                + (context == null ? "null" : context.getClass().getName()));
        consentStatus = status;
    }
}
