/*
 * The bitmap is read from the ref when the task runs, not when it is made, so a value set after
 * posting is what shows. A null element clears the view's image.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import kotlin.jvm.internal.Ref

/** Shows a bitmap AOImageLoader holds in a view. */
class BitmapTask(private val view: ImageView, private val bitmapRef: Ref.ObjectRef<Bitmap?>) : Runnable {
    override fun run() {
        view.setImageBitmap(bitmapRef.element)
    }
}
