/*
 * Hashes a hex id string into an int, returning 0 for null or empty input.
 */
package com.quaranex.meeff.util;

import android.text.TextUtils;

public class ObjectIdUtil {
    private static final String TAG = "ObjectIdUtil";

    public static int getHash(String objectId) {
        if (TextUtils.isEmpty(objectId)) return 0;
        int time  = Integer.parseInt(objectId.substring(0, 8), 16);
        int machine = Integer.parseInt(objectId.substring(8, 14), 16);
        int process = Integer.parseInt(objectId.substring(14, 18), 16);
        int counter = Integer.parseInt(objectId.substring(18, 24), 16);
        int mixed = machine ^ process ^ counter;
        // Keeps the low 24 bits of time and puts the low byte of mixed on top: time 0x5F3A1B2C
        // with mixed 0xAB12 gives 0x123A1B2C.
        return ((time << 8) >>> 8) | (mixed << 24);
    }
}
