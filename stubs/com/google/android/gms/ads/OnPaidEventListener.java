// Stand-in for Google Mobile Ads: the listener told of an ad's paid event.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
