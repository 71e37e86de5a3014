/*
 * Draw block that draws the node's own content first, then draws the bitmap held in offsetPath on
 * top. That bitmap is shifted by the left and top of offset and drawn with offsetColor and
 * offsetPaint.
 */
package unnamed

import kotlin.jvm.internal.Ref

class OffsetDrawBlock(
    val offset: FloatRect,
    val offsetPath: Ref.ObjectRef<BitmapHolder>,
    val offsetColor: Long,
    val offsetPaint: ColorFilter2,
) : (DrawContext) -> Unit {

    override fun invoke(drawScope: DrawContext) {
        drawScope.drawContent()
        val left = offset.left
        val top = offset.top
        val params = drawScope.drawParams
        (params.drawTarget.canvas as DrawCanvas).translate(left, top)
        try {
            // offsetPath.element is read at draw time, so a bitmap stored in the holder after this
            // block was built is the one drawn.
            DrawHelpers.drawBitmap(drawScope, offsetPath.element, offsetColor, 0L, 0.0f, offsetPaint, 0, 890)
        } finally {
            (params.drawTarget.canvas as DrawCanvas).translate(-left, -top)
        }
    }
}
