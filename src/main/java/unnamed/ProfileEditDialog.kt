/*
 * Lets the user pick up to ten interests in a bottom sheet. A tabbed pager shows each category's
 * keys as chips, and a summary row lists the chosen ones. Chips call toggle, which edits items and
 * redraws the summary. Removing an entry from the summary redraws the summary and rebinds the
 * pages so the chip follows. The view lookup at construction must succeed before onCreate wires
 * the buttons and pages.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.google.android.material.tabs.TabLayoutMediator
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ProfileInterestData
import com.quaranex.meeff.model.User

/**
 * The profile editor's interest picker (dialog_profile_interest_edit, LazyInitializer's kind 23):
 * the chosen interests (at most ten, each with its remove control) over one tab per interest
 * category, whose keys ProfileInterestKeysAdapter shows as chips. Close, done and next are
 * DialogClickListener's kinds 0, 1 and 2: done hands [items] to the callback kept in [extra], next
 * does too and then starts the callback's next step (the purpose picker). [afterPurpose]: opened as
 * the purpose picker's next step, which has no next of its own.
 */
class ProfileEditDialog(
    @JvmField val activity: ProfileEditActivity,
    @JvmField val user: User,
    @JvmField val afterPurpose: Boolean,
    @JvmField val extra: ItemsCallback,
) : ExpandedBottomSheetDialog(activity, 6) {
    @JvmField val items: ArrayList<String> = user.interest
    @JvmField val interestData = ProfileInterestData(activity.remoteConfig)
    val binding: InterestEditBinding

    init {
        val view = layoutInflater.inflate(R.layout.dialog_profile_interest_edit, null, false)
        // Looks a view up by id and throws a NullPointerException naming the resource when the
        // view is absent, so a layout without an expected view fails at construction.
        fun <T : View> required(id: Int): T = ViewFinder.find(id, view) as T?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // bottom_layout is only checked for presence, and its result is not kept.
        required<View>(R.id.bottom_layout)
        binding = InterestEditBinding(view as FrameLayout, required(R.id.activated_container), required(R.id.activated_count_textview),
            required(R.id.activated_layout), required(R.id.close_view), required(R.id.done_view), required(R.id.next_textview),
            required(R.id.tablayout), required(R.id.viewpager))
        setContentView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.closeView.setOnClickListener(DialogClickListener(this, 0))
        binding.doneView.setOnClickListener(DialogClickListener(this, 1))
        binding.nextTextview.setOnClickListener(DialogClickListener(this, 2))
        binding.nextTextview.visibility = if (afterPurpose) View.GONE else View.VISIBLE
        // The pager gets its own list of the category keys, one page per key. The tab titles below
        // are looked up by the same position.
        binding.viewpager.adapter = ProfileInterestKeysAdapter(this, ArrayList<Any?>(interestData.categoryKey))
        // Pages change only through the tabs.
        binding.viewpager.isUserInputEnabled = false
        TabLayoutMediator(binding.tablayout, binding.viewpager) { tab, position ->
            tab.text = interestData.getCategoryTitle(interestData.categoryKey[position])
        }.attach()
        updateSelection()
    }

    /** A chip's key chosen or cleared (CardClickListener's kind 17): at most ten are chosen. */
    fun toggle(key: String): Boolean {
        // The return value becomes the chip's new activation: false after removing a chosen key,
        // false when refusing one, and true after adding one.
        if (items.remove(key)) {
            updateSelection()
            return false
        }
        // With ten chosen, an eleventh key is refused with a toast and its chip stays inactive, so
        // this method never grows the list past ten.
        if (items.size >= 10) {
            Toast.makeText(activity, R.string.ids_profile_00052, Toast.LENGTH_SHORT).show()
            return false
        }
        items.add(key)
        updateSelection()
        return true
    }

    /** The chosen interests' row: shown once one is chosen, with the count and one removable entry each. */
    fun updateSelection() {
        binding.activatedLayout.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        // The counter is items.size over ten, so three chosen shows "3/10".
        binding.activatedCountTextview.text = "${items.size}/10"
        // The rows are rebuilt from scratch on every call, so the summary always mirrors items in
        // order.
        binding.activatedContainer.removeAllViews()
        for (key in items) {
            val row = InterestActivatedViews.inflate(layoutInflater)!!
            // A key without a title falls back to the key itself.
            row.third.text = interestData.getKeyTitle(key) ?: key
            row.second.tag = key
            // FaceVerificationClickListener's kind 11: the entry's remove control clears its key.
            row.second.setOnClickListener {
                items.remove(key)
                updateSelection()
                // Chips set their activation only when tapped. The pages are rebound here so the
                // chip of a key removed from the summary turns inactive.
                binding.viewpager.adapter?.notifyDataSetChanged()
            }
            binding.activatedContainer.addView(row.first)
        }
    }
}
