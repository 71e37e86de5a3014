/*
 * Runs as a posted task that creates and shows at most one popup per tooltip mode over the anchor.
 * It stops if the fragment is no longer added or resumed, or if the fragment's field for this mode
 * already holds a popup. Otherwise it inflates the tooltip layout, sets the mode's text and wires
 * the tap listener. It then stores the popup in the fragment and centers it over the anchor.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import kotlinx.coroutines.CoroutineScope

/**
 * Shows one of My page's tooltips over its anchor, as TooltipVisibilityHandler posts it: mode 0
 * the coupon tooltip, 1 the common ruby tooltip, 2 the ruby expiry tooltip (with the date). The popup is kept in
 * the fragment's field for that tooltip; a tap on it dismisses it and counts it as seen.
 */
class TooltipRunnable(
    val scope: CoroutineScope,
    val fragment: MyInfoFragment,
    val anchor: View,
    val mode: Int,
) : Runnable {
    override fun run() {
        // The fragment may have paused (and closed its tooltips) before the post ran.
        if (!fragment.isAdded || !fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return
        // Any mode other than 0 and 1, such as 2 or 7, is treated as the expiry tooltip here and
        // in the two later choices.
        val current = when (mode) {
            0 -> fragment.couponTooltip
            1 -> fragment.rubyCommonTooltip
            else -> fragment.rubyExpiryTooltip
        }
        if (current != null) return
        val content = LayoutInflater.from(anchor.context).inflate(R.layout.popup_mypage_tooltip, null, false)
        content.findViewById<TextView>(R.id.tooltip_textview).text = when (mode) {
            0 -> anchor.context.getString(R.string.tooltip_coupon)
            1 -> anchor.context.getString(R.string.tooltip_ruby)
            // The expiry tooltip shows only while the user has a nearest expiry (checkRubyExpiryTooltip).
            else -> anchor.context.getString(R.string.tooltip_expiry, GlobalApplication.getCurrentUser()?.rubyNearestExpiryString)
        }
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A tap on the coupon tooltip closes it (MenuItemClickListener's kind 4), on a ruby tooltip
        // closes the ruby tooltips (its other kinds); either counts as seen.
        content.setOnClickListener(MenuItemClickListener(fragment, if (mode == 0) 4 else 5))
        // The popup is stored before it is shown. A later post for the same mode then returns
        // early at the null check.
        when (mode) {
            0 -> fragment.couponTooltip = popup
            1 -> fragment.rubyCommonTooltip = popup
            else -> fragment.rubyExpiryTooltip = popup
        }
        MyInfoFragment.showPopupCentered(popup, anchor)
    }
}
