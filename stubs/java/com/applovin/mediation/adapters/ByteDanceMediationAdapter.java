// Stand-in for AppLovin MAX's Pangle (ByteDance) adapter (the AppLovin SDK and its adapters are not
// served here): its log.
package com.applovin.mediation.adapters;

import android.util.Log;

public class ByteDanceMediationAdapter {
    public void log(String message) {
        Log.d("ByteDanceMediationAdapter", message);
    }
}
