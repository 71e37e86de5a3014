package unnamed

/** The view model's request finished with a message to show as a toast. */
object ToastState : NoticeState
