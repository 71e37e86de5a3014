// Stand-in for the Mintegral (MBridge) SDK's metrics filter (the MBridge SDK is not served here):
// with no SDK no event is reported.
package com.mbridge.msdk.config.component.common.metrics;

public final class a {
    public static boolean e(com.mbridge.msdk.tracker.e event) {
        return false;
    }
}
