/*
 * Routes one callback value to the host's AOBaseListViewModel, chosen by kind. Kind 0 converts a
 * number to Long for calculatorTime and returns its result. Kind 1 sends an AOAd to onAdClick. Any
 * other kind sends an AOSortType to processSort. Those last two return Unit.
 */
package unnamed

import co.vellezo.offerwall.base.presenter.list.AOBaseListViewModel
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOSortType

class ListViewModelCallback(
    private val host: AdListHost,
    private val kind: Byte,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind.toInt()) {
        0 -> (host.viewModel() as AOBaseListViewModel).calculatorTime((value as Number).toLong())
        1 -> {
            (host.viewModel() as AOBaseListViewModel).onAdClick(value as AOAd)
            Unit
        }
        else -> {
            (host.viewModel() as AOBaseListViewModel).processSort(value as AOSortType)
            Unit
        }
    }
}
