/*
 * Presenters emit these one-shot UI events: routing to an AORoute in two variants, a dialog,
 * showing or hiding progress, and a login request; being sealed, a `when` over them can cover
 * every case.
 */
package co.vellezo.offerwall.base.presenter.base

sealed interface AOCommonEvent {

    data class Navigate(
        val aoRoute: AORoute,
    ) : AOCommonEvent

    data class NavigateNative(
        val aoRoute: AORoute,
    ) : AOCommonEvent

    /**
     * Only message must be given; title, checkbox, both buttons and the cancel callback are
     * optional, and cancelable stays false unless set.
     */
    data class ShowDialog(
        val message: String?,
        val title: String? = null,
        val checkboxText: String? = null,
        val checkedChangeListener: ((Boolean) -> Unit)? = null,
        val positiveButtonText: String? = null,
        val onPositiveClickListener: (() -> Unit)? = null,
        val negativeButtonText: String? = null,
        val onNegativeClickListener: (() -> Unit)? = null,
        val cancelable: Boolean = false,
        val cancelListener: (() -> Unit)? = null,
    ) : AOCommonEvent

    data object ShowProgress : AOCommonEvent

    data object DismissProgress : AOCommonEvent

    data object RequestLogin : AOCommonEvent
}
