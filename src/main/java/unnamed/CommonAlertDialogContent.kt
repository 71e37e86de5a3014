package unnamed

import androidx.lifecycle.LifecycleOwner

/** What the offerwall's common alert dialog shows and what its buttons, checkbox and cancel do. */
data class CommonAlertDialogContent(
    val message: String,
    val title: String?,
    val checkboxText: String?,
    val positiveButtonText: String?,
    val lifecycleOwner: LifecycleOwner,
    val onPositiveClickListener: (() -> Unit)?,
    val negativeButtonText: String?,
    val onNegativeClickListener: (() -> Unit)?,
    val cancelable: Boolean,
    val cancelListener: (() -> Unit)?,
    val checkedChangeListener: ((Boolean) -> Unit)?,
)
