/*
 * Drives many unrelated animations through one update listener. The byte `kind`, fixed at
 * construction, picks a branch in onAnimationUpdate. That branch casts `target` to the type it
 * expects and applies the animator's current value to it: a scroll offset, an alpha, a progress
 * value or text, or it hands off to a static helper. Nothing checks that kind and target match, so
 * a wrong pairing throws ClassCastException on the first frame. Any kind not matched by 0 through
 * 15 falls to the else branch, which treats target as a View.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView

import co.vellezo.offerwall.base.ui.view.AOTextView
import co.vellezo.offerwall.common.ext.aoCommaSeparated

import com.airbnb.lottie.LottieAnimationView
import com.tellalin.adpie.sdk.ui.progressbar.SpinningLoaderView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.timepicker.ClockHandView
import com.quaranex.meeff.activity.UserDetailActivity

/**
 * Shared animator listener; [kind] selects how the animated value is applied to [target].
 */
class AnimatorUpdateHandler(
    val target: Any,
    val kind: Byte,
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Each branch expects a particular animatedValue type: Int for kinds 0, 1 and 11, and Float
     * for kinds 2, 3, 5, 6, 8, 12 and 13; any other value type fails the cast.
     */
    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (kind) {
            0.toByte() -> {
                val dialog = target as RenewalDialog4
                val scrollX = anim.animatedValue as Int
                dialog.binding.scrollContainer.scrollTo(scrollX, 0)
            }
            1.toByte() -> {
                val dialog = target as BuySubscriptionDialog
                val scrollX = anim.animatedValue as Int
                (dialog.binding().tabHeader.tabLayout as TabLayout).scrollTo(scrollX, 0)
            }
            2.toByte() -> {
                val hand = target as ClockHandView
                hand.b(anim.animatedValue as Float)
                return
            }
            3.toByte() -> {
                val holder = target as PlaybackHolder
                holder.animationProgress = anim.animatedValue as Float
                // Progress is stored before the invalidate so that the redraw of the holder's
                // invalidateBounds region reads the new value.
                holder.invalidate(holder.invalidateBounds)
            }
            4.toByte() -> {
                val source = target as InterpolatedAnimation
                // This branch ignores `anim` and reads the fraction from the source's own
                // animator, passing it through the source's interpolator; for example, fraction
                // 0.5 under a linear interpolator stores 0.5.
                source.progressState.value = source.interpolator.getInterpolation(source.animator.animatedFraction)
            }
            5.toByte() -> {
                val host = target as SectionRefreshHost
                host.fadeView.alpha = anim.animatedValue as Float
            }
            6.toByte() -> {
                val fragment = target as ExploreFragment
                try {
                    val progress = anim.animatedValue as Float
                    // Triangular fade: progress 0 to 0.5 raises alpha from 0 to 1, and 0.5 to 1
                    // lowers it back to 0, so 0.25 and 0.75 both give 0.5. Every first-half frame
                    // re-arms pendingPageAdvance, and the first second-half frame above 0.7 clears
                    // the flag and moves the pager forward exactly once.
                    if (progress.toDouble() <= 0.5) {
                        fragment.pendingPageAdvance = true
                        fragment.viewBinding.fadeOverlay.alpha = progress * 2f
                    } else {
                        fragment.viewBinding.fadeOverlay.alpha = 1f - (progress - 0.5f) * 2f
                        if (fragment.pendingPageAdvance && progress.toDouble() > 0.7) {
                            fragment.pendingPageAdvance = false
                            fragment.viewBinding.viewPager.setCurrentItem(fragment.viewBinding.viewPager.getCurrentItem() + 1)
                        }
                    }
                } catch (throwable: Throwable) {
                    Result.failure<Unit>(throwable)
                }
            }
            7.toByte() -> {
                val drawable = target as AnimatedDrawable
                // A null asyncUpdates falls back to the default mode. ENABLED only invalidates, so
                // the drawable can apply progress at draw time; any other mode pushes the
                // animator's absolute value straight into the root layer, if one exists.
                val action = drawable.asyncUpdates ?: AsyncUpdateDefaults.defaultMode
                if (action == AsyncUpdateMode.ENABLED) {
                    drawable.invalidateSelf()
                } else {
                    drawable.rootLayer?.setProgress(drawable.animator.animatedValueAbsolute())
                }
            }
            8.toByte() -> {
                val fragment = target as ExploreFragment2
                try {
                    val progress = anim.getAnimatedValue() as Float
                    // Uses the same up-then-down alpha curve as kind 6, but with no page advance.
                    if (progress <= 0.5) {
                        (fragment.viewBinding.overlayView as View).alpha = progress * 2f
                    } else {
                        (fragment.viewBinding.overlayView as View).alpha = 1f - (progress - 0.5f) * 2f
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            9.toByte() -> {
                // Kinds 9 and 10 serve two distinct SpinningLoaderView classes, and each forwards
                // the view and animator to its own class's static helper.
                SpinningLoaderView.a(target as SpinningLoaderView,
                        anim)
            }
            10.toByte() -> {
                com.talralin.ads.mediation.ui.progressbar.SpinningLoaderView.a(target as com.talralin.ads.mediation.ui.progressbar.SpinningLoaderView,
                        anim)
            }
            11.toByte() -> {
                val view = target as SplashFragment
                // The Int value is shown as text formatted by aoCommaSeparated, so every frame
                // rewrites the count.
                val value = anim.animatedValue as Int
                (view.binding.countText as AOTextView).text = value.aoCommaSeparated()
            }
            12.toByte() -> {
                val view = target as ListenerRegistry
                val progress = anim.getAnimatedValue() as Float
                // Uses the same triangular alpha curve, applied to deleteButton1.
                if (progress <= 0.5) {
                    (view.deleteButton1 as View).alpha = progress * 2f
                } else {
                    (view.deleteButton1 as View).alpha = 1f - (progress - 0.5f) * 2f
                }
            }
            13.toByte() -> {
                val activity = target as UserDetailActivity
                try {
                    val progress = anim.getAnimatedValue() as Float
                    if (progress <= 0.5) {
                        activity.viewBinding.answerBgView.alpha = progress * 2f
                    } else {
                        activity.viewBinding.answerBgView.alpha = 1f - (progress - 0.5f) * 2f
                    }
                } catch (e: Throwable) {
                    Result.failure<Unit>(e)
                }
            }
            14.toByte() -> {
                // Kinds 14, 15 and the fallback pass target and animator unchanged to helpers on
                // `b`, and differ only in the target type they cast to.
                com.mbridge.msdk.config.component.animation.b.k(target as GradientDrawable, anim)
            }
            15.toByte() -> {
                com.mbridge.msdk.config.component.animation.b.m(target as ImageView, anim)
            }
            else -> {
                com.mbridge.msdk.config.component.animation.b.l(target as View, anim)
            }
        }
    }

    /**
     * Binds the fade-and-advance branch, kind 6, to the given fragment.
     */
    constructor(view: LottieAnimationView, target: ExploreFragment) : this(target,
            6)
}
