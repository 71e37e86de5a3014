/*
 * Shows or hides the answer row, the open-chat layout and the hot-pick answer layout, plus the
 * four action buttons, on the user detail screen. The choice depends on the activity's mode
 * string, whether the user is banned or deleted, the activity's pending-action flag and whether
 * the shown user is the signed-in user. After that it adds press animations and click listeners.
 * It reads user, viewBinding, mode, specialLike and isActionPending from the activity, which must
 * be set before the call. Any exception stops the binding partway and is swallowed, so the views
 * before the failing step are already updated and the rest are not.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.UserDetailActivity
import com.quaranex.meeff.kr.R

/**
 * Keeps no state of its own; every value it reads comes from the wrapped activity at call time.
 */
internal class UserDetailCoroutine(private val activity: UserDetailActivity) {
  fun bindUserDetailViews() {
    // A null user returns before any view is touched, so earlier visibilities and listeners stay
    // as they were.
    val user = activity.user ?: return
    try {
      // A null binding throws here and is caught below, so nothing is bound.
      val binding = activity.viewBinding!!
      when (activity.mode) {
        "UserActivity.HotPick" -> {
          binding.answerLayout.visibility = View.GONE
          binding.openChatLayout.visibility = View.GONE
          binding.hotPickAnswerLayout.visibility = View.VISIBLE
        }
        "UserActivity.History" -> {
          binding.answerLayout.visibility = View.VISIBLE
          binding.openChatLayout.visibility = View.GONE
          binding.hotPickAnswerLayout.visibility = View.GONE
          // INVISIBLE, unlike GONE, keeps each button's layout space, so chat-now stays in its
          // slot while the other three are hidden.
          binding.nopeImageview.visibility = View.INVISIBLE
          binding.likeImageview.visibility = View.INVISIBLE
          binding.specialLikeImageview.visibility = View.INVISIBLE
          binding.chatNowImageview.visibility = View.VISIBLE
        }
        "UserActivity.Explore" -> {
          if (user.isBanned || user.isDeleted) {
            binding.answerLayout.visibility = View.GONE
            binding.openChatLayout.visibility = View.GONE
            binding.hotPickAnswerLayout.visibility = View.GONE
          } else {
            binding.answerLayout.visibility = View.VISIBLE
            binding.openChatLayout.visibility = View.GONE
            binding.hotPickAnswerLayout.visibility = View.GONE
            binding.nopeImageview.visibility = View.VISIBLE
            binding.likeImageview.visibility = View.VISIBLE
            // When specialLike is true the special-like button is hidden but still takes up its
            // space.
            binding.specialLikeImageview.visibility = if (activity.specialLike) View.INVISIBLE else View.VISIBLE
            binding.chatNowImageview.visibility = View.VISIBLE
            // On the user's own profile the answer row, made visible above, is hidden again; this
            // later assignment wins.
            if (GlobalApplication.instance.dataHandler.me.id == user.id) {
              binding.answerLayout.visibility = View.GONE
            }
          }
        }
        "UserActivity.LoungeOne" -> {
          binding.answerLayout.visibility = View.VISIBLE
          binding.openChatLayout.visibility = View.GONE
          binding.hotPickAnswerLayout.visibility = View.GONE
          if (user.isBanned || user.isDeleted) {
            binding.nopeImageview.visibility = View.INVISIBLE
            binding.likeImageview.visibility = View.INVISIBLE
            binding.specialLikeImageview.visibility = View.INVISIBLE
            binding.chatNowImageview.visibility = View.INVISIBLE
          } else if (activity.isActionPending) {
            binding.nopeImageview.visibility = View.VISIBLE
            binding.likeImageview.visibility = View.INVISIBLE
            binding.specialLikeImageview.visibility = View.INVISIBLE
            binding.chatNowImageview.visibility = View.VISIBLE
            activity.logAnalyticsEvent(Bundle(), "chat_like_expired")
          } else {
            binding.nopeImageview.visibility = View.VISIBLE
            binding.likeImageview.visibility = View.VISIBLE
            binding.specialLikeImageview.visibility = View.INVISIBLE
            binding.chatNowImageview.visibility = View.INVISIBLE
          }
        }
        "UserActivity.LoungeBoth" -> {
          // For a banned or deleted user only the nope button stays visible inside the answer row.
          if (user.isBanned || user.isDeleted) {
            binding.answerLayout.visibility = View.VISIBLE
            binding.openChatLayout.visibility = View.GONE
            binding.hotPickAnswerLayout.visibility = View.GONE
            binding.nopeImageview.visibility = View.VISIBLE
            binding.likeImageview.visibility = View.INVISIBLE
            binding.specialLikeImageview.visibility = View.INVISIBLE
            binding.chatNowImageview.visibility = View.INVISIBLE
          } else if (activity.isActionPending) {
            binding.answerLayout.visibility = View.VISIBLE
            binding.openChatLayout.visibility = View.GONE
            binding.hotPickAnswerLayout.visibility = View.GONE
            binding.nopeImageview.visibility = View.INVISIBLE
            binding.likeImageview.visibility = View.INVISIBLE
            binding.specialLikeImageview.visibility = View.INVISIBLE
            binding.chatNowImageview.visibility = View.VISIBLE
            activity.logAnalyticsEvent(Bundle(), "chat_match_expired")
          } else {
            // The answer row is swapped for the open-chat layout. The four buttons keep whatever
            // visibility an earlier call gave them.
            binding.answerLayout.visibility = View.GONE
            binding.openChatLayout.visibility = View.VISIBLE
            binding.hotPickAnswerLayout.visibility = View.GONE
          }
        }
        "UserActivity.Visitor", "UserActivity.VoiceBloom", "UserActivity.Today" -> {
          if (user.isBanned || user.isDeleted) {
            binding.answerLayout.visibility = View.GONE
            binding.openChatLayout.visibility = View.GONE
            binding.hotPickAnswerLayout.visibility = View.GONE
          } else {
            binding.answerLayout.visibility = View.VISIBLE
            binding.openChatLayout.visibility = View.GONE
            binding.hotPickAnswerLayout.visibility = View.GONE
            binding.nopeImageview.visibility = View.INVISIBLE
            binding.likeImageview.visibility = View.VISIBLE
            binding.specialLikeImageview.visibility = View.INVISIBLE
            binding.chatNowImageview.visibility = View.VISIBLE
            if (GlobalApplication.instance.dataHandler.me.id == user.id) {
              binding.answerLayout.visibility = View.GONE
            }
          }
        }
        else -> {
          binding.answerLayout.visibility = View.GONE
          binding.openChatLayout.visibility = View.GONE
          binding.hotPickAnswerLayout.visibility = View.GONE
        }
      }
      // Listeners are attached in every mode, even to hidden views. The integer passed to
      // UserDetailClickListener, 2 through 8, tells the buttons apart.
      UserDetailActivity.setPressAnimation(binding.nopeImageview)
      binding.nopeImageview.setOnClickListener(UserDetailClickListener(activity, 2))
      UserDetailActivity.setPressAnimation(binding.specialLikeImageview)
      binding.specialLikeImageview.setOnClickListener(UserDetailClickListener(activity, 3))
      UserDetailActivity.setPressAnimation(binding.likeImageview)
      binding.likeImageview.setOnClickListener(UserDetailClickListener(activity, 4))
      UserDetailActivity.setPressAnimation(binding.chatNowImageview)
      binding.chatNowImageview.setOnClickListener(UserDetailClickListener(activity, 5))
      // String.format puts user.name into the resource's placeholder using the default locale.
      binding.openChatTextview.text = java.lang.String.format(
        activity.getString(R.string.ids_blind_match_00066),
        user.name
      )
      // If openChatLayout is not a FrameLayout, the cast throws and is caught, which also skips
      // the two hot-pick listeners below.
      UserDetailActivity.setPressAnimation(binding.openChatLayout as FrameLayout)
      (binding.openChatLayout as FrameLayout).setOnClickListener(UserDetailClickListener(activity, 6))
      // Unlike hotPickLike, hotPickChatNow gets a click listener but no press animation.
      binding.hotPickChatNow.setOnClickListener(UserDetailClickListener(activity, 7))
      UserDetailActivity.setPressAnimation(binding.hotPickLike)
      binding.hotPickLike.setOnClickListener(UserDetailClickListener(activity, 8))
    } catch (e: Throwable) {
      // Failures while binding the views are ignored
    }
  }
}
