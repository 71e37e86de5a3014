/*
 * Reads the room from the pressed view's tag. A null or non-WaitingRoom tag makes the cast throw.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.model.WaitingRoom

/** A long press on a received-like row asks, through LoungeAdapter's room dialog, whether to remove that room. */
class LoungeRoomLongClickListener(val adapter: LoungeAdapter) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        adapter.showRoomDialog(view.tag as WaitingRoom)
        // Returning true consumes the press, so no ordinary click follows it.
        return true
    }
}
