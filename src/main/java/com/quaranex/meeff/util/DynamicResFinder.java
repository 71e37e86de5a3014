/*
 * Maps a country code to a flag drawable by looking up its name in the app package, with a
 * fallback flag when none is found.
 */
package com.quaranex.meeff.util;

import android.content.Context;
import android.text.TextUtils;

import com.quaranex.meeff.kr.R;

import java.util.Locale;

/**
 * Finds drawables by a name built at run time.
 */
public class DynamicResFinder {

    /**
     * The flag of a country code, e.g. "KR" gives the drawable flag_kr; a code without a flag gives
     * the fallback flag.
     */
    public static int getFlagResource(Context context, String countryCode) {
        if (!TextUtils.isEmpty(countryCode)) {
            // Locale.ROOT keeps the lowercase form the same in every locale, so "IT" always gives
            // flag_it. getIdentifier returns 0 when no such drawable exists.
            int id = context.getResources().getIdentifier("flag_" + countryCode.toLowerCase(Locale.ROOT), "drawable", context.getPackageName());
            if (id != 0) {
                return id;
            }
        }
        return R.drawable.nationality_flag_fallback;
    }
}
