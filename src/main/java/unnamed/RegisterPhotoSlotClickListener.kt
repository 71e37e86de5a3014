/*
 * Handles a tap on one photo slot image. It first records the tapped slot in the fragment, then
 * checks the camera permission, plus storage read on older Android versions, and only when all are
 * granted opens a dialog. An existing photo gets either the first-photo dialog or the edit dialog,
 * and both route their choices to RegisterPhotoOptionListener, which reads the same
 * lastSelectedIdx. An empty slot gets the fragment's photo source dialog instead.
 */
package unnamed

import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quaranex.meeff.kr.R

/**
 * A photo slot on the sign-up photo step (split out of FaceVerificationClickListener's kind 15):
 * asks for the camera permissions, then offers the options for an existing photo or the photo
 * source for an empty slot.
 */
class RegisterPhotoSlotClickListener(
    private val fragment: RegisterPhotoFragment,
    private val imageView: ImageView,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // indexOf gives -1 for an image not in images_. The range check below then sends
        // that case to addNewPhoto.
        fragment.lastSelectedIdx = fragment.images_.indexOf(imageView)
        // TIRAMISU is API 33. From there on only the camera is requested, and earlier versions
        // also ask for READ_EXTERNAL_STORAGE.
        val permissions: Array<out String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf("android.permission.CAMERA")

        } else {
            arrayOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
        }
        // Only permissions not yet granted are collected, so a later tap never asks again for one
        // already given.
        val missingPermissions = ArrayList<String>()
        for (x in permissions) {
            if (ContextCompat.checkSelfPermission(fragment.requireActivity(), x) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(x)
            }
        }

        // The tapped slot is already stored in lastSelectedIdx at this point, but this tap opens
        // no dialog while any permission is missing.
        if (missingPermissions.isNotEmpty()) {
            // Here the request goes through the fragment with code 7724, so the result
            // comes back to the fragment's own permission callback.
            fragment.requestPermissions(missingPermissions.toTypedArray(), 7724)

        } else {
            val selectedIdx = fragment.lastSelectedIdx
            if (selectedIdx >= 0 && selectedIdx < fragment.selectedPhotos.size) {
                // Slot 0 gets its own dialog. Every other existing photo gets the edit,
                // set-as-profile and cancel options.
                if (fragment.lastSelectedIdx == 0) {
                    // The !! throws NullPointerException if the inflater returns null.
                    val options = EditDialogViews.inflateEditFirstPhotoOption(fragment.layoutInflater)!!
                    val dialogBuilder = AlertDialogBuilder(fragment.requireActivity())
                    val builder = StringHelper.createViewWrapper(dialogBuilder, options.root, dialogBuilder)
                    // The first option only closes the dialog. The second goes to
                    // RegisterPhotoOptionListener kind 2, which opens the picker for slot 0.
                    options.first.setOnClickListener(DismissClickListener(builder, 10))
                    options.second.setOnClickListener(RegisterPhotoOptionListener(builder, fragment, 2))
                    // window is null-checked, so with a null window the dialog shows with its
                    // default background.
                    builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    builder.show()

                } else {
                    // Inflated with no parent and not attached, so the view becomes the dialog's
                    // content only through createViewWrapper below.
                    val dialog = fragment.layoutInflater.inflate(R.layout.dialog_edit_photo_option, null, false)

                    // Each required view is looked up in turn. The first missing one is reported
                    // by its resource name, and the tap ends with no dialog shown.
                    val options2 = ViewFinder.findChild(R.id.cancel_textview, dialog) as TextView?
                    ?: run {
                        ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.cancel_textview)}")
                        return
                    }
                    val change = ViewFinder.findChild(R.id.change_textview, dialog) as TextView?
                    ?: run {
                        ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.change_textview)}")
                        return
                     }
                    val setProfile = ViewFinder.findChild(R.id.profile_set_textview, dialog) as TextView?
                         ?: run {
                             ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.profile_set_textview)}")
                             return
                     }
                    val dialogBuilder2 = AlertDialogBuilder(fragment.requireActivity())
                    // The cast throws ClassCastException if the layout's root is not a
                    // LinearLayout.
                    val builder2 = StringHelper.createViewWrapper(dialogBuilder2, dialog as LinearLayout, dialogBuilder2)
                    options2.setOnClickListener(DismissClickListener(builder2, 11))
                    // Set-as-profile goes to kind 3, which moves this photo to the front. Change
                    // goes to kind 4, which opens the picker for this slot.
                    setProfile.setOnClickListener(RegisterPhotoOptionListener(builder2, fragment, 3))
                    change.setOnClickListener(RegisterPhotoOptionListener(builder2, fragment, 4))
                    builder2.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    builder2.show()
                 }

            } else {
                // Reached both for a slot past the last photo and for -1, so a tap on any empty
                // slot offers a photo source.
                fragment.showPhotoSourceDialog()
            }
        }
    }
}
