/*
 * Splits a stored category|key string into its parts and keeps the whole string in data.
 */
package com.quaranex.meeff.model

import android.text.TextUtils

class ProfileMbtiConstellation {
    var category: String
    var key: String? = null
    var data: String

    constructor(data: String) {
        this.data = data
        // This is a regex split, so a|b gives category a and key b, and a alone leaves key null.
        val split = TextUtils.split(data, "\\|")
        category = split[0]
        if (split.size >= 2) {
            key = split[1]
        }
    }
}
