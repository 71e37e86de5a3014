/*
 * Forwards a lifecycle owner's start and stop events to two optional callbacks once it is
 * registered as an observer of that lifecycle.
 */
package co.vellezo.offerwall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AOLifecycleObserver(
    private val onAppForeground: (() -> Unit)? = null,
    private val onAppBackground: (() -> Unit)? = null,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Other events fall through; a null callback makes its event a no-op.
        when (event) {
            Lifecycle.Event.ON_START -> {
                onAppForeground?.invoke()
            }

            Lifecycle.Event.ON_STOP -> {
                onAppBackground?.invoke()
            }

            else -> {
                // do nothing
            }
        }
    }
}
