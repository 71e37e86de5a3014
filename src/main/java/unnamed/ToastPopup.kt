package unnamed

/** The top toast popup a screen keeps in BaseActivity.userManager until it is closed. */
interface ToastPopup : PopupController
