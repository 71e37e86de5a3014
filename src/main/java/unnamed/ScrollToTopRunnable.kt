/*
 * When run, scrolls the fragment's bound scroll view to x 0 and y 0; every kind does the same.
 */
package unnamed

/**
 * Posted to the Find tab's root after a call screen is started (FindTabClickListener; kind 0 from
 * Vibe Meet, 1 from Blind Match, 2 from Face Talk): the tab's cards scroll back to the top, so the
 * tab shows its top when the user comes back.
 */
class ScrollToTopRunnable(val fragment: VoiceBloomFragment, val kind: Int) : Runnable {
    override fun run() {
        fragment.binding.scrollView.scrollTo(0, 0)
    }
}
