// Stand-in for the ad SDK's AdListener (the real SDK is not served by any registry reachable here).
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when an interstitial has finished loading. Does nothing unless overridden. */
    public void onAdLoaded() {
    }
}
