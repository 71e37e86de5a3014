// Stands in for an AppLovin SDK internal startup step, which isn't served: nothing to start here.
package com.applovin.impl;

import android.content.Context;

public final class i1 {
    public static void c(Context context) {
    }
}
