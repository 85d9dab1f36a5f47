// Stand-in for the User Messaging Platform: the app's consent information.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class ConsentInformation {
    /** Delay of the stand-in's consent-info update, as a server round trip would take. */
    public static final long UPDATE_DELAY_MS = 300L;

    /** Test hook: what getPrivacyOptionsRequirementStatus() answers. */
    public static volatile PrivacyOptionsRequirementStatus privacyOptionsRequirementStatus =
            PrivacyOptionsRequirementStatus.NOT_REQUIRED;

    public enum PrivacyOptionsRequirementStatus {
        NOT_REQUIRED, REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private volatile boolean updated;

    ConsentInformation() {
    }

    /**
     * May be called from any thread. Succeeds after UPDATE_DELAY_MS on the main looper; from then
     * on canRequestAds() is true. The failure listener is never called.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        Log.d(UserMessagingPlatform.TAG, "requestConsentInfoUpdate activity="
                + (activity == null ? "null" : activity.getClass().getSimpleName()) + " " + params);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            updated = true;
            Log.d(UserMessagingPlatform.TAG, "onConsentInfoUpdateSuccess");
            if (onSuccess != null) {
                onSuccess.onConsentInfoUpdateSuccess();
            }
        }, UPDATE_DELAY_MS);
    }

    /** false until a consent-info update has succeeded, true after. */
    public boolean canRequestAds() {
        // Held only in memory; the real one also answers from consent stored in earlier sessions.
        boolean can = updated;
        Log.d(UserMessagingPlatform.TAG, "canRequestAds -> " + can);
        return can;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        PrivacyOptionsRequirementStatus status = privacyOptionsRequirementStatus;
        Log.d(UserMessagingPlatform.TAG, "getPrivacyOptionsRequirementStatus -> " + status);
        return status;
    }
}
