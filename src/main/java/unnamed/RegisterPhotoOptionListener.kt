/*
 * Carries out the choice made in a photo's option dialog. It always closes the dialog first, then
 * acts on the fragment's selectedPhotos and lastSelectedIdx.
 */
package unnamed

import android.view.View

/**
 * The sign-up photo step's options for a photo already chosen (the slot in lastSelectedIdx):
 * change the first photo (kind 2), make this photo the first one (3), change this photo (4).
 * A change opens the picker for the slot; the upload then puts the new photo in its place.
 */
class RegisterPhotoOptionListener(
    private val dialog: Dialog2,
    private val fragment: RegisterPhotoFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
        when (kind) {
            2 -> fragment.openImagePicker(0)
            3 -> {
                val index = fragment.lastSelectedIdx
                // Index 0 is already first, so it is skipped, and so is an index past the end of
                // the list.
                if (index > 0 && index < fragment.selectedPhotos.size) {
                    // removeAt returns the photo it took out, and that photo is put back at the
                    // front; with [a, b, c] and index 2 the list becomes [c, a, b].
                    fragment.selectedPhotos.add(0, fragment.selectedPhotos.removeAt(index))
                    fragment.savePhotosParam()
                    fragment.updatePhotoViews()
                }
            }
            else -> fragment.openImagePicker(fragment.lastSelectedIdx)
        }
    }
}
