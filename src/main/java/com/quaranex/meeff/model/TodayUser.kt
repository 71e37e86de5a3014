/*
 * Wraps a user with a creation time and a point value. Identity comes from the wrapped user's id,
 * and two helpers compare createAt with the current clock.
 */
package com.quaranex.meeff.model

import java.util.Date

public class TodayUser(var createAt: Date? = null, var point: Int = 0, var user: User? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is TodayUser -> {
                // Two entries whose users or user ids are both null compare equal.
                user?.id == other.user?.id
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return user?.id?.hashCode() ?: 0
    }


    fun isWithin30Minutes (): Boolean {
        val createAt = this.createAt ?: return false
        val currentTime = System.currentTimeMillis()
        val startTime = createAt.time
        // Because of abs, a createAt up to 30 minutes in the future also counts as within range.
        val diff = Math.abs(currentTime - startTime)
        val thirtyMinutesInMillis = 30 * 60 * 1000
        return diff <= thirtyMinutesInMillis
    }


    fun getRemainingTime (): String {
        val createAt = this.createAt ?: return "00:00"
        val oneDayInMillis = 24 * 60 * 60 * 1000
        // The deadline is createAt plus 24 hours; the Int constant 86,400,000 is widened when
        // added to the Long time.
        val endTime = createAt.time + oneDayInMillis
        val currentTime = System.currentTimeMillis()
        val remainingTime = endTime - currentTime
        if (remainingTime <= 0) return "00:00"
        // For example, 5,430,000 ms left gives 1 hour and 90 % 60 = 30 minutes, so "01:30".
        val hours = remainingTime / (60 * 60 * 1000)
        val minutes = (remainingTime / (60 * 1000)) % 60
        return String.format("%02d:%02d", hours, minutes)
    }
}
