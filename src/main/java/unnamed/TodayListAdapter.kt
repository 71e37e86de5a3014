/*
 * Turns the fragment's list of TodayItem rows into view holders. getItemViewType maps each subtype
 * to 0 to 3, and onCreateViewHolder inflates the matching layout and builds its binding.
 * onBindViewHolder hands only the position to the holder's own onBindViewHolder. The items list is
 * used as passed in, so the owner must notify the adapter after changing it. Holders on screen are
 * tracked through the attach and detach callbacks. bindRemainingTime sets a card's countdown or
 * new label from the user in the label's tag.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.activity.TodayBiddingActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseData
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.ChatRoom
import com.quaranex.meeff.model.ProfilePurposeData
import com.quaranex.meeff.model.TodayUser
import com.quaranex.meeff.model.Visitor
import com.quaranex.meeff.util.DateUtil
import com.quaranex.meeff.util.DynamicResFinder
import com.quaranex.meeff.util.SizeUtil
import com.quaranex.meeff.util.loadUserSmallCirclePhoto
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import java.util.Objects


/**
 * The Today tab's list (ProfileListAdapter's kind 3): the rows TodayItems groups today's users
 * into (the top three, pairs, threes, the closing row), kept by reference from the fragment; the
 * attached rows are kept in holders so their timers can be refreshed. Its last row asks the view
 * model for the next page through the listener.
 */
