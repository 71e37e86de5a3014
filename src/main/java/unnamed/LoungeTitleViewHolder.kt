/*
 * Builds the title again on every bind from a string resource and the lounge handler's current
 * oneCount. The count shown is the one at bind time and changes only when the row is rebound.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseViewHolder

/**
 * The title row of the likes list (LoungeAdapter's view type 3, a kind of the R8-merged
 * MultiTypeViewHolder): the likes received and their count, as the lounge's header row shows them.
 */
class LoungeTitleViewHolder(@JvmField val adapter: LoungeAdapter, root: View, @JvmField val title: TextView) : BaseViewHolder(root) {
    override fun onBindViewHolder(position: Int) {
        // For example, a header text of X and a count of 12 gives "X (12)". The default locale
        // formats the number.
        title.text = String.format(
            "%s (%d)",
            adapter.activity.getString(R.string.lounge_header_ok),
            GlobalApplication.instance.loungeHandler.oneCount,
        )
    }
}
