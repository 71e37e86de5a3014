/*
 * Lists the one-shot events a list pager presenter sends to its view: splash, network error view
 * shown or hidden, popups, tab selection by index, and tab bar visibility.
 */
package co.vellezo.offerwall.base.presenter.list

import co.vellezo.offerwall.model.entity.AOPopup

internal sealed interface AOListPagerEvent {
    data object ShowSplash : AOListPagerEvent
    data object ShowNetworkErrorView : AOListPagerEvent
    data object HideNetworkErrorView : AOListPagerEvent
    data class ShowPopup(val popups: List<AOPopup>) : AOListPagerEvent

    data class SelectedTab(val index: Int) : AOListPagerEvent

    data object ShowTab : AOListPagerEvent
    data object HideTab : AOListPagerEvent
}
