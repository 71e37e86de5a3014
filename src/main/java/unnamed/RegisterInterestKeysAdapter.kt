/*
 * Binds each position's category string to a page of chips. onBindViewHolder gets the category's
 * keys and titles from the owner's interestData, and activates the chips whose keys are in the
 * owner's selectedInterests. onInterestClick changes that list in place on each tap and then calls
 * owner.refreshSelectedList. The selection state therefore lives in the fragment, not in this
 * adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.quaranex.meeff.kr.R

/**
 * The sign-up interest step's pages (split out of MultiTypeListAdapter's kind 4): one page per
 * interest category, its keys as chips (item_register_interest_keys_view); a tap selects or
 * clears a key, at most ten (CardClickListener's kind 19).
 */
class RegisterInterestKeysAdapter(
    @JvmField val owner: RegisterInterestFragment,
    @JvmField val activity: FragmentActivity,
    @JvmField val items: ArrayList<Any?>,
) : RecyclerView.Adapter<RegisterInterestKeysAdapter.KeysHolder>() {

    class KeysHolder(view: View, @JvmField val contentContainer: FlexboxLayout) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeysHolder {
        val view = activity.layoutInflater.inflate(R.layout.item_register_interest_keys_view, parent, false)
        // The page layout must contain content_container; otherwise creating the holder throws
        // with that id's name.
        val container = ViewFinder.findChildViewById(R.id.content_container, view) as FlexboxLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.content_container))
        return KeysHolder(view, container)
    }

    override fun onBindViewHolder(holder: KeysHolder, position: Int) {
        val container = holder.contentContainer
        val state = owner
        val category = items[position] as String
        val keys = state.interestData.getKeys(category)
        // The old chips are removed before the null check, so a category with no keys
        // ends up with an empty container instead of stale chips.
        container.removeAllViews()
        if (keys != null) {
            for (key in keys) {
                // Inflated with attachToRoot false, so addView below adds each chip exactly once,
                // using layout params from the FlexboxLayout.
                val chipRoot = LayoutInflater.from(activity).inflate(R.layout.item_profile_interest_key_view, container, false)
                // Each chip layout must hold key_textview. Its tag keeps the key that
                // onInterestClick reads back.
                val chip = ViewFinder.findChildViewById(R.id.key_textview, chipRoot) as TextView
                chip.tag = key
                chip.text = state.interestData.getKeyTitle(key)
                chip.isActivated = state.selectedInterests.contains(key)
                // The clicked view is the same TextView as chip, so the handler reads its tag and
                // toggles its activated state on one view.
                chip.setOnClickListener { onInterestClick(it, chip) }
                container.addView(chipRoot)
            }
        }
    }

    private fun onInterestClick(view: View, it: TextView) {
        val tag = view.tag as String
        val arrayList = owner.selectedInterests
        // A selected key is always removed, even at the cap, so a user with ten can still clear
        // chips. With ten selected, tapping an eleventh only shows the toast and changes nothing.
        if (arrayList.contains(tag)) {
            arrayList.remove(tag)
            it.isActivated = false
        } else if (arrayList.size < 10) {
            arrayList.add(tag)
            it.isActivated = true
        } else Toast.makeText(activity, R.string.ids_profile_00052, Toast.LENGTH_SHORT).show()
        // This runs after every tap, including one refused at the cap, so the fragment refreshes
        // even when the selection did not change.
        owner.refreshSelectedList()
    }
}
