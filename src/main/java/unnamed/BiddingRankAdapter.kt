/*
 * Adapter for the bidding rank rows. Each row is inflated from item_today_bidding_user, its six
 * child views are looked up and checked, and a BiddingRankViewHolder wraps them. Binding is handed
 * to the holder's own onBindViewHolder, and the holders on screen are tracked in holders from
 * attach to detach.
 */
package unnamed

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.activity.TodayBiddingActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseViewHolder

/**
 * The today-bidding ranking list (ProfileListAdapter's kind 2): the user list is kept by
 * reference, so the activity's later edits are the ones shown; the attached rows are kept in
 * holders so their timers can be refreshed.
 */
class BiddingRankAdapter(
    @JvmField val owner: TodayBiddingActivity,
    @JvmField val host: TodayBiddingActivity,
    @JvmField var items: ArrayList<Any>,
    @JvmField var payload: TodayBiddingListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var holders = ArrayList<Any>()

    init {
        // Stable ids have to be enabled before any observer registers, so this is done in init.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    // The bidding id is simply the position, so moving an item changes its id.
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).onBindViewHolder(position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = owner.layoutInflater.inflate(R.layout.item_today_bidding_user, viewGroup, false)
        // missingId is set before each lookup, so when a view is missing the error names the first
        // absent id; a row layout without rank_textview reports rank_textview.
        var missingId = R.id.expire_textview
        val expireView = ViewFinder.findChildViewById(R.id.expire_textview, view) as TextView?
        if (expireView != null) {
            missingId = R.id.main_layout
            val mainLayout = ViewFinder.findChildViewById(R.id.main_layout, view) as LinearLayout?
            if (mainLayout != null) {
                missingId = R.id.name_textview
                val nameView = ViewFinder.findChildViewById(R.id.name_textview, view) as TextView?
                if (nameView != null) {
                    missingId = R.id.rank_textview
                    val rankView = ViewFinder.findChildViewById(R.id.rank_textview, view) as TextView?
                    if (rankView != null) {
                        missingId = R.id.title_layout
                        val titleLayout = ViewFinder.findChildViewById(R.id.title_layout, view) as LinearLayout?
                        if (titleLayout != null) {
                            missingId = R.id.value_textview
                            val valueView = ViewFinder.findChildViewById(R.id.value_textview, view) as TextView?
                            if (valueView != null) {
                                // The binding is built only when all six views are found, and the
                                // row's root is cast to LinearLayout.
                                val binding = BiddingRankBinding(view as LinearLayout, expireView, mainLayout, nameView, rankView, titleLayout, valueView)
                                return BiddingRankViewHolder(this, binding)
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a view is missing; the explicit throw after it makes sure the
        // method never returns without a holder, whatever throwNullPointer does.
        ErrorHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        throw NullPointerException()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Holders are added on attach and removed on detach, so holders lists the rows currently
        // on screen.
        holders.add(holder as BaseViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holders.remove(holder as BaseViewHolder)
    }
}
