/*
 * Extension members on MainActivity that connect the likes page to the activity's billing, tab
 * selection, dialog events and fragments. The two fragment actions walk the whole fragment tree,
 * nested child fragments included, through allFragments, so they reach a page at any depth.
 * flowLikeCount turns the lounge handler's change listener into a cold Flow. Each collection gets
 * its own listener, which is removed when that collection ends.
 */
package unnamed

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.util.LoungeHandler
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The host actions that the Dashboard's likes page (LoungeLikeFragment) asks MainActivity for. This
 * build's MainActivity has none of them by these names, so they are written here over its own
 * parts: its billing flow, its view model's tab and dialog events and its fragments. The fragment
 * imports them from here.
 */
object LoungeMainActions {

    /** Buys the product through MainActivity's billing flow. */
    fun MainActivity.purchaseProduct(productId: String) = launchPurchaseFlow(productId)

    /** Goes to the Explore tab (tab 0), where new matches are found. */
    fun MainActivity.enterMatch() = viewModel.selectTab(0)

    /** Opens the boost ("diamond") purchase dialog through MainActivity's dialog events. */
    fun MainActivity.showPurchaseOneMoreDialog() = viewModel.open("boost")

    /** With [show] false the Dashboard's likes tooltip is closed and kept closed. */
    fun MainActivity.onLoungeShowTip(show: Boolean) {
        // A true value returns at once; only closing is handled here.
        if (show) return
        // Every DashboardTabFragment found at any depth is dismissed, so none is missed if more
        // than one is present.
        supportFragmentManager.fragments.allFragments()
            .filterIsInstance<DashboardTabFragment>()
            .forEach { it.dismissTooltip(false) }
    }

    /** Switches the likes list between thumbnails and rows, and keeps its view model in step. */
    fun MainActivity.setHotpickThumbnailVisible(visible: Boolean) {
        supportFragmentManager.fragments.allFragments()
            .filterIsInstance<LoungeLikeFragment>()
            .forEach {
                // Adapter mode, redraw and view-model flag are changed together so the three never
                // disagree. notifyDataSetChanged rebinds every row, which is what makes each
                // holder read the new mode.
                it.adapter.viewMode = if (visible) "view_mode_thumb" else "view_mode_list"
                it.adapter.notifyDataSetChanged()
                // The view model keeps the choice as a boolean, true for thumbnails.
                it.loungeViewModel.value.viewModeThumb.value = visible
            }
    }

    /** The number of likes received (the lounge's one-way rooms), now and on every lounge change. */
    val MainActivity.flowLikeCount: Flow<Int>
        get() = callbackFlow {
            // Read when collection starts; each collector registers its own listener with this
            // handler.
            val loungeHandler = GlobalApplication.instance.loungeHandler
            val listener = object : LoungeHandler.OnLoungeChangedListener {
                override fun onLoungeChanged() {
                    // trySend never suspends, so the handler's callback returns at once whatever
                    // the collector is doing.
                    trySend(loungeHandler.oneCount)
                }
            }
            // Sent before registering so a collector gets a value immediately.
            // distinctUntilChanged then drops repeats: a change that leaves the count at 5 emits
            // nothing new.
            trySend(loungeHandler.oneCount)
            loungeHandler.registerLoungeChangedListener(listener)
            // Suspends until the collector cancels, then unregisters the listener so the handler
            // keeps no reference to a finished flow.
            awaitClose { loungeHandler.unregisterLoungeChangedListener(listener) }
        }.distinctUntilChanged()

    /**
     * Depth-first: each fragment comes before its own children. For example, [A, B] where A hosts
     * C gives [A, C, B].
     */
    private fun List<androidx.fragment.app.Fragment>.allFragments(): List<androidx.fragment.app.Fragment> =
        flatMap { listOf(it) + it.childFragmentManager.fragments.allFragments() }
}
