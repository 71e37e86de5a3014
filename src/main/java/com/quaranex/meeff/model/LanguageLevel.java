/*
 * Pairs a language code with a proficiency level and turns levels 1 to 5 into their localized
 * string resources through the given Context.
 */
package com.quaranex.meeff.model;

import android.content.Context;

import com.quaranex.meeff.R;

public class LanguageLevel {

    public String code;
    public int level;

    public LanguageLevel(String code, int level) {
        this.code = code;
        this.level = level;
    }

    /**
     * Any level outside 1 to 5, including the default 0 or a negative value, falls through the
     * switch and returns an empty string instead of throwing.
     */
    public String getLevelString(Context context) {
        switch (level) {
            case 1:
                return context.getString(R.string.language_level_1);
            case 2:
                return context.getString(R.string.language_level_2);
            case 3:
                return context.getString(R.string.language_level_3);
            case 4:
                return context.getString(R.string.language_level_4);
            case 5:
                return context.getString(R.string.language_level_5);
        }

        return "";
    }

}
