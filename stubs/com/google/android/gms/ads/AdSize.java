/*
 * Stand-in for the ad service's AdSize: the ad library is not available here. It holds only the
 * banner size that MainActivity asks for, in density-independent pixels.
 */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
