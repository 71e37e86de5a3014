/*
 * Collects values from ExploreFragment2 flows, with the constructor byte picking how each value is
 * treated. Mode 0 reads a Boolean and shows the like or nope state. Mode 1 reads a user and a like
 * flag, then plays the matching Lottie animation with listeners that receive the fragment and
 * user. Other modes show a short toast only when the value is true.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.User

class MatchResultCollector(val exploreFragment2: ExploreFragment2, val i: Byte) :
    FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (this.i) {
            0.toByte() -> {
                // A value that is not a Boolean throws ClassCastException here.
                if (value as Boolean) {
                    exploreFragment2.showLike()
                } else {
                    exploreFragment2.showNope()
                }
            }

            1.toByte() -> {
                val pair: Pair<User, Boolean> = value as Pair<User, Boolean>
                val user = pair.first
                val isLike = pair.second

                val anim =
                    if (isLike) R.raw.explore_like_motion else R.raw.explore_nope_motion
                (exploreFragment2.viewBinding.touchLayer as FrameLayout).visibility = View.VISIBLE
                (exploreFragment2.viewBinding.touchLayer as FrameLayout).setOnTouchListener(
                    TouchListenerDispatcher(0.toByte())
                )
                (exploreFragment2.viewBinding.animationView as LottieAnimationView).setAnimation(anim)
                // The listener gets the user and the like flag, so work after the animation can
                // act on the same pair.
                val animListener = LikeAnimationListener(
                    exploreFragment2, user, isLike
                )
                (exploreFragment2.viewBinding.animationView as LottieAnimationView).addAnimatorListener(animListener)

                val updateListener = AnimatorUpdateDispatcher(exploreFragment2, 8.toByte())
                (exploreFragment2.viewBinding.animationView as LottieAnimationView).addAnimatorUpdateListener(
                    updateListener
                )
                (exploreFragment2.viewBinding.animationView as LottieAnimationView).playAnimation()

            }

            else -> {
                val success = value as Boolean
                // A false value leaves the screen unchanged.
                if (success) {
                    Toast.makeText(
                        exploreFragment2.activity,
                        R.string.ids_renewal_01048,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

}
