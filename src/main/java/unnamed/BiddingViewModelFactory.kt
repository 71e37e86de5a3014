/*
 * Each producer is its own instance, and every call reads the activity's property afresh, so
 * nothing is cached here.
 */
package unnamed

import androidx.activity.ComponentActivity

/**
 * The producers of an activity's view model lazy (ViewModelLazy): kind 0 gives the activity's
 * default factory, 1 its view model store, 2 its default creation extras. The expected producer
 * type at the call fixes T.
 */
class BiddingViewModelFactory<T>(val activity: ComponentActivity, val kind: Int) : () -> T {
    /**
     * The cast is unchecked, so a kind paired with the wrong T fails only where the caller uses
     * the result. Any kind other than 0 or 1 gives the extras.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    } as T
}
