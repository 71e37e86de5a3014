/*
 * Routes ViewPager2 page callbacks to one of three behaviours chosen by the kind byte: the explore
 * card pager, the face-verification match pager, or a per-child page transform driven through a
 * layout manager. host and target are untyped, and each branch casts them to what it needs, so
 * pairing a kind with the wrong objects fails with a ClassCastException at the first callback. For
 * the explore pager, scroll-state changes and selection hide overlay views and re-show them for
 * the user at the current item. Selection also records the answer for the card just left and then
 * clears the fragment's pending flags. For the face-verification pager, the action button is
 * disabled while pages scroll and re-enabled on selection.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.appsflyer.AppsFlyerLib
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.feature.faceverification.activity.FaceVerificationMatchActivity
import com.quaranex.meeff.feature.hotpick.activity.HotPickMainActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.HotPickUserHandler
import java.util.HashMap

class MultiPageListener : ViewPager2.OnPageChangeCallback {
    companion object {
        /**
         * Selects the transform branch and is set by the one-argument constructor.
         */
        private const val PAGE_TRANSFORM: Byte = 2
        private const val ON_PAGE_SELECTED: Byte = 1
        private const val ON_PAGE_SCROLL_STATE_CHANGED: Byte = 0
    }
    val kind : Byte
    /**
     * Mutable, so an object can be attached after construction; the transform branch acts only
     * while host holds a PagePositionTransformer.
     */
    var host : Any?
    val target : Any?

    constructor(kind : Byte, host : KeyEvent.Callback?, target : Any?) : super() {
        this.kind = kind
        this.target = target
        this.host = host
    }

    /**
     * Transform mode starts with no host, so onPageScrolled does nothing until host is assigned.
     */
    constructor(target : PagerLayoutManager?) : super() {
        this.host = null
        this.target = target
        this.kind = PAGE_TRANSFORM
    }


    private fun reservedFirst(i : Int) {
    }
    private fun reservedSecond(i : Int) {
    }

    /**
     * Kind ON_PAGE_SCROLL_STATE_CHANGED expects target to be an ExploreFragment and host its
     * ViewPager2.
     */
    override fun onPageScrollStateChanged(i : Int) {
        when(kind) {
            ON_PAGE_SCROLL_STATE_CHANGED -> {

                val binding : ExploreBinding
                val exploreFragment : ExploreFragment
                exploreFragment = target as ExploreFragment

                binding = exploreFragment.viewBinding
                // Overlays are hidden on every state change, including the start of a drag, so
                // they are not left showing over a moving card.
                binding.vibeMeetLabel.visibility = View.GONE
                exploreFragment.viewBinding.noticeView.visibility = View.GONE
                exploreFragment.viewBinding.tooltipView.visibility = View.GONE

                var user : User? = null
                // State 0 is ViewPager2's idle state. Only then is the label restored for the page
                // that settled, and the like button is disabled when that user carries the
                // special-like label.
                if (i == 0) {
                    if (exploreFragment.adapter != null) {
                        user = exploreFragment.adapter!!.getUserAt((host as ViewPager2).currentItem)
                    }

                    if (user != null) {
                        exploreFragment.viewBinding.vibeMeetLabel.visibility = if (user.hasActiveVibeMeetLabel()) View.VISIBLE else View.GONE
                        exploreFragment.viewBinding.likeButton.isEnabled = !user.hasActiveExploreSpecialLikeLabel()
                    }
                }

            }
            PAGE_TRANSFORM -> {
            }

            else -> super.onPageScrollStateChanged(i)
        }

    }

    override fun onPageScrolled(i: Int, f: Float, i2: Int) {

        when(kind) {
            ON_PAGE_SELECTED -> {
                // Any scroll movement disables the action button, and onPageSelected turns it back
                // on.
                val t : FaceVerificationMatchBinding = target as FaceVerificationMatchBinding
                t.actionButton.isEnabled = false
            }

            ON_PAGE_SCROLL_STATE_CHANGED -> {

                val exploreFragment : ExploreFragment
                exploreFragment = target as ExploreFragment
                // verifyMode suppresses the per-card scroll effect.
                if (exploreFragment.verifyMode) {
                    return
                }
                val viewPager = host as ViewPager2
                try {
                    // ViewPager2 holds its pages in an internal RecyclerView as child 0. The view
                    // holder at the left page position i receives the fraction f scrolled past it,
                    // and any failure here is ignored so scroll callbacks never throw.
                    val recyclerView = viewPager.getChildAt(0) as? RecyclerView
                    (recyclerView?.findViewHolderForAdapterPosition(i) as? ExploreCardViewHolder)?.applyScrollOffset(f)
                } catch (e: Throwable) {
                }



            }

            else -> {
                val linearLayoutManager : PagerLayoutManager? = target as PagerLayoutManager?


                val transformer : PagePositionTransformer? = host as PagePositionTransformer?
                if (transformer != null) {
                    // Each child's value is its adapter position minus the left page position,
                    // less the scroll fraction. With i = 4 and f = 0.25, the child at position 5
                    // gets 1 - 0.25 = 0.75 and the child at position 4 gets -0.25.
                    val offset = -f
                    val childCount = linearLayoutManager!!.childCount
                    // Each child gets its position relative to the current scroll offset
                    for (j in 0 until childCount) {
                        val view = linearLayoutManager.getChildAt(j)
                        // A null child reports its index and the child count through ErrorHelper
                        // and stops the transform for the remaining children.
                        if (view == null) {
                            ErrorHelper.fail(StringHelper.concatWithInts(j, linearLayoutManager.childCount, "LayoutManager returned a null child at pos ", "/", " while transforming pages"))
                            return
                        }
                        transformer.applyAlpha(view, (linearLayoutManager.getPosition(view) - i) + offset)
                    }
                }
            }
        }
    }

    override fun onPageSelected(i: Int) {
        when(this.kind) {
            ON_PAGE_SELECTED -> {
                val activity : FaceVerificationMatchActivity = this.host as FaceVerificationMatchActivity
                LogHelper.logValue(i, "onPageSelected ", activity.logTag)
                val t : FaceVerificationMatchBinding = this.target as FaceVerificationMatchBinding
                t.actionButton.isEnabled = true
                // Re-enables the button that was disabled during scrolling, then lets the activity
                // update for the new page.
                activity.updatePage()
            }
            PAGE_TRANSFORM -> {
            }
            ON_PAGE_SCROLL_STATE_CHANGED -> {
                var like: Boolean
                val exploreFragment : ExploreFragment
                exploreFragment = this.target as ExploreFragment
                exploreFragment.viewBinding.vibeMeetLabel.visibility = View.GONE
                exploreFragment.viewBinding.noticeView.visibility = View.GONE
                exploreFragment.viewBinding.tooltipView.visibility = View.GONE
                try {
                    val globalApplication: GlobalApplication? = GlobalApplication.instance
                    val dataHandler = globalApplication!!.dataHandler
                    val me: User? = dataHandler.getMe()
                    val currentItem: Int = i
                    var user : User? = null
                    if (exploreFragment.adapter != null) {
                        user = exploreFragment.adapter!!.getUserAt(currentItem)
                    }


                    // Label and like-button state for the selected user are set here only for the
                    // first page; for later pages this happens when scrolling settles to idle.
                    if (user != null && currentItem == 0) {
                        val binding : ExploreBinding
                        binding = exploreFragment.viewBinding
                        binding.vibeMeetLabel.visibility = if (user.hasActiveVibeMeetLabel()) View.VISIBLE else View.GONE

                        exploreFragment.viewBinding.likeButton.isEnabled = !user.hasActiveExploreSpecialLikeLabel()

                        // The special-like animation observer is attached only while the
                        // preference shows the animation has not played yet.
                        if (user.hasActiveExploreSpecialLikeLabel() && !exploreFragment.getPrefs().getBoolean("already_played_special_like_lottie", false)) {
                            exploreFragment.viewLifecycleOwner.lifecycle.addObserver(SpecialLikeLottieObserver(exploreFragment))
                        }
                    }

                    // Selecting page n means the card at n - 1 was swiped away, so its answer is
                    // queued here.
                    if (currentItem != 0) {
                        val prevPosition: Int = currentItem - 1
                        val user2 : User? = if (exploreFragment.adapter != null) exploreFragment.adapter!!.getUserAt(prevPosition) else null



                        if (user2 != null) {
                            val directAnswer: Boolean = exploreFragment.directAnswer
                            val source = exploreFragment.answerSource

                            // A direct answer is always queued as a like through the extended
                            // addAnswer call; otherwise the fragment's pendingLike decides the
                            // answer.
                            if (directAnswer) {
                                like = true
                                GlobalApplication.instance!!.answerQueueHandler.addAnswer(user2, like, true, true, source)
                            } else {
                                val pendingLike: Boolean = exploreFragment.pendingLike

                                GlobalApplication.instance!!.answerQueueHandler.addAnswer(user2, pendingLike)
                                val like: Boolean = exploreFragment.pendingLike
                                if (like) {
                                    val appsFlyerInstance = AppsFlyerLib.getInstance()
                                    appsFlyerInstance.logEvent(GlobalApplication.instance!!, "friend_like", HashMap())
                                    val i2: Int = exploreFragment.getPrefs().getInt("friend_like_count", 0) + 1
                                    exploreFragment.getPrefs().edit().putInt("friend_like_count", i2).apply()
                                    // Every tenth like, counted across sessions in preferences,
                                    // sends an extra event: the count going from 9 to 10 logs
                                    // friend_like10.
                                    val i3: Int = i2 % 10
                                    if (i3 == 0) {
                                        appsFlyerInstance.logEvent(GlobalApplication.instance!!, "friend_like10", HashMap())
                                    }
                                }


                                if (!exploreFragment.verifyMode) {
                                    exploreFragment.logEvent(Bundle(), "swipe_action")
                                }

                                // commit writes the flag synchronously, so this dialog appears at
                                // most once while the stored preference remains set.
                                if (exploreFragment.pendingLike && exploreFragment.verifyMode && user2.faceVerified() && !me!!.isPlusSubscriptionUser && !me.isHourPassUser && !exploreFragment.getPrefs().getBoolean("SuggestionSubsPhotoVerifiedDialog", false)) {
                                    exploreFragment.getPrefs().edit().putBoolean("SuggestionSubsPhotoVerifiedDialog", true).commit()
                                    RenewalDialog((exploreFragment.activity as MainActivity?)!!, ProxyHandler2(exploreFragment, 12.toByte())).show()
                                }

                                val tag: String = if (exploreFragment.pendingLike) "findfriends_like" else "findfriends_dislike"
                                exploreFragment.logEvent(Bundle(), tag)
                                // A null me throws here; the catch below swallows the exception
                                // and skips the remaining steps.
                                if (me!!.isDefaultImageUser) {
                                    // Every tenth swipe by a user with the default image, such as
                                    // the 10th and the 20th, opens the info dialog.
                                    exploreFragment.defaultImageSwipeCount++
                                    if (exploreFragment.defaultImageSwipeCount % 10 == 0) {
                                        exploreFragment.showInfoDialog()
                                    }
                                }
                            }

                            // The hot pick is marked as read before launching, so the hot-pick
                            // screen opens at most once per day, and only when a user is
                            // available.
                            if (exploreFragment.featureFlags.isEnabled("hot_pick_feature_enabled") && !HotPickUserHandler.hasMarkedReadToday(exploreFragment.mainActivity) && HotPickUserHandler.hasUserToday()) {
                                HotPickUserHandler.markAsRead(exploreFragment.mainActivity)
                                exploreFragment.startActivity(Intent(exploreFragment.mainActivity, HotPickMainActivity::class.java))
                                exploreFragment.mainActivity.overridePendingTransition(R.anim.dialog_open, 0)
                            }
                        }
                    }
                } catch (e : Exception) {
                    e.printStackTrace()
                }
                // These resets run after the try block, so the next selection starts with cleared
                // flags even if an answer step threw; the list is then refreshed.
                exploreFragment.pendingLike = false
                exploreFragment.verifyMode = false
                exploreFragment.directAnswer = false

                exploreFragment.refreshList(true)

            }
        }
    }

}
