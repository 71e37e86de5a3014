/*
 * Serves as the completion function of an image download. When invoked with the bitmap, it checks
 * the view's tag against url before drawing.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.ImageView

/**
 * Scales a downloaded bitmap to the requested size and shows it, unless the view has since been
 * asked for another URL.
 */
class ResizeCallback(
    private val horizontal: Int,
    private val vertical: Int,
    private val url: String?,
    private val view: ImageView,
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // != is an equals check, so a null url matches a view whose tag is also null.
        if (view.tag != url) return
        // The bitmap is scaled to exactly horizontal by vertical pixels, so the aspect ratio is
        // not kept; for example, a 400×300 bitmap asked for 100×100 is squeezed to a square.
        view.setImageBitmap(Bitmap.createScaledBitmap(bitmap, horizontal, vertical, true))
    }
}
