package unnamed

abstract class Painter {

    /**
     * The Paint used to draw this Painter using [onDraw]. This used either to apply color-filtering
     * to this painter, custom alpha to this painter or both.
     */
    var paint: Paint? = null

    /**
     * Determines whether to use the [paint] object allocated to draw this [Painter], or not. It is
     * only necessary to use this object when attempting to draw with a custom alpha value, or
     * custom [ColorFilter] applied.
     */
    var needsPaint: Boolean = false

    /**
     * The opacity to use when drawing this Painter with [onDraw]. By default this is configured to
     * <tt>1f</tt>.
     */
    var alpha: Float = DefaultAlpha

    /**
     * The [ColorFilter] to use when drawing this Painter with [onDraw]. By default this is
     * configured to <tt>null</tt>.
     */
    var colorFilter: ColorFilter? = null

    /**
     * The [LayoutDirection] that this [Painter] last drew in.
     */
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    open fun applyAlpha(alpha: Float): Boolean = false

    open fun applyColorFilter(colorFilter: ColorFilter?): Boolean = false

    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    /**
     * Draw into the provided [DrawScope] with the given [alpha] and optional [colorFilter].
     *
     * @see [onDraw]
     * @param size The size of the canvas or surface to draw into
     */
    fun draw(
        drawScope: DrawScope,
        size: Long,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        // A subclass that handles alpha itself returns true from applyAlpha and no Paint is
        // touched.
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                val p = paint
                // Full opacity needs no layer, so the paint is reset and dropped from use, but
                // kept for reuse.
                if (alpha == DefaultAlpha) {
                    p?.setAlpha(alpha)
                    needsPaint = false
                } else {
                    // Paint is allocated lazily on first need and cached in paint.
                    val alphaPaint = p ?: PaintFactory.create().also { paint = it }
                    alphaPaint.setAlpha(alpha)
                    needsPaint = true
                }
            }
            this.alpha = alpha
        }

        // Same pattern as alpha: an override may apply the filter, otherwise it goes on the shared
        // paint.
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                val p = paint
                if (colorFilter == null) {
                    p?.setColorFilter(null)
                    // Clearing the filter disables the layer even if a non-default alpha still
                    // needs it; alpha is only reapplied when it changes.
                    needsPaint = false
                } else {
                    val filterPaint = p ?: PaintFactory.create().also { paint = it }
                    filterPaint.setColorFilter(colorFilter)
                    needsPaint = true
                }
            }
            this.colorFilter = colorFilter
        }

        val layoutDirection = drawScope.layoutDirection
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // Sizes are packed as two float bit patterns: width in the high 32 bits, height in the low 32 bits
        val translateX: Float = Float.fromBits((drawScope.canvasSize() shr 32).toInt()) - Float.fromBits((size shr 32).toInt())
        val translateY: Float = Float.fromBits((drawScope.canvasSize() and 0xffffffffL).toInt()) - Float.fromBits((size and 0xffffffffL).toInt())
        (drawScope.drawContext().transform as TaggedHolder3).setSize(0f, 0f, translateX, translateY)

        // Fully transparent drawing is skipped, but the translation is still undone below.
        if (alpha > 0.0f) {
            try {
                // Zero or negative width or height draws nothing.
                if (Float.fromBits((size shr 32).toInt()) > 0.0f && Float.fromBits((size and 0xffffffffL).toInt()) > 0.0f) {
                    if (needsPaint) {
                        val canvas = drawScope.drawContext().canvas()
                        val targetPaint = paint ?: PaintFactory.create().also { paint = it }
                        // A layer sized to the painter applies alpha and filter to the whole
                        // content at once.
                        canvas.saveLayer(ByteStreamSource.rectOf(0L, (Float.fromBits((size shr 32).toInt()).toRawBits().toLong() shl 32) or (Float.fromBits((size and 0xffffffffL).toInt()).toRawBits().toLong() and 0xffffffffL)), targetPaint)
                        try {
                            onDraw(drawScope)
                        } finally {
                            // Restore in finally keeps canvas save/restore balanced when onDraw
                            // throws.
                            canvas.restore()
                        }
                    } else {
                        onDraw(drawScope)
                    }
                }
            } catch (e: Throwable) {
                (drawScope.drawContext().transform as TaggedHolder3).setSize(-0.0f, -0.0f, -translateX, -translateY)
                // The translation is undone before rethrowing so the transform is not left
                // shifted.
                throw e
            }
        }
        (drawScope.drawContext().transform as TaggedHolder3).setSize(-0.0f, -0.0f, -translateX, -translateY)
    }

    /**
     * Draws the content of this [Painter]; called by [draw].
     *
     * @see [draw]
     */
    open fun onDraw(drawScope: DrawScope) {}

    /**
     * Packed size of this [Painter]; by default both halves are NaN, meaning no intrinsic size.
     */
    open val intrinsicSize: Long
        get() = 9205357640488583168L

    companion object {
        internal const val DefaultAlpha = 1.0f
    }
}
