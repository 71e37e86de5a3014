package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The today report's insets (WindowInsetsListener2's kinds 16 and 17): kind 16 gives the view a top
 * margin of the bars' top inset, any other kind a bottom margin of their bottom inset.
 */
class ReportInsetsListener(val type: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        if (type == 16) params.topMargin = insets.getInsets(519).top else params.bottomMargin = insets.getInsets(519).bottom
        view.layoutParams = params
        return insets
    }
}
