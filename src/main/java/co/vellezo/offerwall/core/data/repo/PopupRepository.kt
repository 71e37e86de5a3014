package co.vellezo.offerwall.core.data.repo

/** The offerwall's popups; the list screen's view model is handed it by the view model factory. */
internal interface PopupRepository
