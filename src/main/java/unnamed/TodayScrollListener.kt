/*
 * Calls updateTimerState on every scroll callback, whatever dx and dy are. This includes the
 * zero-distance callbacks RecyclerView sends after a layout.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

/** Scrolling the Today list updates the hot time buttons, which depend on the list being at its top. */
class TodayScrollListener(val fragment: TodayFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.updateTimerState()
    }
}
