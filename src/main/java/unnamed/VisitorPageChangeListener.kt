/*
 * On every page change, hides or shows the dashboard's count banner from the visitor handler's
 * item and promotion counts.
 */
package unnamed

import android.widget.TextView
import androidx.core.view.isGone
import androidx.viewpager2.widget.ViewPager2
import com.quaranex.meeff.GlobalApplication

/**
 * The visitor dashboard's page change (MultiPageChangeListener's kind 12, split out of that
 * R8-merged listener): the count banner shows only on page 0 and only while there is a visitor or
 * a promotion.
 */
class VisitorPageChangeListener(private val fragment: VisitorDashboardFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val visitorHandler = GlobalApplication.instance.visitorHandler
        var visitCnt = visitorHandler.itemCount
        // For example, 0 items and 2 promotions give 2, so the banner shows on page 0 and hides on
        // page 1.
        visitCnt += visitorHandler.promotionCount
        (fragment.viewBinding.titleBannerTextView as TextView).isGone = visitCnt <= 0 || position != 0
    }
}
