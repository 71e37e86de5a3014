/*
 * Feeds a RecyclerView pager. submitUsers copies the given users into items and refreshes
 * everything, getItemCount adds one extra page after the users, and getItemViewType splits
 * positions into user cards and that trailing page. onCreateViewHolder builds a blank full-size
 * view for the trailing page and inflates a full-size UserCardBinding for the rest, and
 * onBindViewHolder fills only card holders. Other code reads cards by position through getUserAt,
 * which returns null past the list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.loadUserMiddlePhoto

/**
 * The explore pager's cards (ExploreFragment's kind of MultiTypeAdapter2): one page per explored
 * user, each a user card with photo, name, age, flag and badges, then the end page that the last
 * answer moves onto.
 */
class ExploreCardAdapter(val activity: MainActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class CardHolder(val binding: UserCardBinding) : RecyclerView.ViewHolder(binding.root)
    class EndHolder(view: View) : RecyclerView.ViewHolder(view)

    val items = ArrayList<User>()
    val users: List<User> get() = items

    /**
     * Returns null for the end page and for any index out of range; with three users, position 3
     * gives null.
     */
    fun getUserAt(position: Int): User? = items.getOrNull(position)

    /** Replaces the cards with copies of the given users (DispatchRunnable's kind 12). */
    fun submitUsers(list: List<User>) {
        try {
            items.clear()
            // Each entry is a new User built from the source's data, not the source object itself.
            list.forEach { items.add(User(it.data)) }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With three users the count is 4: positions 0 to 2 are cards and position 3 is the end page.
     * An empty list shows no end page either.
     */
    override fun getItemCount() = if (items.isEmpty()) 0 else items.size + 1

    override fun getItemViewType(position: Int) = if (position < items.size) USER_CARD else END_PAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == END_PAGE) {
            return EndHolder(View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            })
        }
        val binding = UserCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // ViewPager2 requires pages that fill it, so the inflated size is overridden to match the
        // parent.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return CardHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The end page has nothing to bind.
        if (holder !is CardHolder) return
        val user = items[position]
        val card = holder.binding
        card.firstPhoto.loadUserMiddlePhoto(user.getFirstPhotoUrl())
        card.nameText.text = user.getName()
        card.ageGenderText.text = "${user.getAgeString()}, ${user.getGenderString()}"
        card.verifiedIcon.visibility = if (user.faceVerified()) View.VISIBLE else View.GONE
        // The voice badge shows only when the voice list holds exactly two entries; a null list
        // counts as absent.
        card.voiceIcon.visibility = if (user.getVoice()?.size == 2) View.VISIBLE else View.GONE
        card.flag.setBackgroundResource(DynamicResFinder.getFlagResource(activity, user.getNationalityCode()))
        // The label, selection badge and overlay are always hidden here, so a recycled card never
        // keeps them from an earlier use.
        card.labelText.visibility = View.GONE
        card.selectedBadge.visibility = View.GONE
        card.selectedOverlay.visibility = View.GONE
    }

    companion object {
        /** View type 0 is the end page; every explored user is a card of type 1. */
        const val END_PAGE = 0
        const val USER_CARD = 1
    }
}
