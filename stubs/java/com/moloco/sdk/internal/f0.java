// Stands in for the Moloco SDK's internal class f0, into which R8 moved shared helpers that the
// app's screens call: f0.n(color, window) gives a window a plain colour background, f0.f(key, value)
// makes a Bundle holding one string.
package com.moloco.sdk.internal;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

public final class f0 {
    public static void n(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static Bundle f(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
