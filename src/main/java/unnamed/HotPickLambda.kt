/*
 * Runs one of two coroutine bodies chosen by variant. Variant 0 launches two
 * LifecycleCollectorCoroutine jobs for the owner, numbered 1 and 2. Any other value refreshes the
 * explore list and then, only when the remote flag is on, loads or clears the hot-pick users. Any
 * failure in that second path is swallowed.
 */
package unnamed

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.util.HotPickUserHandler
import kotlinx.coroutines.CoroutineScope

class HotPickLambda(private val owner: ExploreFragment, private val variant: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> {
                // Both jobs are launched in the caller's scope, so they are cancelled with it and
                // run beside each other, not one after the other.
                CoroutineLauncher.launch(scope, null, null, LifecycleCollectorCoroutine(owner, null, 1), 3);
                CoroutineLauncher.launch(scope, null, null, LifecycleCollectorCoroutine(owner, null, 2), 3)
            }
            else -> {
                try {
                    // Runs before the flag check, so the list is refreshed even when the hot-pick
                    // feature is off.
                    owner.updateExploreList()

                    if(GlobalApplication.instance.remoteConfig.getBoolean("hot_pick_feature_enabled")) {
                        // Users are loaded from the explored list only if they have not been
                        // marked read today for this activity; otherwise the handler's users are
                        // cleared.
                        if (!HotPickUserHandler.hasMarkedReadToday(owner.mainActivity)) {
                            HotPickUserHandler.loadUsers(GlobalApplication.instance.exploreHandler.usersExplored)
                        } else {
                            HotPickUserHandler.clearUsers()
                        }
                    }
                } catch(t: Throwable) {
                    // failures are ignored
                }
            }
        }
    }
}
