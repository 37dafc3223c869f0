/*
 * Stand-in for the ad service's AdRequest: the ad library is not available here. A request
 * carries nothing; it only lets MainActivity build one and hand it to AdView.loadAd.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
