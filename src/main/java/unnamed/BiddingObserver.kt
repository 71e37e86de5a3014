/*
 * One observer class serves five LiveData values, and its kind decides how each value is cast and
 * used. Every branch tolerates null: a null list clears the rows, a missing bid clears the hint,
 * and null for kinds 3 and 4 does nothing.
 */
package unnamed

import android.content.Intent
import android.widget.Toast
import com.google.gson.Gson
import com.quaranex.meeff.activity.TodayBiddingActivity
import com.quaranex.meeff.activity.TodayBiddingResultActivity

/**
 * What the today-bidding screen does with its view model's values; kind: 0 the bidders' list, 1 the
 * loading state, 2 the caller's own bid, 3 the message of a bid request, 4 the rank a bid won.
 */
class BiddingObserver(val activity: TodayBiddingActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                activity.items.clear()
                (value as List<*>?)?.filterNotNull()?.let { activity.items.addAll(it) }
                activity.adapter?.notifyDataSetChanged()
            }
            // Anything other than true, null included, counts as loading finished.
            1 -> if (value == true) activity.refreshSession() else activity.reloadState()
            2 -> {
                // the current bid stands in the bid input until a new one is typed
                val point = (value as Pair<*, *>?)?.first as Int? ?: 0
                // A bid of 250 shows "250" as the hint; a bid of 0, or no bid, shows no hint.
                activity.binding.bidInput.hint = if (point > 0) point.toString() else null
            }
            3 -> (value as Int?)?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
            else -> if (value != null) {
                val intent = Intent(activity, TodayBiddingResultActivity::class.java)
                intent.putExtra("todayRank", Gson().toJson(value))
                activity.startActivity(intent)
                // After the result screen opens, load(true) reloads the list, unlike the paging
                // call, which passes false.
                activity.viewModel.load(true)
            }
        }
    }
}
