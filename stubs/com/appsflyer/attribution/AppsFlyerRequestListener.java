// Stand-in for AppsFlyer: hears whether the launch request was sent.
package com.appsflyer.attribution;

import androidx.annotation.NonNull;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, @NonNull String description);
}
