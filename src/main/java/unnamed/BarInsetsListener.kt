/*
 * Applies one edge of the system bar insets to a view, chosen by kind. It returns the insets
 * unconsumed, so child views still receive them.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The Today tab's and the today report's insets (WindowInsetsListener2's kinds 15 to 17): kind 15
 * pads the view's top by the bars' top inset, 16 gives it a top margin of that inset, any other
 * kind a bottom margin of the bottom inset.
 */
class BarInsetsListener(val type: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (type == 15) {
            view.setPadding(0, insets.getInsets(519).top, 0, 0)
            return insets
        }
        // Kinds other than 15 need MarginLayoutParams, and the params are assigned back so the new
        // margin takes effect in layout.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        if (type == 16) params.topMargin = insets.getInsets(519).top else params.bottomMargin = insets.getInsets(519).bottom
        view.layoutParams = params
        return insets
    }
}
