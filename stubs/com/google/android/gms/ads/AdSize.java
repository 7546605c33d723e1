/* Stand-in for the Google Mobile Ads SDK: no network, no ad content. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    /** The banner height in dp that the stand-in gives every adaptive size. */
    static final int BANNER_HEIGHT = 50;
    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, BANNER_HEIGHT);
    }
}
