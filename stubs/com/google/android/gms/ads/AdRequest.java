// Stand-in for the ad SDK's AdRequest (the real SDK is not served by any registry reachable here).
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
