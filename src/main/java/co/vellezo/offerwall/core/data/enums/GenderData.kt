/*
 * Maps gender to the strings "man", "woman" and "other" and converts it to the public AOGender.
 */
package co.vellezo.offerwall.core.data.enums

import co.vellezo.offerwall.model.enums.AOGender

enum class GenderData(val value: String) {
    UNKNOWN("other"),
    MALE("man"),
    FEMALE("woman")
    ;

    fun toEntity(): AOGender = when (this) {
        GenderData.MALE -> AOGender.MALE
        GenderData.FEMALE -> AOGender.FEMALE
        GenderData.UNKNOWN -> AOGender.UNKNOWN
    }

    internal companion object {
        /**
         * Any unmatched string, including one that differs only in case such as "Man", yields
         * UNKNOWN.
         */
        internal fun fromValue(value: String): GenderData = entries.find { it.value == value } ?: UNKNOWN
    }
}
