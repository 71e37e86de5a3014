/*
 * Callback that, when invoked, casts the fragment's view model to AOBaseListViewModel and moves to
 * the ad video detail at the stored position and orientation.
 */
package unnamed

import co.vellezo.offerwall.base.presenter.list.AOBaseListViewModel
import co.vellezo.offerwall.model.enums.AOVideoOrientation
import kotlin.jvm.internal.Lambda

class AdVideoDetailAction(
    val fragment: BaseAdListFragment,
    val position: Int,
    val orientation: AOVideoOrientation
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        (fragment.viewModel as AOBaseListViewModel).moveToAdVideoDetail(position, orientation)
    }
}
