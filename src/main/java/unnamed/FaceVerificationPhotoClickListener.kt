/*
 * Handles clicks on the face verification photo screen, with one instance per action byte so a
 * single class serves several views. Selection state lives in the fragment's selectedIndex: case 0
 * sets it from the tapped image, and case 3 clears it before refreshPhotos. The back case and the
 * next-step case are handed to FaceVerificationPhotoStep, launched in the scope returned for the
 * fragment. The guide dialog case builds its binding by hand. It looks up each required child view
 * in order and fails with the resource name of the first one missing.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationPhotoFragment
import com.quaranex.meeff.kr.R

/**
 * Click handler for the face verification photo screen: 0 selects a photo, 1 goes back, 2 goes on
 * to the start dialog, 3 resets and opens profile edit, any other value shows the guide dialog.
 */
class FaceVerificationPhotoClickListener(@JvmField val fragment: FaceVerificationPhotoFragment, @JvmField val action: Byte) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0.toByte() -> {
                // Only the image that is the clicked view stays activated. If v matches none,
                // every image is deactivated and selectedIndex keeps its previous value.
                fragment.imageViews.forEachIndexed { index, imageView ->
                    imageView.isActivated = v == imageView
                    if(imageView.isActivated) {
                        fragment.selectedIndex = index
                    }
                }

                (fragment.viewBinding.nextTextView as TextView).isEnabled = true
            }
            1.toByte() -> {
                // Step 0 is the back path, run as a coroutine rather than directly in the click.
                CoroutineLauncher.launch(LifecycleScopeProvider.lifecycleScope(fragment),
                    FaceVerificationPhotoStep(0, fragment)
                )
            }
            2.toByte() -> {
                CoroutineLauncher.launch(LifecycleScopeProvider.lifecycleScope(fragment),
                    FaceVerificationPhotoStep(1, fragment)
                )
            }
            3.toByte() -> {
                // -1 means no photo is selected; it is set before the photos are reloaded and
                // profile edit is opened.
                fragment.selectedIndex = -1
                fragment.refreshPhotos()
                fragment.startActivity(Intent(fragment.activity, ProfileEditActivity::class.java))
            }
            else -> {
                // This cast throws if the fragment has no activity or the host is not a
                // BaseActivity.
                val activity = fragment.activity as BaseActivity

                val dialog = FaceVerificationGuideDialog(activity, 6)

                val dialogView = dialog.layoutInflater.inflate(R.layout.dialog_face_verification_guide, null, false)
                // id of the first view that is not found
                var missingId = R.id.close_textview
                val closeTextview = ViewFinder.findChild(R.id.close_textview, dialogView) as TextView?
                if (closeTextview != null) {
                    // Each successful lookup moves missingId on to the next view, so a failure
                    // names the first view not found; for example, a layout without indicator
                    // reports R.id.indicator.
                    missingId = R.id.indicator
                    val indicator = ViewFinder.findChild(R.id.indicator, dialogView) as TabLayout?
                    if (indicator != null) {
                        missingId = R.id.viewpager2
                        val viewpager2 = ViewFinder.findChild(R.id.viewpager2, dialogView) as ViewPager2?
                        if (viewpager2 != null) {
                            // The inflated root must be a FrameLayout; the binding holds it
                            // together with the three views found.
                            val root = dialogView as FrameLayout
                            dialog.binding = FaceVerificationGuideBinding(root, closeTextview, indicator, viewpager2, 7.toByte())
                            dialog.setContentView(root)
                            dialog.show()
                            // Returning here skips the failure report, which is reached only when
                            // a lookup returned null.
                            return
                        }
                    }
                }
                ErrorHelper.fail("Missing required view with ID: " + dialogView.resources.getResourceName(missingId))
            }
        }
    }
}
