/*
 * Fills each pager page with the chips of one interest category, taking the category key from
 * items by position. Each chip's activation comes from the owning dialog's chosen list at bind
 * time. A tap asks the dialog to toggle the key and uses its answer as the new activation.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.quaranex.meeff.kr.R

/**
 * The profile interest picker's pages (split out of MultiTypeListAdapter's kind 3): one page per
 * interest category, its keys as chips (item_profile_interest_keys_view), the chosen ones
 * activated; a tap chooses or clears a key through the dialog.
 */
class ProfileInterestKeysAdapter(
    @JvmField val owner: ProfileEditDialog,
    @JvmField val items: ArrayList<Any?>,
) : RecyclerView.Adapter<ProfileInterestKeysAdapter.KeysHolder>() {

    class KeysHolder(view: View, @JvmField val contentContainer: FlexboxLayout) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeysHolder {
        val view = owner.activity.layoutInflater.inflate(R.layout.item_profile_interest_keys_view, parent, false)
        val container = ViewFinder.findChildViewById(R.id.content_container, view) as FlexboxLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.content_container))
        return KeysHolder(view, container)
    }

    override fun onBindViewHolder(holder: KeysHolder, position: Int) {
        val container = holder.contentContainer
        val data = owner.interestData
        // Holders are recycled, so the previous category's chips go first.
        container.removeAllViews()
        // Each entry must be a category key string; any other entry makes the cast fail.
        for (key in data.getKeys(items[position] as String)) {
            val chipRoot = owner.activity.layoutInflater.inflate(R.layout.item_profile_interest_key_view, container, false)
            val chip = ViewFinder.findChildViewById(R.id.key_textview, chipRoot) as TextView
            chip.tag = key
            chip.text = data.getKeyTitle(key)
            chip.isActivated = owner.items.contains(key)
            // A refused eleventh key returns false, so the chip stays inactive. Removing a chosen
            // key also returns false, which clears the chip.
            chip.setOnClickListener { chip.isActivated = owner.toggle(key) }
            container.addView(chipRoot)
        }
    }
}
