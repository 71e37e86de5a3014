/*
 * Holds the views of the sign-up photo step as late-initialised properties: six photo images, six
 * delete views, the back and next texts and the step progress bar. Each one is assigned after the
 * layout is inflated, and reading any of them before that throws
 * UninitializedPropertyAccessException.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

/** The views of fragment_register_photo that RegisterPhotoFragment looks up. */
class RegisterPhotoBinding {
    lateinit var backText: TextView
    lateinit var deleteButton1: View
    lateinit var deleteButton2: View
    lateinit var deleteButton3: View
    lateinit var deleteButton4: View
    lateinit var deleteButton5: View
    lateinit var deleteButton6: View
    lateinit var image1: ImageView
    lateinit var image2: ImageView
    lateinit var image3: ImageView
    lateinit var image4: ImageView
    lateinit var image5: ImageView
    lateinit var image6: ImageView
    lateinit var nextText: TextView
    lateinit var stepProgressBar: ProgressBar
}