class TodayListAdapter(
    @JvmField val fragment: TodayFragment,
    @JvmField val activity: MainActivity,
    @JvmField var items: ArrayList<Any>,
    @JvmField var viewModelSource: TodayListListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holders whose views are attached to the window: added in onViewAttachedToWindow and removed
     * in onViewDetachedFromWindow, so the list holds only rows on screen. Its element type is Any,
     * so readers have to cast back to BaseViewHolder.
     */
    @JvmField
    var holders = ArrayList<Any>()

    /**
     * items is read on every call, and it is a var that can be replaced. RecyclerView sees a
     * changed size only after the owner notifies the adapter.
     */
    override fun getItemCount(): Int = items.size

    // The when over TodayItem lists every subtype with no else, so a new subtype has to be given a
    // view type here and a layout in onCreateViewHolder.
    override fun getItemViewType(position: Int): Int = when (items[position] as TodayItem) {
        is TodayTopTierItem -> 0
        is TodaySecondTierItem -> 1
        is TodayEtcTierItem -> 2
        is TodayDummyItem -> 3
    }

    /**
     * The cast needs every holder from onCreateViewHolder to be a BaseViewHolder. Binding is left
     * to the holder, which gets only the position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).onBindViewHolder(position)
    }

    /**
     * Every branch inflates with the parent and attachToRoot false, so the row keeps its layout
     * params from XML while RecyclerView does the attaching.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        // Today view types follow getItemViewType: 0 top tier, 1 second tier, 2 other
        // tiers, 3 dummy.
        if (viewType == 0) {
            // Only the second and third slots have an empty text view and a slot layout of their
            // own; the first slot has neither.
            val view = fragment.layoutInflater.inflate(R.layout.item_today_top_tier_user, parent, false)
            var missingId = R.id.first_age_gender_textview
            // Each lookup leaves the run block as soon as a child is missing, with
            // missingId set to that child, and the throw after the block reports it.
            run {
                // Within each slot the ids are looked up in alphabetical order, first slot, then
                // second, then third. The order only decides which id a failure reports.
                val firstAgeGenderView = ViewFinder.findChildViewById(R.id.first_age_gender_textview, view) as TextView? ?: return@run
                missingId = R.id.first_cardview
                val firstCardView = ViewFinder.findChildViewById(R.id.first_cardview, view) as CardView? ?: return@run
                missingId = R.id.first_flag_imageview
                val firstFlagView = ViewFinder.findChildViewById(R.id.first_flag_imageview, view) as ImageView? ?: return@run
                missingId = R.id.first_fv_label
                // Labels typed as plain View need no cast, only the null check.
                val firstFvLabel: View = ViewFinder.findChildViewById(R.id.first_fv_label, view) ?: return@run
                missingId = R.id.first_like_imageview
                val firstLikeView = ViewFinder.findChildViewById(R.id.first_like_imageview, view) as ImageView? ?: return@run
                missingId = R.id.first_name_textview
                val firstNameView = ViewFinder.findChildViewById(R.id.first_name_textview, view) as TextView? ?: return@run
                missingId = R.id.first_new_label
                val firstNewLabel: View = ViewFinder.findChildViewById(R.id.first_new_label, view) ?: return@run
                missingId = R.id.first_photo_imageview
                val firstPhotoView = ViewFinder.findChildViewById(R.id.first_photo_imageview, view) as ImageView? ?: return@run
                missingId = R.id.first_time_textview
                val firstTimeView = ViewFinder.findChildViewById(R.id.first_time_textview, view) as TextView? ?: return@run
                missingId = R.id.first_voice_label
                val firstVoiceLabel: View = ViewFinder.findChildViewById(R.id.first_voice_label, view) ?: return@run
                missingId = R.id.second_age_gender_textview
                val secondAgeGenderView = ViewFinder.findChildViewById(R.id.second_age_gender_textview, view) as TextView? ?: return@run
                missingId = R.id.second_cardview
                val secondCardView = ViewFinder.findChildViewById(R.id.second_cardview, view) as CardView? ?: return@run
                missingId = R.id.second_empty_textview
                // A found view of another type makes this cast throw ClassCastException, so it
                // never reaches the missing-id report.
                val secondEmptyView = ViewFinder.findChildViewById(R.id.second_empty_textview, view) as TextView? ?: return@run
                missingId = R.id.second_flag_imageview
                val secondFlagView = ViewFinder.findChildViewById(R.id.second_flag_imageview, view) as ImageView? ?: return@run
                missingId = R.id.second_fv_label
                val secondFvLabel: View = ViewFinder.findChildViewById(R.id.second_fv_label, view) ?: return@run
                missingId = R.id.second_layout
                val secondLayout = ViewFinder.findChildViewById(R.id.second_layout, view) as FrameLayout? ?: return@run
                missingId = R.id.second_like_imageview
                val secondLikeView = ViewFinder.findChildViewById(R.id.second_like_imageview, view) as ImageView? ?: return@run
                missingId = R.id.second_name_textview
                val secondNameView = ViewFinder.findChildViewById(R.id.second_name_textview, view) as TextView? ?: return@run
                missingId = R.id.second_new_label
                val secondNewLabel: View = ViewFinder.findChildViewById(R.id.second_new_label, view) ?: return@run
                missingId = R.id.second_photo_imageview
                val secondPhotoView = ViewFinder.findChildViewById(R.id.second_photo_imageview, view) as ImageView? ?: return@run
                missingId = R.id.second_time_textview
                val secondTimeView = ViewFinder.findChildViewById(R.id.second_time_textview, view) as TextView? ?: return@run
                missingId = R.id.second_voice_label
                val secondVoiceLabel: View = ViewFinder.findChildViewById(R.id.second_voice_label, view) ?: return@run
                missingId = R.id.third_age_gender_textview
                val thirdAgeGenderView = ViewFinder.findChildViewById(R.id.third_age_gender_textview, view) as TextView? ?: return@run
                missingId = R.id.third_cardview
                val thirdCardView = ViewFinder.findChildViewById(R.id.third_cardview, view) as CardView? ?: return@run
                missingId = R.id.third_empty_textview
                val thirdEmptyView = ViewFinder.findChildViewById(R.id.third_empty_textview, view) as TextView? ?: return@run
                missingId = R.id.third_flag_imageview
                val thirdFlagView = ViewFinder.findChildViewById(R.id.third_flag_imageview, view) as ImageView? ?: return@run
                missingId = R.id.third_fv_label
                val thirdFvLabel: View = ViewFinder.findChildViewById(R.id.third_fv_label, view) ?: return@run
                missingId = R.id.third_layout
                val thirdLayout = ViewFinder.findChildViewById(R.id.third_layout, view) as FrameLayout? ?: return@run
                missingId = R.id.third_like_imageview
                val thirdLikeView = ViewFinder.findChildViewById(R.id.third_like_imageview, view) as ImageView? ?: return@run
                missingId = R.id.third_name_textview
                val thirdNameView = ViewFinder.findChildViewById(R.id.third_name_textview, view) as TextView? ?: return@run
                missingId = R.id.third_new_label
                val thirdNewLabel: View = ViewFinder.findChildViewById(R.id.third_new_label, view) ?: return@run
                missingId = R.id.third_photo_imageview
                val thirdPhotoView = ViewFinder.findChildViewById(R.id.third_photo_imageview, view) as ImageView? ?: return@run
                missingId = R.id.third_time_textview
                val thirdTimeView = ViewFinder.findChildViewById(R.id.third_time_textview, view) as TextView? ?: return@run
                missingId = R.id.third_voice_label
                val thirdVoiceLabel: View = ViewFinder.findChildViewById(R.id.third_voice_label, view) ?: return@run
                // The root must be a LinearLayout, or this cast throws. The 34 child views are
                // passed in lookup order: ten for the first slot and twelve each for the second
                // and third.
                val binding = TopTierUserBinding(
                    view as LinearLayout, firstAgeGenderView, firstCardView, firstFlagView,
                    firstFvLabel, firstLikeView, firstNameView, firstNewLabel, firstPhotoView,
                    firstTimeView, firstVoiceLabel, secondAgeGenderView, secondCardView, secondEmptyView,
                    secondFlagView, secondFvLabel, secondLayout, secondLikeView, secondNameView,
                    secondNewLabel, secondPhotoView, secondTimeView, secondVoiceLabel, thirdAgeGenderView,
                    thirdCardView, thirdEmptyView, thirdFlagView, thirdFvLabel, thirdLayout,
                    thirdLikeView, thirdNameView, thirdNewLabel, thirdPhotoView, thirdTimeView,
                    thirdVoiceLabel
                )
                // This return leaves onCreateViewHolder itself, not just the run block, so the
                // throw below runs only after a return@run.
                return TodayRowViewHolder(this, binding)
            }
            // Reached only when a lookup in the run block found nothing; missingId then holds that
            // child's id.
            ErrorHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else if (viewType == 1) {
            // Each card slot is an included layout bound by TodayCellBinding.bind. If a child of
            // that card is missing, bind throws its own NullPointerException before this method
            // checks the next slot.
            val view = fragment.layoutInflater.inflate(R.layout.item_today_second_tier_row, parent, false)
            // This starts out as item2 because a missing item1 overwrites it below;
            // reaching the throw with item1 present means item2 was the one missing.
            var missingId = R.id.item2
            val itemView1: View? = ViewFinder.findChildViewById(R.id.item1, view)
            if (itemView1 != null) {
                val item1 = TodayCellBinding.bind(itemView1)
                val itemView2: View? = ViewFinder.findChildViewById(R.id.item2, view)
                if (itemView2 != null) {
                    val item2 = TodayCellBinding.bind(itemView2)
                    // The cards list keeps row order, item1 before item2.
                    val binding = TodayCellRowBinding(view as LinearLayout, listOf(item1, item2))
                    return TodayRowViewHolder(this, binding)
                }
            } else {
                missingId = R.id.item1
            }
            ErrorHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else if (viewType == 2) {
            // Same scheme as the second tier with a third slot: a row of three needs item1, item2
            // and item3.
            val view = fragment.layoutInflater.inflate(R.layout.item_today_etc_tier_row, parent, false)
            // If item1 and item2 are present but item3 is not, missingId becomes item3
            // before the shared throw below.
            var missingId = R.id.item2
            // If item1 is missing, item1 is reported and the other slots are not looked up. If
            // item1 is found but item2 is missing, the starting value item2 is reported.
            val itemView1: View? = ViewFinder.findChildViewById(R.id.item1, view)
            if (itemView1 != null) {
                val item1 = TodayCellBinding.bind(itemView1)
                val itemView2: View? = ViewFinder.findChildViewById(R.id.item2, view)
                if (itemView2 != null) {
                    val item2 = TodayCellBinding.bind(itemView2)
                    val itemView3: View? = ViewFinder.findChildViewById(R.id.item3, view)
                    if (itemView3 != null) {
                        val item3 = TodayCellBinding.bind(itemView3)
                        val binding = TodayCellRowBinding(view as LinearLayout, listOf(item1, item2, item3))
                        return TodayRowViewHolder(this, binding)
                    }
                    missingId = R.id.item3
                }
            } else {
                missingId = R.id.item1
            }
            ErrorHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        } else {
            // Any view type other than 0, 1 or 2 lands here, so an unknown type gets the dummy row
            // rather than an error.
            val view = fragment.layoutInflater.inflate(R.layout.item_today_dummy, parent, false)
            if (view != null) {
                // The dummy layout's root must be a FrameLayout, or this cast throws
                // ClassCastException.
                val binding = view as FrameLayout
                holder = TodayDummyViewHolder(this, binding)
            } else {
                ErrorHelper.throwNullPointer("rootView")
            }
        }
        // Only the dummy branch sets holder. If ErrorHelper.throwNullPointer returns instead of
        // throwing, holder is still null here and the !! throws a NullPointerException anyway.
        return holder!!
    }

    /**
     * RecyclerView calls this as a row's view joins the window. Adding the holder here and
     * removing it on detach keeps holders limited to visible rows, so going over every entry
     * touches no off-screen row.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holders.add(holder as BaseViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // remove compares by equals and drops the first match; a holder that was never added
        // leaves the list unchanged.
        holders.remove(holder as BaseViewHolder)
    }

    companion object {
        /** A Today row's countdown or its new label, from the TodayUser in the label's tag. */
        @JvmStatic
        fun bindRemainingTime(remainingTimeView: TextView?, newLabelView: View) {
            // as? yields null for a missing tag or a tag of another type. That takes the last
            // branch and hides both views.
            val user = newLabelView.tag as? TodayUser

            // A null createAt, which todayUsers gives for an absent or empty date, is handled like
            // a missing user.
            if (user != null && user.createAt != null) {
                // Within 30 minutes of creation the user gets the new label instead of the
                // remaining time; after that the remaining time is shown and the label is hidden.
                if (user.isWithin30Minutes()) {
                    // Only the visibility changes here; the time view keeps its last text while it
                    // is hidden.
                    remainingTimeView?.visibility = View.GONE
                    newLabelView.visibility = View.VISIBLE
                } else {
                    // A null remainingTimeView is skipped, and the new label is still hidden.
                    if (remainingTimeView != null) {
                        // The text comes from getRemainingTime on every call, so calling this
                        // again for the same view updates the countdown.
                        remainingTimeView.text = user.getRemainingTime()
                        remainingTimeView.visibility = View.VISIBLE
                    }
                    newLabelView.visibility = View.GONE
                }
            } else {
                // Both views are reused across users, so without setting both to GONE a row would
                // keep the countdown or label of the user bound to it before.
                remainingTimeView?.visibility = View.GONE
                newLabelView.visibility = View.GONE
            }
        }
    }
}
