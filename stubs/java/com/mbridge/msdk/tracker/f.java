// Stand-in for the Mintegral (MBridge) SDK's tracker event filter (the MBridge SDK is not served
// here): a tells whether an event passes.
package com.mbridge.msdk.tracker;

public interface f {
    boolean a(e event);
}
