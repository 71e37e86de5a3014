/*
 * Runs after every layout pass and checks only the last laid-out line: ellipsized characters show
 * the link, none hide it. A text with no layout yet leaves the link unchanged until a later pass.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

/**
 * The description row's layout watch (the merged layout listener's kind 0): the "more" link shows
 * only while the laid-out introduction is cut short.
 */
class ProfileDescriptionLayoutListener(val holder: ProfileCardViewHolder) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val binding = holder.binding as DescriptionBinding
        val layout = binding.descriptionText.layout ?: return
        val cut = layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0
        binding.linkText.visibility = if (cut) View.VISIBLE else View.GONE
    }
}
