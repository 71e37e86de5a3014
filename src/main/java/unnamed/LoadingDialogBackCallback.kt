package unnamed

import androidx.activity.OnBackPressedCallback

/**
 * Back on the FaceTalk loading dialog (split out of DialogBackPressedCallback's kind 5): its
 * dismiss callback runs, then it closes.
 */
class LoadingDialogBackCallback(private val dialog: LoadingDialog) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        dialog.dismissCallback?.invoke()
        dialog.dismiss()
    }
}
