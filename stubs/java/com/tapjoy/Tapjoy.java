// Stand-in for the Tapjoy SDK (the offerwall network, not served here): the user id the offers
// are credited to, and the placements the app opens by name.
package com.tapjoy;

public final class Tapjoy {
    private static String userId;

    private Tapjoy() {
    }

    public static void setUserID(String id) {
        userId = id;
    }

    public static String getUserID() {
        return userId;
    }

    public static TJPlacement getPlacement(String placementName, TJPlacementListener listener) {
        return new TJPlacement(placementName, listener);
    }
}
