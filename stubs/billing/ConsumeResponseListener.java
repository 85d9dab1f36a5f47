// Stand-in for Play Billing: hears the result of consuming a purchase (with its token).
package billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;

public interface ConsumeResponseListener {
    void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken);
}
