// Stand-in for the Facebook SDK's feature check (the Facebook SDK is not served here): c tells
// whether the SDK's instrumentation is on; with no SDK it is off.
package com.facebook;

public final class m0 {
    public static boolean c() {
        return false;
    }
}
