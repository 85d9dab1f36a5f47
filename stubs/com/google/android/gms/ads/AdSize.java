// Stand-in for Google Mobile Ads: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Keeps the width asked for. The stand-in's own height rule: width / 6.4 rounded, kept
     * between 50 and 90 dp (360 dp wide gives 56 dp high).
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = (int) Math.max(50, Math.min(90, Math.round(width / 6.4)));
        AdSize size = new AdSize(width, height);
        Log.d(MobileAds.TAG, "getCurrentOrientationAnchoredAdaptiveBannerAdSize width=" + width + " -> " + size);
        return size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
