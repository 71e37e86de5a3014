/*
 * Wraps setting a placeholder drawable resource on an ImageView in a Runnable so it can be posted
 * to run later.
 */
package unnamed

import android.widget.ImageView

/** Shows AOImageLoader's placeholder in a view. */
class PlaceholderTask(private val view: ImageView, private val placeHolder: Int) : Runnable {
    override fun run() {
        view.setImageResource(placeHolder)
    }
}
