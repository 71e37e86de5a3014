/*
 * Runs deferred work for an ExploreFragment. Variant 0 refreshes the indicator and moves the
 * result list onto its snap position. Any other variant opens the user dialog with a null
 * argument.
 */
package unnamed

class SnapRunnable(
    @JvmField val fragment: ExploreFragment,
    @JvmField val variant: Byte
) : Runnable {

    companion object {
        val SNAP = 0.toByte()
    }

    override fun run() {
        val self = fragment
        when (variant) {
            SNAP -> {
                self.updateIndicator()

                val layoutManager = self.viewBinding.noResultExRecyclerview.layoutManager
                val snapView = self.snapHelper?.findSnapView(layoutManager)
                snapView ?: return

                if (layoutManager != null) {
                    // Scroll by the remaining distance so the closest item settles on its snap position
                    val snapDistance = self.snapHelper?.calculateDistanceToFinalSnap(layoutManager, snapView)
                    snapDistance ?: return
                    // Nothing scrolls when there is no snap helper, no snap view or a zero offset
                    // on both axes. Otherwise a distance of (0, -40), for example, scrolls the
                    // list up by 40 pixels.
                    if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                        self.viewBinding.noResultExRecyclerview.scrollBy(snapDistance[0], snapDistance[1])
                    }
                }
            }
            else -> {
                self.showUserDialog(null)
            }
        }
    }
}
