/*
 * Binding does nothing because nothing in these rows depends on position.
 */
package unnamed

import android.view.View
import com.quaranex.meeff.model.BaseViewHolder

/** A shop row that only shows its layout's text (ShopAdapter's title and description rows). */
class ShopTextRowViewHolder(view: View) : BaseViewHolder(view) {
    override fun onBindViewHolder(position: Int) {}
}
