/*
 * Removes one sign-up photo when its delete mark is tapped. The index comes from the tag of the
 * view given at construction, not from the tapped view.
 */
package unnamed

import android.view.View

/**
 * The remove mark of a sign-up photo (split out of FaceVerificationClickListener's kind 16): drops
 * the photo whose index the view's tag holds, then saves and redraws the slots.
 */
class RegisterPhotoDeleteClickListener(
    private val fragment: RegisterPhotoFragment,
    private val menuView: View,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val list5 = fragment.selectedPhotos

        // A tag that is missing, not a String or not a number ends up in the catch block,
        // and the photo list is left as it was.
        try {
            // For example, a tag of "1" over photos [a, b, c] removes b and leaves [a, c], so
            // every later photo moves down one slot.
            val tag = menuView.tag as String
            val idx = Integer.parseInt(tag)
            // An out-of-range index returns without saving or redrawing, so the photos stay
            // the same.
            if (idx < 0 || idx >= list5.size) {
                return
            }
            // The list is saved and the views redrawn only after the removal, so the shown
            // slots match the saved list.
            list5.removeAt(idx)
            fragment.savePhotosParam()
            fragment.updatePhotoViews()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
