/*
 * Closed set of events for the detail screen: showing or hiding the network error view, an ATT
 * dialog with a message, finishing, or reporting an error.
 */
package co.vellezo.offerwall.base.presenter.detail

sealed interface AODetailEvent {
    data object ShowNetworkErrorView : AODetailEvent
    data object HideNetworkErrorView : AODetailEvent
    data class ShowATTDialog(
        val message: String
    ) : AODetailEvent
    data object Finish : AODetailEvent

    /**
     * rewardName is nullable, so handlers must cope with an error that names no reward.
     */
    data class ProvideErrorMessage(
        val errorMessage: AODetailErrorMessage,
        val rewardName: String?
    ) : AODetailEvent
}
