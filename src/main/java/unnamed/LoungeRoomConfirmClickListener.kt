/*
 * Holds the dialog, adapter and room captured when the dialog was built, so the tap acts on that
 * room even if the list has changed since then.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.model.WaitingRoom

/**
 * The confirm button of a like's dialog in the likes list (CardClickListener's kind 11, split out
 * of that R8-merged listener for LoungeAdapter): closes the dialog and hands the room to the
 * adapter's room handler.
 */
class LoungeRoomConfirmClickListener(
    private val dialog: Dialog2,
    private val adapter: LoungeAdapter,
    private val room: WaitingRoom,
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        // onWaitingRoomSelected is nullable: with no handler set, the tap only closes the dialog.
        adapter.onWaitingRoomSelected?.invoke(room)
    }
}
