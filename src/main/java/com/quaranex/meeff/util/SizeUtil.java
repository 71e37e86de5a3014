package com.quaranex.meeff.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts sizes given in dp to pixels on the screen of the given context.
 */
public class SizeUtil {

    public static int getPxFromDp(int dp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
