// Stand-in for the analytics SDK's Tracker (the real SDK is not served by any registry reachable
// here). It holds its property id; nothing is sent anywhere.
package com.google.android.gms.analytics;

public class Tracker {

    private final String propertyId;

    Tracker(String propertyId) {
        this.propertyId = propertyId;
    }
}
