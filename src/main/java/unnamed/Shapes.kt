package unnamed

/**
 * Contains the shapes used at each size.
 *
 * @param extraSmall Extra Small shape to use. Default value is [ExtraSmall].
 * @param small Small shape to use. Default value is [Small].
 * @param medium Medium shape to use. Default value is [Medium].
 * @param large Large shape to use. Default value is [Large].
 * @param extraLarge Extra Large shape to use. Default value is [ExtraLarge].
 * @param largeIncreased Large Increased shape to use. Default value is [LargeIncreased].
 * @param extraLargeIncreased ExtraLargeIncreased shape to use. Default value is [ExtraLargeIncreased].
 * @param extraExtraLarge ExtraExtraLarge shape to use. Default value is [ExtraExtraLarge].
 */
class Shapes(
    val extraSmall: CornerShape = ExtraSmall,
    val small: BaseShape = Small,
    val medium: CornerShape = Medium,
    val large: CornerShape = Large,
    val extraLarge: CornerShape = ExtraLarge,
    val largeIncreased: CornerShape = LargeIncreased,
    val extraLargeIncreased: CornerShape = ExtraLargeIncreased,
    val extraExtraLarge: CornerShape = ExtraExtraLarge,
) {
    /**
     * Field-by-field comparison; two instances built with the same default shapes compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shapes) return false

        if (extraSmall != other.extraSmall) return false
        if (small != other.small) return false
        if (medium != other.medium) return false
        if (large != other.large) return false
        if (extraLarge != other.extraLarge) return false
        if (largeIncreased != other.largeIncreased) return false
        if (extraLargeIncreased != other.extraLargeIncreased) return false
        if (extraExtraLarge != other.extraExtraLarge) return false

        return true
    }

    /**
     * Combines every field with the 31 multiplier, so it stays consistent with equals; any field
     * added to equals must be added here too.
     */
    override fun hashCode(): Int {
        var result = extraSmall.hashCode()
        result = 31 * result + small.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + extraLarge.hashCode()
        result = 31 * result + largeIncreased.hashCode()
        result = 31 * result + extraLargeIncreased.hashCode()
        result = 31 * result + extraExtraLarge.hashCode()
        return result
    }

    /**
     * Fields are listed in a different order from the constructor, with largeIncreased before
     * extraLarge, and the extraLargeIncreased key is spelled with a lowercase l.
     */
    override fun toString(): String {
        return "Shapes(" +
                "extraSmall=$extraSmall, " +
                "small=$small, " +
                "medium=$medium, " +
                "large=$large, " +
                "largeIncreased=$largeIncreased, " +
                "extraLarge=$extraLarge, " +
                "extralargeIncreased=$extraLargeIncreased, " +
                "extraExtraLarge=$extraExtraLarge" +
                ")"
    }
}
