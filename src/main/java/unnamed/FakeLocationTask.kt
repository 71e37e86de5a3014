/*
 * A suspend task that, when run, calls finishAffinity, closing the given activity and the
 * activities below it in its task that share its affinity.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * A mock location was detected: the whole task closes, on the main dispatcher (as SplashActivity
 * does for the same detection).
 */
class FakeLocationTask(private val activity: Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.finishAffinity()
    }
}
