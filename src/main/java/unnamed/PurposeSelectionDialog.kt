/*
 * A three-page bottom sheet for choosing a profile purpose. It keeps the choice in categoryId,
 * purposeKey and detailText, seeded from the user's purpose list. The inner StepsAdapter draws
 * every page from that state and redraws when chooseCategory calls notifyDataSetChanged. Page 0
 * picks a category and moves to page 1 when it has detail keys, otherwise to page 2. Page 1 picks
 * one detail key, and page 2 takes free text. submit builds the purpose list, passes it with the
 * text to callback.onResult and dismisses. For next it then calls callback.onComplete.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.ProfilePurposeData
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.SimpleTextWatcher

/**
 * The profile editor's purpose picker (dialog_profile_purpose_edit): three steps in a pager, as
 * ProfileListAdapter's kind 1 draws them. The first shows the purpose categories (a tap chooses
 * one and goes on to its details, or to the free text when it has none; FaceVerificationClickListener's
 * kind 12), the second the chosen category's details, the third the free text (1 to 150
 * characters). Confirm hands the text and the purposes (category id, then detail key) to
 * [callback].onResult and closes; next, shown while the user has no interests, does the same and
 * then asks the callback for its next step (onComplete: the interest picker).
 */
class PurposeSelectionDialog(
    @JvmField val activity: ProfileEditActivity,
    @JvmField val user: User,
    @JvmField val callback: ResultCallback2,
) : ExpandedBottomSheetDialog(activity, 6) {
    /**
     * Built once from the activity's remote config; every category and key lookup below goes
     * through it.
     */
    @JvmField val purposeData = ProfilePurposeData(activity.remoteConfig)
    /** The chosen category's id and detail key, and the free text of a category without details. */
    var categoryId: String? = user.purpose.getOrNull(0)
    /**
     * categoryId takes index 0 and purposeKey index 1 of user.purpose; with an empty or one-item
     * list, the missing values start as null.
     */
    var purposeKey: String? = user.purpose.getOrNull(1)
    /**
     * detailText always starts null, so the free-text page opens empty even if the user had a text
     * before.
     */
    var detailText: String? = null
    val pager: ViewPager2

    init {
        val view = layoutInflater.inflate(R.layout.dialog_profile_purpose_edit, null, false)
        // A missing viewpager fails while the dialog is being built, with the id's resource name.
        pager = ViewFinder.find(R.id.viewpager, view) as ViewPager2?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewpager))
        setContentView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With swiping off, pages change only through chooseCategory and the close buttons.
        pager.isUserInputEnabled = false
        pager.adapter = StepsAdapter()
    }

    /**
     * A category has details when its key maps to a non-empty key list; a null id has none.
     */
    private fun hasDetails(id: String?): Boolean = id != null && purposeData.getKeys(purposeData.getCategoryKey(id)).isNotEmpty()

    private fun chooseCategory(key: String) {
        val id = purposeData.getCategoryId(key)
        // Another category drops the details chosen for the old one.
        if (id != categoryId) {
            purposeKey = null
            detailText = null
        }
        categoryId = id
        // Every page is redrawn so that page 0's cells and buttons and page 1's details match the
        // new category before the next page shows.
        pager.adapter!!.notifyDataSetChanged()
        // The false turns off the scroll animation. Example: a category with keys goes to page 1,
        // and one with none goes to page 2.
        pager.setCurrentItem(if (hasDetails(id)) 1 else 2, false)
    }

    private fun submit(next: Boolean) {
        // Without a category nothing is sent and the dialog stays open.
        val id = categoryId ?: return
        val purposes = arrayListOf(id)
        purposeKey?.let { purposes.add(it) }
        // Text is sent only for a category without details; otherwise null goes out even if
        // detailText holds an old value. Example: an id with keys and key k sends (null, [id, k]),
        // while an id without keys sends (detailText, [id]).
        callback.onResult(if (hasDetails(id)) null else detailText, purposes)
        dismiss()
        // onComplete runs after dismiss, so the callback's next step starts once this sheet is
        // closing.
        if (next) callback.onComplete()
    }

    private inner class StepsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * One layout for each page, in page order 0, 1 and 2.
         */
        private val layouts = intArrayOf(R.layout.item_profile_purpose_first_step_view,
            R.layout.item_profile_purpose_second_step_view, R.layout.item_profile_purpose_third_step_view)

        override fun getItemCount() = 3

        /**
         * The view type equals the position, so onCreateViewHolder picks layouts[viewType] and
         * each page gets its own layout.
         */
        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(layoutInflater.inflate(layouts[viewType], parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView
            // Every page layout must contain close_view, or setOnClickListener below throws on
            // null.
            val close = view.findViewById<View>(R.id.close_view)
            val cells = ArrayList<TextView>()
            for (id in intArrayOf(R.id.purpose_0_textview, R.id.purpose_1_textview, R.id.purpose_2_textview,
                    R.id.purpose_3_textview, R.id.purpose_4_textview, R.id.purpose_5_textview)) {
                // Cells that a page's layout lacks are skipped, so cells can hold fewer than six.
                view.findViewById<TextView>(id)?.let { cells.add(it) }
            }
            when (position) {
                0 -> {
                    close.setOnClickListener { dismiss() }
                    val confirm = view.findViewById<TextView>(R.id.confirm_view)
                    // Confirm and next need a chosen category. They take their state at bind time,
                    // and chooseCategory's notifyDataSetChanged rebinds them.
                    confirm.isEnabled = categoryId != null
                    confirm.setOnClickListener { submit(false) }
                    val next = view.findViewById<TextView>(R.id.next_textview)
                    // next shows only while the user has no interests, because it also runs
                    // onComplete.
                    next.visibility = if (user.interest.isEmpty()) View.VISIBLE else View.GONE
                    next.isEnabled = categoryId != null
                    next.setOnClickListener { submit(true) }
                    // Six cells; those past the categories stay hidden.
                    for ((index, cell) in cells.withIndex()) {
                        val key = purposeData.categoryKey.getOrNull(index)
                        cell.visibility = if (key == null) View.INVISIBLE else View.VISIBLE
                        if (key == null) continue
                        cell.tag = key
                        // Spaces become line breaks so that a multi-word title wraps inside its
                        // cell; a null title leaves the cell blank.
                        cell.text = purposeData.getCategoryTitle(key)?.replace(" ", "\n")
                        // A cell is marked when its category's id equals the current categoryId.
                        cell.isActivated = categoryId == purposeData.getCategoryId(key)
                        cell.setOnClickListener { chooseCategory(key) }
                    }
                }
                1 -> {
                    // Close goes back to page 0 instead of dismissing, and the chosen values are
                    // kept.
                    close.setOnClickListener { pager.currentItem = 0 }
                    val confirm = view.findViewById<TextView>(R.id.confirm_textview)
                    // Without a category the key list is empty and every cell is hidden.
                    val keys = categoryId?.let { purposeData.getKeys(purposeData.getCategoryKey(it)) } ?: arrayListOf()
                    for ((index, cell) in cells.withIndex()) {
                        val key = keys.getOrNull(index)
                        cell.visibility = if (key == null) View.INVISIBLE else View.VISIBLE
                        if (key == null) continue
                        cell.text = purposeData.getKeyTitle(key)
                        cell.isActivated = purposeKey == key
                        // KeyClickListener's kind 10: one detail is chosen at a time.
                        cell.setOnClickListener {
                            purposeKey = key
                            // Every cell on this page is re-marked, so only the tapped one stays
                            // activated without a full redraw.
                            cells.forEach { it.isActivated = it == cell }
                            confirm.isEnabled = true
                        }
                    }
                    // Confirm starts enabled only if a detail is already chosen, for example one
                    // from the user's saved purpose.
                    confirm.isEnabled = purposeKey != null
                    confirm.setOnClickListener { submit(false) }
                }
                else -> {
                    close.setOnClickListener { pager.currentItem = 0 }
                    val confirm = view.findViewById<TextView>(R.id.confirm_textview)
                    val edit = view.findViewById<TextInputEditText>(R.id.text_input_edit_text)
                    val overflow = view.findViewById<TextView>(R.id.counter_overflow_textview)
                    // TaggedTextWatcher's kind 6: past 150 characters the field is marked.
                    edit.addTextChangedListener(object : SimpleTextWatcher() {
                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                            // Example: 151 characters activate the layout and show the overflow
                            // text; 150 or fewer clear both.
                            view.findViewById<TextInputLayout>(R.id.text_intput_layout).isActivated = s != null && s.length > 150
                            overflow.isGone = s == null || s.length <= 150
                        }
                    })
                    // The field starts from detailText, so returning to this page shows the last
                    // kept text; null leaves it empty.
                    edit.setText(detailText)
                    // CardClickListener's kind 18: the text is kept when it has 1 to 150 characters.
                    confirm.setOnClickListener {
                        val text = edit.text.toString()
                        // Confirm stays enabled here and the length is checked on tap. Over 150 or
                        // empty each shows a toast, keeps no text and leaves the sheet open.
                        when {
                            text.length > 150 -> Toast.makeText(activity, R.string.ids_profile_00079, Toast.LENGTH_SHORT).show()
                            text.isEmpty() -> Toast.makeText(activity, R.string.ids_profile_00054, Toast.LENGTH_SHORT).show()
                            else -> {
                                // The text is stored before submit, which sends it because this
                                // page is reached only through a category without details.
                                detailText = text
                                submit(false)
                            }
                        }
                    }
                }
            }
        }
    }
}
