/*
 * Holds the dominant colors and quality rating taken from an image foreground builder, with value
 * equality over both nullable fields.
 */
package unnamed

public class DetectLabelsImageForeground(builder: ImageForegroundBuilder) {
    /**
     * Colors of the image foreground.
     */
    public val dominantColors: List<ImageForegroundColor>? = builder.dominantColors

    /**
     * A rating indicating the image's quality.
     */
    public val quality: ImageQuality? = builder.quality

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a base
        // instance, even when their fields match.
        if (other == null || this::class != other::class) return false

        other as DetectLabelsImageForeground

        if (dominantColors != other.dominantColors) return false
        if (quality != other.quality) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so with both fields null the hash is 31*0+0 = 0.
        var result = dominantColors?.hashCode() ?: 0
        result = 31 * result + (quality?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = buildString {
        append("DetectLabelsImageForeground(")
        append("dominantColors=$dominantColors,")
        append("quality=$quality")
        append(")")
    }
}
