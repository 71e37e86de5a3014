/*
 * Converts dp to pixels by the screen density, rounding: 10 dp at density 2.75 gives 28 px.
 */
package com.talralin.ads.mediation.util;

import android.content.Context;
import android.view.View;

public class DisplayUtil {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int generateViewId() {
        return View.generateViewId();
    }
}
