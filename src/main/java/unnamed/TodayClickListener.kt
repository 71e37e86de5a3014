/*
 * Each instance is bound to one click kind and uses nothing of the clicked view but its tag.
 * onClick takes a context from the fragment, then either starts an activity or passes the tagged
 * user to the fragment.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.activity.TodayBiddingActivity
import com.quaranex.meeff.activity.TodayHelpActivity
import com.quaranex.meeff.model.User

/**
 * Clicks of the Today tab; kind: 0 the info icon opens the help, 1 to 3 the add buttons open the
 * bidding, 4 and 5 the shop animations open the shop, 6 a user card opens the user and any other
 * kind (the like button) plays the like motion for the user in the view's tag.
 */
class TodayClickListener(val fragment: TodayFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = fragment.requireContext()
        when (kind) {
            0 -> fragment.startActivity(Intent(context, TodayHelpActivity::class.java))
            1, 2, 3 -> fragment.startActivity(Intent(context, TodayBiddingActivity::class.java))
            4, 5 -> fragment.startActivity(Intent(context, ShopActivity::class.java))
            // The view's tag must hold a User; a missing tag, or a tag of another type, makes this
            // cast throw.
            6 -> fragment.openTodayUser(view.tag as User)
            else -> fragment.showLikeMotion(view.tag as User)
        }
    }
}
