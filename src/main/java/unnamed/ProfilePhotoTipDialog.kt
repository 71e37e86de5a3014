/*
 * Builds a bottom sheet of three fixed tip pages in a pager, with a tab indicator and a close
 * control, all during construction.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.kr.R

/**
 * The profile editor's photo guide (dialog_profile_photo_edit_tip; DialogHost's kind 1, split out
 * for ProfileEditClickListener2's kind 0): the three tip pages (MultiTypeAdapter's mode 3) over
 * their indicator, and close.
 */
class ProfilePhotoTipDialog(val activity: ProfileEditActivity) : ExpandedBottomSheetDialog(activity, 2) {
    init {
        val view = layoutInflater.inflate(R.layout.dialog_profile_photo_edit_tip, null, false)
        fun <T : View> required(id: Int): T = ViewFinder.find(id, view) as T?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val pager = required<ViewPager2>(R.id.view_pager)
        required<TextView>(R.id.close_textview).setOnClickListener { dismiss() }
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // The page count and order come from this array, so adding a layout here adds a page.
            val pages = intArrayOf(R.layout.item_profile_photo_edit_tips_first_view,
                R.layout.item_profile_photo_edit_tips_second_view, R.layout.item_profile_photo_edit_tips_third_view)

            override fun getItemCount() = pages.size

            // Each position is its own view type, so every page is inflated from its own layout
            // and a holder is never reused for another page.
            override fun getItemViewType(position: Int) = position

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(layoutInflater.inflate(pages[viewType], parent, false)) {}

            // The pages are static layouts, so there is nothing to bind.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // The tab configuration leaves the tabs blank; the mediator only makes the indicator track
        // the pager.
        TabLayoutMediator(required<TabLayout>(R.id.indicator), pager) { _, _ -> }.attach()
        setContentView(view)
    }
}
