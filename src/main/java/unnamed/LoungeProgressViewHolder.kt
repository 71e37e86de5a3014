/*
 * The holder is bound like any other row, but its only work is the paging call; its view is never
 * filled.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.model.BaseViewHolder

/**
 * The loading row at the end of the likes list (LoungeAdapter's view type 0, kind 8): binding it
 * asks the lounge for the next page of likes. Rows of an unknown view type (kind 7) use the same
 * empty row and load nothing.
 */
class LoungeProgressViewHolder(root: View, @JvmField val kind: Byte) : BaseViewHolder(root) {
    override fun onBindViewHolder(position: Int) {
        // Only kind 8 loads, and it asks again on every bind of the row. Any other kind, such as
        // 7, makes bind do nothing.
        if (kind.toInt() == 8) GlobalApplication.instance.loungeHandler.queryOneMore()
    }
}
