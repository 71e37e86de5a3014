/*
 * Routes ViewPager2 page events to screen-specific UI updates, with the byte tag choosing both the
 * branch and the type that target is cast to. Tag 1 is a fan-out that relays every event, in list
 * order, to the callbacks held in an ArrayList. The other tags change views directly: they toggle
 * next and done buttons, fade badges, rotate an icon, or set a page indicator text. Tags 8 and 10
 * share state with their target through its autoScrollJob field, which is started when scrolling
 * goes idle and cancelled when the user drags. A tag paired with a target of the wrong type fails
 * with a ClassCastException on the first event that reaches its branch.
 */
package unnamed

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2

import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.ui.common.ext.aoRepeatOnStarted

import com.google.android.material.tabs.TabLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceFragment
import com.quaranex.meeff.feature.blindmatch.model.BlindMatchUserData
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationTermsFragment
import com.quaranex.meeff.feature.vibemeet.activity.VibeMeetActivity
import com.quaranex.meeff.kr.R

import java.util.ArrayList
import java.util.ConcurrentModificationException

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Page change callback whose behaviour is picked by [tag] for the given [target].
class MultiPageChangeListener(val target: Any, val tag: Byte): ViewPager2.OnPageChangeCallback() {

    // Composite callback that forwards every event to the callbacks in its list.
    constructor(): this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 1)
    /**
     * Tags 1, 2, 6, 8 and 10 have branches here; any other tag goes only to the base callback.
     */
    override fun onPageScrollStateChanged(state: Int) {

        when(tag) {
            1.toByte() -> {
                // Unchecked cast, so the list for tag 1 must hold only page change callbacks.
                val t: ArrayList<ViewPager2.OnPageChangeCallback> = target as ArrayList<ViewPager2.OnPageChangeCallback>
                try {

                    for (i in 0 until t.size)
                        t[i].onPageScrollStateChanged(state)
                }
                catch (e: ConcurrentModificationException) {

                    // A ConcurrentModificationException thrown during the relay is passed to
                    // ExceptionHelper.fail with this message, keeping the original exception as
                    // the cause.
                    ExceptionHelper.fail("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }

            2.toByte() -> {
                super.onPageScrollStateChanged(state)

                val t = target as FaceTalkUserActivity

                // Only holders of type FaceTalkUserViewHolder are touched, and any other holders
                // in the list are skipped.
                for (holder in t.userAdapter.holders) {

                    if (holder is FaceTalkUserViewHolder) {

                        val faceTalkRequestAdapter = holder
                        val view: ImageView = faceTalkRequestAdapter.binding.badgeImage as ImageView
                        // Hidden badges are left alone; visible ones stay fully opaque while idle
                        // (state 0) and drop to 0.2 alpha while dragging (1) or settling (2).
                        if (view.isVisible) {
                            if (state == 0) {
                                view.alpha = 1.0f
                            } else {
                                view.alpha = 0.2f
                            }
                        }
                    }
                }
            }

            6.toByte() -> {

                val t = target as PageChangeHandler
                // Tag 6 makes the same update(false) call for scroll state changes and for page
                // selections.
                t.update(false)
            }

            8.toByte() -> {

                val t: NormalListFragment = target as NormalListFragment

                super.onPageScrollStateChanged(state)

                // The settling state (2) matches neither branch, so any running auto-scroll
                // continues while the pager snaps.
                when(state) {
                    // IDLE
                    0 -> {
                        t.startAutoScroll()
                    }

                    // DRAGGING
                    1 -> {
                        // Clearing the field after cancel means the fragment no longer holds the
                        // dead job.
                        t.autoScrollJob?.cancel(null)
                        t.autoScrollJob = null
                    }
                }
            }

            10.toByte() -> {
                val t: PopupViewModelHolder = target as PopupViewModelHolder

                super.onPageScrollStateChanged(state)

                when(state) {
                    ViewPager2.SCROLL_STATE_IDLE -> {

                        // The null check stops repeated idle events from starting a second loop
                        // next to one that is already running.
                        if (t.autoScrollJob == null) {

                            // The returned job is stored so that the dragging branch below can
                            // cancel it.
                            t.autoScrollJob = t.aoRepeatOnStarted {
                                while (true) {

                                    delay(3000L)

                                    val pager = t.binding.viewPager as ViewPager2
                                    // The index only grows and is never wrapped here, so the pager
                                    // adapter must have items beyond the visible count; the
                                    // indicator in onPageSelected reduces the position modulo the
                                    // list size.
                                    pager.setCurrentItem(pager.currentItem + 1, true)
                                }
                            }
                        }
                    }

                    ViewPager2.SCROLL_STATE_DRAGGING -> {

                        // Cancelling and nulling the job means the next idle state starts a fresh
                        // loop, which waits a full 3000 ms before it advances.
                        t.autoScrollJob?.cancel()
                        t.autoScrollJob = null
                    }
                }
            }

            else -> super.onPageScrollStateChanged(state)
        }
    }

    /**
     * Tags 0 to 13 each have a branch; any other tag does nothing.
     */
    override fun onPageSelected(position: Int) {

        when(tag) {

            0.toByte() -> {

                val t = target as BlindMatchChoiceFragment
                t.apply {

                    userPagerAdapter?.also { adapter ->

                        val item = (adapter.items as List<BlindMatchUserData>).getOrNull(position)
                        item?.also {

                            val choiceViewModel = viewModel
                            val userId = item.userId
                            // selectUser runs in the view model's scope, so the title below is set
                            // without waiting for it to finish.
                            choiceViewModel.viewModelScope.launch {

                                choiceViewModel.selectUser(userId)
                            }

                            (viewBinding.titleText as TextView).text = getString(
                                R.string.ids_blind_match_00222,
                                item.displayName
                            )
                        }

                    }
                }
            }

            1.toByte() -> {
                val t: ArrayList<ViewPager2.OnPageChangeCallback> = target as ArrayList<ViewPager2.OnPageChangeCallback>
                try {

                    for (i in 0 until t.size)
                        t[i].onPageSelected(position)
                }
                catch (e: ConcurrentModificationException) {

                    ExceptionHelper.fail("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }

            2.toByte() -> {

                val t: FaceTalkUserActivity = target as FaceTalkUserActivity
                (t.binding.tabLayout as TabLayout).isGone = position == 0
            }

            3.toByte() -> {

                val t: AppDialog = target as AppDialog
                // On the last page, next is hidden and done is shown; every earlier page shows the
                // reverse.
                val isLastPage = position == CollectionOverflowHelper.lastIndex(t.pages as List<Any>)
                val adapter = t.binding as PhotoRowBinding

                (adapter.nextButton as TextView).isGone = isLastPage
                ((t.binding as PhotoRowBinding).doneButton as TextView).isGone = !isLastPage
            }

            4.toByte() -> {
                val t = target as PopupViewModelHolder2

                t.binding.run {

                    (nextButton as TextView).isGone = position == 2
                    (doneButton as TextView).isGone = position != 2
                }
            }

            5.toByte() -> {

                val t: FaceVerificationTermsFragment = target as FaceVerificationTermsFragment

                (t.viewBinding.labelView as TextView).text = t.getString(
                    when(position) {
                        0 -> R.string.btn_next
                        else -> R.string.ids_renewal_01332
                    }
                )
            }

            6.toByte() -> {

                val t = target as PageChangeHandler
                t.update(false)
            }

            7.toByte() -> {
                val t = target as TabHostFragment
                // The status bar style is reset on every page except 3; the safe cast skips this
                // when the activity is missing or is not a BaseActivity.
                if (position != 3) {


                    (t.activity as? BaseActivity)?.setStatusBarStyle(false)
                }

                // The tab selection is updated for every page, and page 0 also refreshes its view
                // model; reading viewModelLazy.value creates that model if it does not exist yet.
                t.updateTabSelection()

                if (position == 0) {

                    t.viewModelLazy.value.refresh()
                }
            }

            9.toByte() -> {

                val t = target as GuidePagerController
                t.binding.run {
                    
                    // The last guide page shows only done, and every other page shows next and
                    // skip.
                    when(position == CollectionOverflowHelper.lastIndex(GuidePagerController.pages)) {
                        true -> {
                            
                            (nextButton as TextView).isGone = true
                            
                            (skipButton as TextView).isGone = true
                            (doneButton as TextView).isGone = false
                        }
                        
                        false -> {
                            (nextButton as TextView).isGone = false
                            
                            (skipButton as TextView).isGone = false
                            (doneButton as TextView).isGone = true
                        }
                    }
                }
            }
            10.toByte() -> {

                val t: PopupViewModelHolder = target as PopupViewModelHolder

                val r = t.binding

                val length = t.pagerAdapter.currentList.size

                // With zero or one item the indicator label is hidden.
                if (length <= 1) {

                    (r.labelView as AOTextView).isGone = true
                }
                else {

                    // Maps the position onto the list so the shown index repeats; for example, 5
                    // items at position 12 give idx 2, which is shown as "3" of 5.
                    val idx = run {

                        if (t.pagerAdapter.currentList.size > 1)
                            position % t.pagerAdapter.currentList.size
                        else 0
                    }

                    val text = t.getString(
                        R.string.ao_popup_indicator,
                        idx + 1,
                        t.pagerAdapter.currentList.size
                    )

                    val spanText = SpannableString(text)
                    val targetText = "/"

                    // Only the first "/" in the formatted text is coloured, and if the string has
                    // no slash it keeps its default colour.
                    val index = text.indexOf(targetText)
                    if (index != -1) {
                        val color = t.requireContext().getColor(R.color.ao_text_describe)


                        spanText.setSpan(
                            ForegroundColorSpan(color),
                            index, index + targetText.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // A height of 0 or less means the label has not been laid out yet, so the text
                    // is set on the next global layout; the listener removes itself so that this
                    // happens only once.
                    if ((t.binding.labelView as AOTextView).height <= 0) {

                        (t.binding.labelView as AOTextView).viewTreeObserver.addOnGlobalLayoutListener(
                            object: ViewTreeObserver.OnGlobalLayoutListener {

                                override fun onGlobalLayout() {

                                    (t.binding.labelView as AOTextView).viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    (t.binding.labelView as AOTextView).text = spanText
                                }
                            }
                        )
                    }
                    else {

                        (t.binding.labelView as AOTextView).text = spanText
                    }
                }
            }


            11.toByte() -> {
                val t = target as VibeMeetActivity
                // Each selection of page 1 sends a history read request, reloads the history and
                // logs the vibemeet_missed event, so returning to the page repeats all three.
                if(position == 1) {
                    val callback = HistoryCountCallback(t.viewModel, 1)
                    RestClient.send(
                        "/facetalk/vibemeet/history/read/v1",
                        RequestParams(),
                        callback, true
                    )

                    t.refreshHistory()
                    t.logEvent(Bundle(), "vibemeet_missed")
                }
            }

            12.toByte() -> {

                val t: VisitorDashboardFragment = target as VisitorDashboardFragment

                val visitorHandler = GlobalApplication.instance.visitorHandler
                // The !! throws if visitorHandler is null; the badge count is the item count plus
                // the promotion count.
                var visitCnt = visitorHandler!!.getItemCount()
                visitCnt += visitorHandler.getPromotionCount()

                (t.viewBinding.countBadge as TextView).isGone = visitCnt <= 0 || position != 0
            }


            13.toByte() -> {
                val t = target as PagerBindingHolder
                (t.binding as ViewTriple).run {

                    (thirdView as TextView).isGone = position == 2
                    (secondView as TextView).isGone = position != 2
                }
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

        // Only tags 1 and 2 have branches here, and every other tag goes to the base callback.
        when(tag) {
            1.toByte() -> {
                val t: ArrayList<ViewPager2.OnPageChangeCallback> = target as ArrayList<ViewPager2.OnPageChangeCallback>
                try {

                    for (i in 0 until t.size)
                        t[i].onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
                catch (e: ConcurrentModificationException) {

                    ExceptionHelper.fail("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }

            2.toByte() -> {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                // While scrolling from page 0 to page 1, the offset from 0 to 1 maps to a rotation
                // of 0 to 90 degrees, so 0.5 gives 45; once past page 0 the icon keeps its last
                // angle.
                if (position == 0) {

                    val t = target as FaceTalkUserActivity
                    (t.binding.toggleIcon as ImageView).rotation =
                        positionOffset * 90.0f
                }
            }
            else -> super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }
    }
}
