// Stand-in for the Mintegral (MBridge) SDK's logger (the MBridge SDK is not served here): b logs
// an error line.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class q0 {
    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
