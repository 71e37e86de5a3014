package unnamed

/** How the today report looks for a rank: backgrounds, icon, outline, badge and label art, text and badge colours. */
data class RankStyle(
    val backgroundRes: Int,
    val iconRes: Int,
    val outlineRes: Int,
    val badgeRes: Int,
    val labelRes: Int,
    val colorHex: String,
    val badgeColorHex: String,
    val accentColorRes: Int
)
