/*
 * Handles a choice in the sign-up photo source dialog by closing the dialog and then opening the
 * fragment's image picker with this listener's kind, so one class serves both choices.
 */
package unnamed

import android.view.View

/**
 * The sign-up photo step's source dialog: both choices close it and open the picker; the first
 * (kind 0) sends the picked photo through the edit screen, the second (kind 1) uses it as picked,
 * as the profile editor's same dialog does.
 */
class PhotoSourceClickListener(
    private val dialog: Dialog2,
    private val fragment: RegisterPhotoFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        fragment.openImagePicker(kind)
    }
}
