/*
 * Builds MainActivity's ActivityMainBinding when first called. If the layout lacks a required
 * view, it reports the problem and returns null. The three lookups run in a fixed order, each only
 * after the previous one succeeds. The binding is built from the root and the three views only
 * when all three are found.
 */
package unnamed

import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.kr.R

/** MainActivity's view binding, made on first use (split out of LazyInitializer's kind 4). */
class MainBindingInitializer(val target: MainActivity) : () -> Any? {
    override fun invoke(): Any? {
        // The layout is inflated without a parent and not attached. The root must be a
        // FrameLayout, because the binding receives it through a cast.
        val view = target.layoutInflater.inflate(R.layout.activity_main, null, false)
        // missingId always holds the id currently being looked up. If a lookup fails, the error
        // names the first missing view. For example, a missing content_fragment is
        // reported while base_line_view was found.
        var missingId = R.id.base_line_view
        // Kept as a plain View; only the next two lookups are cast to a concrete type.
        val baseLineView = ViewFinder.find(R.id.base_line_view, view)
        if (baseLineView != null) {
            missingId = R.id.content_fragment
            // The nullable cast lets a missing view fall through to the report, but a view of the
            // wrong type throws ClassCastException instead.
            val contentFragment = ViewFinder.find(R.id.content_fragment, view) as FrameLayout?
            if (contentFragment != null) {
                missingId = R.id.plus_filter_animation_view
                val plusFilterAnimationView = ViewFinder.find(R.id.plus_filter_animation_view, view) as LottieAnimationView?
                if (plusFilterAnimationView != null) {
                    // The only path that yields a binding; every other path ends at the report.
                    return ActivityMainBinding(view as FrameLayout, baseLineView, contentFragment, plusFilterAnimationView)
                }
            }
        }
        // If the report call returns, control falls through to the final return of null.
        ErrorReporter3.report("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        // Null tells the caller that no binding was made.
        return null
    }
}
