package unnamed

/**
 * A state the main screen's view model posts on its tab event channel, which MainActivity
 * collects with MainEventCollector's last kind: MainNoticeChecked, FetchedState or ToastState.
 */
interface NoticeState
