/*
 * Holds a blind-match time table as a mutable list of Long values.
 */
package com.quaranex.meeff.feature.blindmatch.model

class BlindMatchData(
    @JvmField
    var timeTable: ArrayList<Long>) {
    }
