/*
 * Both methods open the same private preference file, so values written through edit, once
 * committed or applied, are what get returns to the style readers.
 */
package kr.mibemex.offerwall_sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences the offerwall screens read their style from.
 */
public class StylePrefs {
    private static final String NAME = "kr.mibemex.offerwall_sdk.style";

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor edit(Context context) {
        return get(context).edit();
    }
}
