/*
 * Formats the reward with the default locale's digit grouping and puts the result into both marks.
 */
package unnamed

import java.text.NumberFormat

/**
 * Fills the reward marks of an ad's texts: {REWARD_STR_MARK} becomes amount, unit and name,
 * {REWARD_STR_UNIT_ONLY_MARK} amount and unit.
 */
object RewardTextFormatter {
    fun format(text: String, reward: Int, rewardTypeName: String, unit: String): String {
        // For example, a reward of 1500 with unit "P" gives "1,500P" in an English locale.
        val amount = NumberFormat.getNumberInstance().format(reward) + unit
        // When the unit equals the type name, the name is not added twice: the result is "1,500P",
        // not "1,500P P".
        return text
            .replace("{REWARD_STR_UNIT_ONLY_MARK}", amount)
            .replace("{REWARD_STR_MARK}", if (unit == rewardTypeName) amount else "$amount $rewardTypeName")
    }
}
