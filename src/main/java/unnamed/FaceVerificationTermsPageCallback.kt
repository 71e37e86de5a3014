/*
 * A ViewPager2 callback that relabels the terms screen's next button whenever the selected page
 * changes.
 */
package unnamed

import androidx.viewpager2.widget.ViewPager2
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationTermsFragment
import com.quaranex.meeff.kr.R

/** The face verification terms pager's pages (the R8-merged MultiPageChangeListener's kind 5): the next label reads "next" on page 0, the agreement on page 1. */
class FaceVerificationTermsPageCallback(val fragment: FaceVerificationTermsFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        fragment.viewBinding.nextTextView.text = fragment.getString(
            when (position) {
                // Only position 0 gets the next label. Position 1 or any later one gets the
                // agreement string, so swiping from 0 to 1 switches the text.
                0 -> R.string.btn_next
                else -> R.string.ids_renewal_01332
            }
        )
    }
}
