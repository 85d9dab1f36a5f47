// Stand-in for the User Messaging Platform: the entry point for consent information and forms.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class UserMessagingPlatform {
    /** Log tag shared by the UMP stand-ins. */
    public static final String TAG = "UMP";

    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation();

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private UserMessagingPlatform() {
    }

    /** The one shared ConsentInformation. */
    public static ConsentInformation getConsentInformation(Context context) {
        Log.d(TAG, "getConsentInformation context=" + (context == null ? "null" : context.getClass().getSimpleName()));
        return CONSENT_INFORMATION;
    }

    /** No form is required: the listener is called on the main looper with a null FormError. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        Log.d(TAG, "loadAndShowConsentFormIfRequired activity="
                + (activity == null ? "null" : activity.getClass().getSimpleName()));
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d(TAG, "onConsentFormDismissed null (no form required)");
            if (listener != null) {
                listener.onConsentFormDismissed(null);
            }
        });
    }

    /**
     * Answers at once with a null FormError: before this returns when called on the main looper
     * (as the project does), otherwise posted to it.
     */
    public static void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
        Log.d(TAG, "showPrivacyOptionsForm activity="
                + (activity == null ? "null" : activity.getClass().getSimpleName()));
        Runnable answer = () -> {
            Log.d(TAG, "onConsentFormDismissed null (privacy options form)");
            if (listener != null) {
                listener.onConsentFormDismissed(null);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            answer.run();
        } else {
            new Handler(Looper.getMainLooper()).post(answer);
        }
    }
}
