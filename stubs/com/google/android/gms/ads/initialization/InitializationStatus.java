// Stand-in for Google Mobile Ads: the status given when initialization completes.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
    public InitializationStatus() {
    }
}
