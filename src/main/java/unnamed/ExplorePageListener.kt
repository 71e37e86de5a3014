/*
 * Drives the answer flow of the explore pager through two callbacks. onPageSelected reads the
 * fragment's per-card flags (pendingLike, directAnswer, verifyMode and answerSource) and queues
 * the answer for the card just before the new position. It then removes that user from explore,
 * logs events, may open dialogs or the hot pick screen, and finally resets the flags.
 * onPageScrollStateChanged only adjusts the labels and the special-like button for the current
 * card once scrolling stops. defaultImageSwipeCount belongs to each listener instance, so it
 * restarts whenever a new listener is made.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.appsflyer.AppsFlyerLib
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.feature.hotpick.activity.HotPickMainActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.HotPickUserHandler

/**
 * The explore pager's page callback (split out of MultiPageListener's explore kind): moving on to
 * the next card sends the answer for the card just left (ExploreFragment.pendingLike, or a special
 * like for a direct answer) to the answer queue; at rest the labels follow the current card.
 */
class ExplorePageListener(val pager: ViewPager2, val exploreFragment: ExploreFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrollStateChanged(state: Int) {
        val binding = exploreFragment.viewBinding
        // All overlays hide as soon as a drag starts or ends; the label is shown again only once
        // the pager is idle.
        binding.vibeMeetLabel.visibility = View.GONE
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            // The end page gives null, so the labels stay hidden there.
            val user = exploreFragment.adapter?.getUserAt(pager.currentItem)
            if (user != null) {
                binding.vibeMeetLabel.visibility = if (user.hasActiveVibeMeetLabel()) View.VISIBLE else View.GONE
                // The special-like button is disabled on a card that already carries an active
                // special-like label.
                binding.specialLikeImageview.isEnabled = !user.hasActiveExploreSpecialLikeLabel()
            }
        }
    }

    override fun onPageSelected(position: Int) {
        exploreFragment.viewBinding.vibeMeetLabel.visibility = View.GONE
        try {
            // me may be null; every use below checks it.
            val me = GlobalApplication.instance.dataHandler.getMe()
            // Moving past a page settles the answer for the card just left, at position - 1;
            // landing on page 0 answers nobody.
            if (position != 0) {
                val user = exploreFragment.adapter?.getUserAt(position - 1)
                if (user != null) {
                    // pendingLike is read even for a direct answer, so the like-only events below
                    // follow it rather than directAnswer.
                    val like = exploreFragment.pendingLike
                    if (exploreFragment.directAnswer) {
                        // A direct answer (the special like) is always a like, sent with its source.
                        GlobalApplication.instance.answerQueueHandler.addAnswer(user, true, true, true, exploreFragment.answerSource)
                    } else {
                        GlobalApplication.instance.answerQueueHandler.addAnswer(user, like)
                    }
                    // The answered user leaves the explored list (the cards shown stay as they
                    // are); once none is left the list asks for new cards.
                    GlobalApplication.instance.exploreHandler.removeUserFromExplore(user)
                    if (like) {
                        val appsFlyer = AppsFlyerLib.getInstance()
                        appsFlyer.logEvent(GlobalApplication.instance, "friend_like", HashMap())
                        // The count persists across sessions in prefs; with 9 stored, this like
                        // makes 10 and fires the extra event.
                        val count = exploreFragment.prefs.getInt("friend_like_count", 0) + 1
                        exploreFragment.prefs.edit().putInt("friend_like_count", count).apply()
                        // The persisted count fires an extra event on every tenth like.
                        if (count % 10 == 0) {
                            appsFlyer.logEvent(GlobalApplication.instance, "friend_like10", HashMap())
                        }
                    }
                    // swipe_action is skipped whenever verifyMode is set.
                    if (!exploreFragment.verifyMode) {
                        exploreFragment.logAnalyticsEvent(Bundle(), "swipe_action")
                    }
                    // A photo-verified user liked with the button: the subscription suggestion, once
                    // per install (the flag is committed before the dialog opens), to users with
                    // neither Plus nor an hour pass. Its Next opens the Plus plan (ProxyHandler2's kind 12).
                    if (like && exploreFragment.verifyMode && user.faceVerified() && me != null && !me.isPlusSubscriptionUser && !me.isHourPassUser
                        && !exploreFragment.prefs.getBoolean("SuggestionSubsPhotoVerifiedDialog", false)) {
                        // commit blocks until the flag is written, unlike apply, so it stays
                        // marked even if the app dies while the dialog is open.
                        exploreFragment.prefs.edit().putBoolean("SuggestionSubsPhotoVerifiedDialog", true).commit()
                        RenewalDialog(exploreFragment.mainActivity, RenewalTag {
                            exploreFragment.mainActivity.requestAction(0, "plus", "verified_popup_subscription")
                        }).show()
                    }
                    exploreFragment.logAnalyticsEvent(Bundle(), if (like) "findfriends_like" else "findfriends_dislike")
                    // Every tenth swipe by a user still on the default image shows the info dialog.
                    if (me != null && me.isDefaultImageUser()) {
                        // Likes and dislikes both count. The counter lives in this listener, not
                        // in prefs, so it starts from 0 with each new listener.
                        defaultImageSwipeCount++
                        if (defaultImageSwipeCount % 10 == 0) {
                            exploreFragment.showInfoDialog()
                        }
                    }
                    // The hot pick screen opens at most once a day, after an answer.
                    if (GlobalApplication.instance.remoteConfig.getBoolean("hot_pick_feature_enabled")
                        && !HotPickUserHandler.hasMarkedReadToday(exploreFragment.mainActivity) && HotPickUserHandler.hasUserToday()) {
                        // Marking it read before starting the screen keeps a second answer on the
                        // same day from opening it again.
                        HotPickUserHandler.markAsRead(exploreFragment.mainActivity)
                        exploreFragment.startActivity(Intent(exploreFragment.mainActivity, HotPickMainActivity::class.java))
                        // The opening animation applies to the main activity right after the
                        // start; an exit animation of 0 means none.
                        exploreFragment.mainActivity.overridePendingTransition(R.anim.dialog_open, 0)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The per-card answer state is cleared after every selection, so a choice never carries
        // over to the next card.
        exploreFragment.pendingLike = false
        exploreFragment.verifyMode = false
        exploreFragment.directAnswer = false
        // This runs on every selection, including page 0 and after a caught exception.
        exploreFragment.playAnimationToggle(true)
    }

    private var defaultImageSwipeCount = 0
}
