/*
 * Handles gestures with behaviour chosen by the variant byte, and casts the constructor's object
 * to the type that variant expects. Variant 0 opens user detail on a single tap in an
 * ExploreFragment. Variant 1 forwards long presses to a LongPressHandler and consumes no flings.
 * Every other combination falls back to the default listener.
 */
package unnamed

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent

class GestureListener(private val variant: Byte, `object`: Any) : GestureDetector.SimpleOnGestureListener() {
    private val `object`: Any = `object`

    override fun onFling(
        motionEvent1: MotionEvent?,
        motionEvent2: MotionEvent?,
        f: Float,
        f2: Float,
    ): Boolean {
        return when (variant) {
            1.toByte() -> {
                false
            }

            else -> {
                super.onFling(motionEvent1, motionEvent2, f, f2)
            }
        }
    }

    override fun onLongPress(motionEvent: MotionEvent?) {
        when (variant) {
            1.toByte() -> {
                (`object` as LongPressHandler).run {
                    // The handler's container is passed as the long-clicked view; with no listener
                    // set, nothing happens.
                    onLongClickListener?.onLongClick(this@run.container)
                }
            }

            else -> {
                super.onLongPress(motionEvent)
            }
        }
    }

    override fun onSingleTapUp(motionEvent: MotionEvent?): Boolean {
        return when (variant) {
            0.toByte() -> {
                (`object` as ExploreFragment).run {
                    try {
                        logEvent(Bundle(), "swipe_profile_detail")
                        // The tapped profile is the one on the pager's current page.
                        val user = viewModel.getUserAt(viewBinding.viewPager.currentItem)
                        mainActivity.openUserDetail(
                            user,
                            "UserActivity.Explore",
                            Pair<String, Boolean>(
                                "isSpecialLike",
                                user.hasActiveExploreSpecialLikeLabel(),
                            ),
                            Pair<String, String?>(
                                "specialLikeMessage",
                                user.specialLikeMessage(),
                            ),
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Returned even after a caught failure, so the tap always counts as consumed
                    // for variant 0.
                    true
                }
            }

            else -> {
                super.onSingleTapUp(motionEvent)
            }
        }
    }
}
