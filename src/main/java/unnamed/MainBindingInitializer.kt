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
        // i1 always holds the id currently being looked up. If a lookup fails, the error
        // names the first missing view. For example, a missing content_fragment is
        // reported while base_line_view was found.
        var i1 = R.id.base_line_view
        val view1 = ViewFinder.find(R.id.base_line_view, view)
        if (view1 != null) {
            i1 = R.id.content_fragment
            val view2 = ViewFinder.find(R.id.content_fragment, view) as FrameLayout?
            if (view2 != null) {
                i1 = R.id.plus_filter_animation_view
                val view3 = ViewFinder.find(R.id.plus_filter_animation_view, view) as LottieAnimationView?
                if (view3 != null) {
                    return ActivityMainBinding(view as FrameLayout, view1, view2, view3)
                }
            }
        }
        // If the report call returns, control falls through to the final return of null.
        ErrorReporter3.report("Missing required view with ID: ".plus(view.resources.getResourceName(i1)))
        return null
    }
}
