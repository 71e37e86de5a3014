// Stand-in for the Mintegral (MBridge) SDK's tracker event (the MBridge SDK is not served here).
package com.mbridge.msdk.tracker;

public class e {
}
