/*
 * Row holder whose bind step does nothing, so the row shows only what its inflated layout holds.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.model.BaseViewHolder

/** The profile detail's empty row (item_base_empty_view, the merged BaseLoungeViewHolder's kind 16): nothing to draw. */
class ProfileEmptyRowViewHolder(root: View) : BaseViewHolder(root) {
    override fun onBindViewHolder(position: Int) {}
}
