/*
 * Footer row holder whose whole root calls onClick when tapped; footerTop is only stored for
 * callers and is not used here.
 */
package unnamed

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

/** The ad list's footer row (DelegatingHolder's footer role): a tap on it runs onClick. */
class FooterViewHolder(root: FrameLayout, val footerTop: AppCompatImageView, onClick: () -> Unit) :
    RecyclerView.ViewHolder(root) {
    init {
        root.setOnClickListener { onClick() }
    }
}
