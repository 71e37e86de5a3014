/*
 * Redraws the explore screen after a state change in two ordered steps: the fragment's list update
 * first, then the hot-pick sync. When the remote config flag is off, the sync is skipped entirely
 * and any hot-pick users already loaded are left as they are.
 */
package unnamed

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.util.HotPickUserHandler

/**
 * HotPickLambda's kind 1 (the explore fragment's state-change redraw): refreshes the explore list
 * and then syncs hot-pick users.
 */
class ExploreStateRefresh(private val owner: ExploreFragment) {
    fun invoke() {
        // One catch covers both steps, so a throwable from the list update also skips the hot-pick
        // sync.
        try {
            owner.updateExploreList()

            // Hot-pick users are loaded only when the flag is on and today's picks are not
            // yet marked read; once read they are cleared instead.
            if(GlobalApplication.instance.remoteConfig.getBoolean("hot_pick_feature_enabled")) {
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
