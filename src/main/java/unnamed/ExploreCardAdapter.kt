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
 * user, each a user card with photo, name, age, flag and badges.
 */
class ExploreCardAdapter(val activity: MainActivity) : RecyclerView.Adapter<ExploreCardAdapter.CardHolder>() {
    class CardHolder(val binding: UserCardBinding) : RecyclerView.ViewHolder(binding.root)

    val items = ArrayList<User>()
    val users: List<User> get() = items

    fun getUserAt(position: Int): User? = items.getOrNull(position)

    /** Replaces the cards with copies of the given users (DispatchRunnable's kind 12). */
    fun submitUsers(list: List<User>) {
        try {
            items.clear()
            list.forEach { items.add(User(it.data)) }
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = USER_CARD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val binding = UserCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return CardHolder(binding)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val user = items[position]
        val card = holder.binding
        card.firstPhoto.loadUserMiddlePhoto(user.getFirstPhotoUrl())
        card.nameText.text = user.getName()
        card.ageGenderText.text = "${user.getAgeString()}, ${user.getGenderString()}"
        card.verifiedIcon.visibility = if (user.faceVerified()) View.VISIBLE else View.GONE
        card.voiceIcon.visibility = if (user.getVoice()?.size == 2) View.VISIBLE else View.GONE
        card.flag.setBackgroundResource(DynamicResFinder.getFlagResource(activity, user.getNationalityCode()))
        card.labelText.visibility = View.GONE
        card.selectedBadge.visibility = View.GONE
        card.selectedOverlay.visibility = View.GONE
    }

    companion object {
        /** View type 0 is the end page; every explored user is a card of type 1. */
        const val USER_CARD = 1
    }
}
