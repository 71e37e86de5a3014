/*
 * Binds one row of the Today list. The row holds either the three-place top-tier layout or a row
 * of cells, depending on the binding's type. onBindViewHolder sends the item to bindTopTier or
 * bindCells, and both fill each card through bindCard. bindCard puts the user in the card and like
 * tags for the shared click listeners, and the TodayUser in the new label's tag.
 * onUpdateViewHolder then redraws every remaining-time text from those tags, so it must run after
 * a bind, which onBindViewHolder ensures.
 */
package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.TodayUser
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.loadUserSquarePhoto

/**
 * A row of the Today tab (ShopItemViewHolder's kinds 25 to 27): the top three, or a row of two or
 * three cards ranked from the row's first index. A card's tap opens its user, its like button plays
 * the like; the "new" label shows for 30 minutes after a bid, then the time it has left. Binding
 * the last row asks for the next page.
 */
class TodayRowViewHolder(val adapter: TodayListAdapter, val binding: Any) :
    BaseViewHolder(if (binding is TopTierUserBinding) binding.root else (binding as TodayCellRowBinding).root) {

    /**
     * Read through the adapter on each use rather than captured once.
     */
    private val fragment get() = adapter.fragment

    override fun onBindViewHolder(position: Int) {
        val itemList = adapter.items
        when (val item = itemList[position]) {
            is TodayTopTierItem -> bindTopTier(item.list)
            is TodaySecondTierItem -> bindCells(item.list, item.rank)
            is TodayEtcTierItem -> bindCells(item.list, item.rank)
        }
        // For a list of 10 rows, binding index 9 calls setLoading(false). Binding that same row
        // again calls it again.
        if (position == itemList.size - 1) {
            adapter.viewModelSource.invoke().setLoading(false)
        }
        // The countdown is drawn right away, not only on the next tick.
        onUpdateViewHolder()
    }

    private fun bindTopTier(users: List<TodayUser>) {
        val b = binding as TopTierUserBinding
        bindCard(users.getOrNull(0), b.firstCard, b.firstPhoto, b.firstFlag, b.firstName, b.firstAgeGender, b.firstFvLabel, b.firstVoiceLabel, b.firstLike, b.firstNewLabel)
        // The second and third places show an empty view when nobody holds them.
        bindCard(users.getOrNull(1), b.secondCard, b.secondPhoto, b.secondFlag, b.secondName, b.secondAgeGender, b.secondFvLabel, b.secondVoiceLabel, b.secondLike, b.secondNewLabel)
        // With two users, the second layout shows and its empty view is gone, while the third
        // layout is gone and its empty view shows. bindCard skips a null user, so hiding the
        // layout also hides content left from an earlier bind.
        b.secondLayout.visibility = if (users.size > 1) View.VISIBLE else View.GONE
        b.secondEmpty.visibility = if (users.size > 1) View.GONE else View.VISIBLE
        bindCard(users.getOrNull(2), b.thirdCard, b.thirdPhoto, b.thirdFlag, b.thirdName, b.thirdAgeGender, b.thirdFvLabel, b.thirdVoiceLabel, b.thirdLike, b.thirdNewLabel)
        b.thirdLayout.visibility = if (users.size > 2) View.VISIBLE else View.GONE
        b.thirdEmpty.visibility = if (users.size > 2) View.GONE else View.VISIBLE
    }

    /** Cards ranked from startRank (zero based); a missing card stays INVISIBLE to keep the row's width. */
    private fun bindCells(users: List<TodayUser>, startRank: Int) {
        (binding as TodayCellRowBinding).cells.forEachIndexed { index, cell ->
            val todayUser = users.getOrNull(index)
            // INVISIBLE rather than GONE keeps the cell's space. With two users in a three-cell
            // row, the third slot stays blank and the first two keep their width.
            cell.root.visibility = if (todayUser != null) View.VISIBLE else View.INVISIBLE
            if (todayUser != null) {
                // For example, startRank 3 and index 1 give ordinal(5), shown as 5th. Users beyond
                // the number of cells are not shown.
                cell.rank.text = ordinal(startRank + index + 1)
                bindCard(todayUser, cell.card, cell.photo, cell.flag, cell.name, cell.ageGender, cell.fvLabel, cell.voiceLabel, cell.like, cell.newLabel)
            }
        }
    }

    private fun bindCard(
        todayUser: TodayUser?, card: View, photo: android.widget.ImageView, flag: View, name: TextView,
        ageGender: TextView?, fvLabel: View, voiceLabel: View, like: View, newLabel: View
    ) {
        // Returns without touching any view when either the TodayUser or its user is null. A null
        // ageGender view is skipped below.
        val user = todayUser?.user ?: return
        photo.loadUserSquarePhoto(user.firstPhotoUrl)
        flag.setBackgroundResource(DynamicResFinder.getFlagResource(adapter.activity, user.nationalityCode))
        name.text = user.name
        // Shown as "age, gender", for example "24, F".
        ageGender?.text = user.ageString + ", " + user.genderString
        fvLabel.visibility = if (user.faceVerified()) View.VISIBLE else View.GONE
        // The voice badge appears only when the voice list holds exactly two entries.
        val voice = user.voice
        voiceLabel.visibility = if (voice != null && voice.size == 2) View.VISIBLE else View.GONE
        // The user rides in the tags, which the shared click listener reads.
        card.tag = user
        // Each bind sets new listeners, kind 6 for the card and 7 for the like button, replacing
        // those from the previous bind.
        card.setOnClickListener(TodayClickListener(fragment, 6))
        like.tag = user
        // The like button is hidden on the signed-in user's own card.
        like.visibility = if (GlobalApplication.getCurrentUser()?.id == user.id) View.GONE else View.VISIBLE
        TodayFragment.attachTouchAnimation(like)
        like.setOnClickListener(TodayClickListener(fragment, 7))
        // The TodayUser in the label's tag is what the countdown reads.
        newLabel.tag = todayUser
    }

    /**
     * Redraws only the time texts, pairing each with its new label. In the top tier all three
     * slots are redrawn, hidden ones included.
     */
    override fun onUpdateViewHolder() {
        when (binding) {
            is TopTierUserBinding -> {
                TodayListAdapter.bindRemainingTime(binding.firstTime, binding.firstNewLabel)
                TodayListAdapter.bindRemainingTime(binding.secondTime, binding.secondNewLabel)
                TodayListAdapter.bindRemainingTime(binding.thirdTime, binding.thirdNewLabel)
            }
            is TodayCellRowBinding -> binding.cells.forEach { TodayListAdapter.bindRemainingTime(it.time, it.newLabel) }
        }
    }

    /**
     * The 11..13 test comes before the last-digit tests, so 11 gives 11th, not 11st. Likewise 112
     * gives 112th, 21 gives 21st, 22 gives 22nd and 103 gives 103rd.
     */
    private fun ordinal(rank: Int): String = when {
        rank % 100 in 11..13 -> "${rank}th"
        rank % 10 == 1 -> "${rank}st"
        rank % 10 == 2 -> "${rank}nd"
        rank % 10 == 3 -> "${rank}rd"
        else -> "${rank}th"
    }
}

/** Supplies the Today tab's view model to its list (the list asks it for the next page). */
fun interface TodayListListener {
    /**
     * Called each time the last row binds, so the view model is fetched at that moment rather than
     * kept by the holder.
     */
    fun invoke(): ListLoaderViewModel
}

/** The blank row closing the Today tab's list. */
class TodayDummyViewHolder(val adapter: TodayListAdapter, root: FrameLayout) : BaseViewHolder(root) {
    /**
     * Nothing to bind; the row only takes up space.
     */
    override fun onBindViewHolder(position: Int) {}
}
