/*
 * Holds four nullable drawing objects for a border: a bitmap, its canvas, a draw scope and a path.
 * Equality covers all four fields.
 */
package unnamed

class BorderCache {
    var imageBitmap: BitmapHolder? = null
    var canvas: DrawingCanvas? = null
    var canvasDrawScope: CanvasScope? = null
    var borderPath: PathHandle? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BorderCache) return false

        if (imageBitmap != other.imageBitmap) return false
        if (canvas != other.canvas) return false
        if (canvasDrawScope != other.canvasDrawScope) return false
        if (borderPath != other.borderPath) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the four field hashes with the usual 31 multiplier and counts a null field as
        // 0, which keeps it consistent with equals.
        var result = imageBitmap?.hashCode() ?: 0
        result = 31 * result + (canvas?.hashCode() ?: 0)
        result = 31 * result + (canvasDrawScope?.hashCode() ?: 0)
        result = 31 * result + (borderPath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BorderCache(imageBitmap=$imageBitmap, canvas=$canvas, canvasDrawScope=$canvasDrawScope, borderPath=$borderPath)"
    }
}
