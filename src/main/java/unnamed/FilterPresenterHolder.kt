/*
 * A RecyclerView adapter that turns the signed-in user's stored filter into a list of field codes
 * and shows one card per code. Each card is titled from TITLES, and its action view carries its
 * code as a tag and gets a FilterResetClickListener bound to this adapter. The list is computed
 * once at construction, so later filter changes need a new adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.kr.R

/**
 * The explore fragment's empty result: one card per filter field that narrows the search, each
 * with a button that sends the filter again with that field relaxed. The button's tag is the
 * field's code as FilterResetClickListener reads it: 0 distance, 1 nationality, 2 language,
 * 3 recently active only, 4 face verified only, 5 profile photo count, 6 purpose.
 */
class FilterPresenterHolder(val activity: MainActivity) : RecyclerView.Adapter<FilterPresenterHolder.CardHolder>() {
    /** Set by the fragment once the cards are shown; without it a tap does nothing. */
    @JvmField var listenerHolder: FilterResetHost? = null

    /** The codes of the fields the current user's filter narrows, read once when built. */
    val items: List<Int> = ArrayList<Int>().apply {
        // With no signed-in user or no filter the list stays empty, so no cards show.
        val filter = GlobalApplication.instance.dataHandler.me?.filter ?: return@apply
        // Card 0 shows only for a distance below 510, the same value the distance reset sends. For
        // example, 300 adds the card, and after the reset the value no longer qualifies.
        if (filter.distance < 510) add(0)
        // A null nationality list and an empty one both leave card 1 out, and the same holds for
        // languages and purpose below.
        if (!filter.nationalityCodes.isNullOrEmpty()) add(1)
        if (!filter.languageCodes.isNullOrEmpty()) add(2)
        if (filter.recentlyActiveOnly) add(3)
        if (filter.faceVerifiedOnly) add(4)
        // Card 5 shows only above 2, matching the fixed 2 that the reset sends; for example, a
        // minimum of 4 adds it.
        if (filter.minProfileImageCount > 2) add(5)
        if (!filter.purpose.isNullOrEmpty()) add(6)
    }

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views must exist in item_explore_filter_reset, since findViewById results go
         * straight into non-null fields.
         */
        val title: TextView = view.findViewById(R.id.filter_reset_title_textview)
        val action: TextView = view.findViewById(R.id.filter_reset_action_textview)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(LayoutInflater.from(activity).inflate(R.layout.item_explore_filter_reset, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val code = items[position]
        // TITLES is indexed by code, so its order must follow codes 0 to 6.
        holder.title.setText(TITLES[code])
        // Stored as an Int, which FilterResetClickListener casts back.
        holder.action.tag = code
        // A new listener on each bind. It holds the adapter, not the position, and reads the tag
        // at click time.
        holder.action.setOnClickListener(FilterResetClickListener(this))
    }

    companion object {
        /**
         * Seven string resources, one per field code, in code order.
         */
        private val TITLES = intArrayOf(
            R.string.explore_filter_reset_distance, R.string.explore_filter_reset_nationality,
            R.string.explore_filter_reset_language, R.string.explore_filter_reset_recently_active,
            R.string.explore_filter_reset_face_verified, R.string.explore_filter_reset_profile_images,
            R.string.explore_filter_reset_purpose
        )
    }
}
