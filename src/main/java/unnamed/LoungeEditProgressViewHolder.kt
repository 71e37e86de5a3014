/*
 * Keeps no state: each bind calls the application-wide loungeHandler and picks the call from the
 * adapter's tabModes at that moment, so a tab switch changes the next request without rebuilding
 * the holder.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.model.BaseViewHolder

/**
 * The loading row at the end of the lounge edit list (ContentViewHolder's kind 3, split out of that
 * R8-merged holder for LoungeEditAdapter): binding it asks the lounge for the next page of the tab
 * being edited, likes or special likes; any other tab mode loads nothing.
 */
class LoungeEditProgressViewHolder(@JvmField val adapter: LoungeEditAdapter, root: View) : BaseViewHolder(root) {
    override fun onBindViewHolder(position: Int) {
        val handler = GlobalApplication.instance.loungeHandler
        // The second element of the tabModes pair holds the tab. Only an exact string match
        // triggers a query.
        val mode = adapter.tabModes.second
        if (mode == "tab_mode_like") {
            handler.queryOneMore()
        } else if (mode == "tab_mode_special_like") {
            handler.querySpecialLikeMore()
        }
    }
}
