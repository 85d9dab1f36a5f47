// Stand-in for Google Mobile Ads: an ad request.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    @Override
    public String toString() {
        return "AdRequest{}";
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
