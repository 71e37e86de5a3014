package unnamed

/** The view model's loading state: refresh shows the loading indicator, false hides it. */
data class FetchedState(val refresh: Boolean) : NoticeState
