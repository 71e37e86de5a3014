/*
 * Reads the navigation bar inset, in pixels, from the decor view's current root insets.
 */
package unnamed

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** The bottom system bar height of a screen, which PassPromptDialog adds below its content. */
object GestureOverlayAnchor {
    /**
     * Returns 0 when the decor view has no insets yet, as before it is attached.
     */
    @JvmStatic
    fun getBottomInset(activity: Activity): Int =
        ViewCompat.getRootWindowInsets(activity.window.decorView)
            ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
}
