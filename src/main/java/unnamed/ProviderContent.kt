/*
 * Content lambda for a navigation destination that wraps each back-stack entry in four composition
 * locals: a lifecycle owner, the content scope, the entry itself and a merged argument map. The
 * lifecycle state given to the owner is recomputed on each invoke, so it follows the transition
 * and the stack.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList

class ProviderContent(
    val state: NavHostState,
    val stack: SnapshotStateList<NavBackStackEntry>,
    val args: Map<String, Any?>?
) : Function4<ContentScope, NavBackStackEntry, ComposeContext, Int, Unit> {
    override fun invoke(scope: ContentScope, entry: NavBackStackEntry, composer: ComposeContext, changed: Int) {
        // Resumed only when the transition has settled and the stack list is empty.
        val lifecycleState =
            if ((state.transition.currentState() == (state.targetState as ObservableValue).value) &&
                    stack.isEmpty()) LifecycleState.RESUMED else LifecycleState.STARTED
        // Sized for exactly the four locals set below.
        val values = arrayOfNulls<ProvidedLocal>(4)
        val lifecycleOwner = LifecycleSupport.rememberOwner(lifecycleState, composer)
        values[0] = LifecycleOwnerLocal.local.provides(lifecycleOwner)
        values[1] = ContentScopeLocal.local.provides(scope)
        values[2] = BackStackEntryLocal.local.provides(entry)
        // Combines the entry's MergedMap with args, which may be null.
        values[3] = DefaultOptions2.local.provides(kotlin.collections.e.b(MergedMap(entry), args))
        LocalsProvider.provide(
            values,
            ComposableLambdas.remember(-1734941436, composer, SharedUtils(entry, 18)),
            composer,
            56
        )
    }
}
