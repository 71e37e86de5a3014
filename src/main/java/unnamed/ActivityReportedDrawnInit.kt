/*
 * Runs one action tied to the activity, picked by variant, and returns its result: reporting fully
 * drawn, calling ComponentActivity.f, handing a new back callback to the dispatcher's b, building
 * a view-model factory from the intent extras, or building a reporter.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity

class ActivityReportedDrawnInit(
    val activity: ComponentActivity,
    val variant: Byte,
) : () -> Any? {
    /**
     * Bytes 0 to 3 each pick one action; every other value, not only 4, builds the reporter.
     */
    override fun invoke(): Any? = when (variant) {
        0.toByte() -> {
            activity.reportFullyDrawn()
        }
        1.toByte() -> ComponentActivity.f(activity)
        2.toByte() -> {
            val callback = BackCallback2()
            activity.getNavigationEventDispatcher().b(callback)
            callback
        }
        3.toByte() -> {
            ActivityViewModelFactory(activity.application, activity, activity.intent?.extras)
        }
        else -> {
            val reporter = LazyReporter(ActivityFlowCallback(activity, 1))
            // Below SDK 33 the reporter is returned without any lifecycle observer being added.
            if (Build.VERSION.SDK_INT >= 33) {
                // Lifecycle observers must be registered on the main thread.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Handler(Looper.getMainLooper()).post(DispatchRunnable(activity, reporter, 28))
                } else {
                    activity.getLifecycle().a(LifecycleOwnerObserver(reporter, activity, 0))
                }
            }
            reporter
        }
    }
}
