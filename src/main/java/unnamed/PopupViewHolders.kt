/*
 * Plain view holders for the offerwall popup screens. Each binding class finds its views by id
 * once, when it is constructed from an inflated root, and each view holder makes one binding for
 * its item view so the adapter reuses those lookups. A missing id fails at construction, because
 * the properties are non-null.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.vellezo.offerwall.base.ui.view.AOButtonView
import co.vellezo.offerwall.base.ui.view.AOTextView
import com.quaranex.meeff.kr.R

/** The views of ao_item_popup_ad: an ad popup's thumbnail, title, subtitle and button. */
class PopupAdBinding(root: View) {
    val thumbImageView: AppCompatImageView = root.findViewById(R.id.ao_popup_ad_thumb)
    val titleView: AOTextView = root.findViewById(R.id.ao_popup_ad_title)
    val subtitleView: AOTextView = root.findViewById(R.id.ao_popup_ad_subtitle)
    val buttonView: AOButtonView = root.findViewById(R.id.ao_popup_ad_button)
}

class PopupAdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Built in the holder's constructor, so the lookups happen once per created view, not once per
     * bind.
     */
    val binding = PopupAdBinding(view)
}

/** The view of ao_item_popup_image: an image popup's picture. */
class PopupImageBinding(root: View) {
    val imageView: AppCompatImageView = root.findViewById(R.id.ao_popup_image)
}

class PopupImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val binding = PopupImageBinding(view)
}

/** The views of ao_dialog_popup the pages use: the popups' pager and its "n / total" indicator. */
class PopupDialogBinding(root: View) {
    val viewPager: ViewPager2 = root.findViewById(R.id.ao_popup_pager)
    val labelView: AOTextView = root.findViewById(R.id.ao_popup_indicator)
}
