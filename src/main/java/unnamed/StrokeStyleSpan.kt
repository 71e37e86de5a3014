/*
 * Applies a fill or stroke paint style to the text it spans, and the style is applied again each
 * time the text is drawn.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class StrokeStyleSpan(val style: PaintStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        if (tp != null) {
            val drawStyle = style
            // A fill sets only the paint style and leaves any stroke width, join or cap already on
            // the paint unchanged.
            if (drawStyle == FillStyle) {
                tp.style = Paint.Style.FILL
                return
            }
            if (drawStyle is StrokeSpec) {
                tp.style = Paint.Style.STROKE
                tp.strokeWidth = drawStyle.width
                tp.strokeMiter = drawStyle.miter
                // Codes 0 to 2 select MITER, ROUND and BEVEL here and BUTT, ROUND and SQUARE
                // below; any other code falls back to the first, so join 7 gives MITER.
                tp.strokeJoin = when (drawStyle.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                tp.strokeCap = when (drawStyle.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Any path effect already on the paint is removed, so strokes are drawn plain.
                tp.pathEffect = null
                return
            }
            // Reached only for a style that is neither FillStyle nor StrokeSpec; a null paint
            // skips the whole method.
            ImageUtils.unmatchedStyle()
        }
    }
}
