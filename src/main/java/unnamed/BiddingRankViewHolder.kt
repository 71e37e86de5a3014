/*
 * Binds one TodayUser from the adapter's items by position, then runs the same refresh the
 * screen's minute timer runs, so the time left is filled in from the first bind. onBindViewHolder
 * decides whether the time-left text is shown. onUpdateViewHolder only fills that text while it is
 * shown, reading the user's bid from TodayBiddingActivity's view model.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.TodayBiddingActivity
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.TodayUser
import com.quaranex.meeff.util.DateUtil

/**
 * A row of the today-bidding ranking (ShopItemViewHolder's kind 24) in BiddingRankAdapter: the rank with its English
 * ordinal, name and bid; the signed-in user's row is highlighted and shows the time its bid has
 * left. Binding the last row asks for the next page.
 */
class BiddingRankViewHolder(val owner: BiddingRankAdapter, val binding: BiddingRankBinding) : BaseViewHolder(binding.root) {
    override fun onBindViewHolder(position: Int) {
        // The adapter's items must be an ArrayList holding TodayUser rows; any other type throws
        // ClassCastException here or at the cast below.
        val itemList = owner.items as ArrayList<*>
        // Without a signed-in user or a row user, the row stays as the last bind left it.
        val currentUser = GlobalApplication.getCurrentUser() ?: return
        val todayUser = itemList[position] as TodayUser
        val user = todayUser.user ?: return
        // Ranks count from 1, so position 0 is rank 1. For rank 112, rank % 100 is 12, so it reads
        // "112th". For rank 122 it is 22, and rank % 10 is 2, so it reads "122nd".
        val rank = position + 1
        val rankMod100 = rank % 100
        // 11 to 13 take "th" even though they end in 1, 2 or 3: "11th", but "21st".
        binding.rankText.text = if (rankMod100 in 11..13) {
            "${rank}th"
        } else {
            when (rank % 10) {
                1 -> "${rank}st"
                2 -> "${rank}nd"
                3 -> "${rank}rd"
                else -> "${rank}th"
            }
        }
        binding.nameText.text = user.name
        binding.pointText.text = todayUser.point.toString()
        binding.rowLayout.setBackgroundColor(if (user.id == currentUser.id) -2099 else -0x1)
        // Only the first row shows the header above it.
        binding.headerLayout.visibility = if (position == 0) View.VISIBLE else View.GONE
        binding.timeLeftText.visibility = if (user.id == currentUser.id) View.VISIBLE else View.GONE
        // The adapter's payload runs on every bind of the last position, not only the first one.
        if (position == itemList.size - 1) {
            (owner.payload as BiddingLazyInit).invoke()
        }
        onUpdateViewHolder()
    }

    /** The time the signed-in user's bid has left, from the bid's expiry; hidden without a bid. */
    override fun onUpdateViewHolder() {
        // The bind hides this text on every row but the signed-in user's, so the timer's calls do
        // nothing for those rows.
        if (binding.timeLeftText.visibility == View.GONE) return
        val activity = owner.host as TodayBiddingActivity
        val myBid = activity.viewModel.myBid.value
        // A bid needs both an expiry and a non-zero first value; otherwise the text is hidden.
        // Later timer ticks then return at the check above, so it stays hidden until the row is
        // bound again.
        if (myBid?.second != null && myBid.first != 0) {
            try {
                // The parsed expiry is passed through the device date and turned from milliseconds
                // into seconds before strTsLeft formats it. A parse failure is printed and leaves
                // the text as it was.
                val ts = DateUtil.getDeviceDate(DateUtil.parseDate(myBid.second)).time / 1000
                binding.timeLeftText.visibility = View.VISIBLE
                binding.timeLeftText.text = DateUtil.strTsLeft(ts, activity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            binding.timeLeftText.visibility = View.GONE
        }
    }
}
