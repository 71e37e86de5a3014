package unnamed

class BitmapPainter(val image: BitmapHolder, val srcSize: Long) : Painter() {

    /**
     * The secondary constructor packs the full bitmap size, e.g. 640x480 becomes (640 shl 32) or
     * 480, so the whole bitmap is drawn.
     */
    constructor(image: BitmapHolder) : this(
        image,
        (image.bitmap.width.toLong() shl 32) or (image.bitmap.height.toLong() and 0xFFFFFFFFL)
    )

    var colorFilter: ColorFilter? = null

    // true is passed on as filter quality 1 ("Low"), false as 0 ("None")
    var highQuality: Boolean = true

    init {
        // srcSize packs the width into the high 32 bits and the height into the low 32 bits
        val x = (srcSize shr 32).toInt()
        val y = (0xFFFFFFFFL and srcSize).toInt()
        // The packed source size must be non-negative and must fit within the bitmap; otherwise
        // construction fails with IllegalArgumentException.
        require(x >= 0 && y >= 0 && x <= image.bitmap.width && y <= image.bitmap.height)
    }

    val size: Long = srcSize

    var alpha: Float = 1f

    /**
     * Alpha is stored and applied in onDraw, so returning true reports that this painter handles
     * it.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun getIntrinsicSize(): Long {
        return SizeConversions.toSize(size)
    }

    override fun onDraw(ds: DrawScope) {
        // the draw size holds two float bit patterns, rounded here into a packed integer size
        val dstSize = (Math.round(Float.fromBits((ds.size shr 32).toInt())).toLong() shl 32) or
                (Math.round(Float.fromBits((ds.size and 0xFFFFFFFFL).toInt())).toLong() and 0xFFFFFFFFL)
        // The source offset is always zero, so only the top-left srcSize region of the bitmap is
        // drawn, scaled to dstSize.
        DrawScope.drawImageDefault(
            ds,
            image,
            srcSize,
            dstSize,
            alpha,
            colorFilter,
            if (highQuality) 1 else 0,
            328
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        // This compares the zero offset with itself, so it always holds; only image, srcSize and
        // highQuality decide equality.
        if (!IntOffsets.equal(0L, 0L)) return false
        if (!IntSizes.equal(srcSize, other.srcSize)) return false
        if (highQuality != other.highQuality) return false

        return true
    }

    // the factor 961 folds in the hash of the zero source offset
    override fun hashCode(): Int =
        ObjectHelpers.hashLong(image.hashCode() * 961, 31, srcSize) + (if (highQuality) 1 else 0).hashCode()

    override fun toString(): String {
        // Only 0 and 1 can occur here, so the output is always "None" or "Low".
        val quality = when (if (highQuality) 1 else 0) {
            0 -> "None"
            1 -> "Low"
            2 -> "Medium"
            3 -> "High"
            else -> "Unknown"
        }
        return "BitmapPainter(" +
                "image=$image, " +
                "srcOffset=${IntOffsets.format(0L)}, " +
                "srcSize=${IntSizes.format(srcSize)}, " +
                "filterQuality=$quality" +
                ")"
    }
}
