/*
 * Runs one of four UI actions for the face-verification photo fragment, chosen by the step byte,
 * as a suspend function of a coroutine scope. The scope is never used: the typed invoke forwards
 * to the Any? overload. That overload returns Unit, or null when the start-confirm layout lacks a
 * view. Each branch reads the fragment's activity or nav controller at call time.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationPhotoFragment
import com.quaranex.meeff.kr.R

// step: 0 = go back, 1 = check camera permission and show the start dialog,
// 2 = open the compare error screen, otherwise = open the complete screen.
class FaceVerificationPhotoStep(
    val step: Byte,
    val fragment: FaceVerificationPhotoFragment,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Forwards to the Any? overload and discards its result, so a null from a missing view never
     * reaches coroutine callers.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { invoke(scope as Any?) }

    /**
     * Yields Unit when a branch completes or finds no activity; null only when the inflated start
     * dialog lacks its close or confirm text view, after the missing resource name is reported.
     */
    suspend operator fun invoke(scope: Any?): Unit? = when (this.step) {
        0.toByte() -> {
            // With no attached activity the safe calls make this a no-op that still yields Unit.
            fragment.getActivity()?.onBackPressedDispatcher?.onBackPressed()
            Unit
        }

        1.toByte() -> {
            // An activity that is not a BaseActivity makes the branch return Unit without showing
            // anything.
            val baseActivity = fragment.getActivity() as? BaseActivity
            if (baseActivity != null) {
                // 0 is PackageManager.PERMISSION_GRANTED, so any other result shows the camera
                // permission dialog instead of the start dialog.
                if (androidx.core.content.ContextCompat.checkSelfPermission(baseActivity, "android.permission.CAMERA") != 0) {
                    CameraPermissionDialog(fragment.getActivity(), CameraPermissionClickHandler(baseActivity, fragment)).show()
                    Unit
                } else {
                    val activity = fragment.getActivity()
                    if (activity != null) {
                        val inflate = activity.getLayoutInflater()
                            .inflate(R.layout.dialog_face_verification_confirm_start, null as ViewGroup?, false)
                        val id = R.id.close_textview
                        // The id is kept in a local so the failure message can name the exact
                        // missing resource; both lookups must succeed before a dialog is built.
                        val closeView = ViewFinder.findChildViewById(id, inflate) as TextView?
                        if (closeView != null) {
                            val id2 = R.id.confirm_textview
                            val confirmView = ViewFinder.findChildViewById(id2, inflate) as TextView?
                            if (confirmView != null) {
                                val builder = AlertDialogBuilder(activity)
                                // The cast requires the layout's root to be a LinearLayout,
                                // otherwise it throws.
                                builder.setView(inflate as LinearLayout)
                                val dialog = Dialog2(builder)
                                // Both listeners hold the same dialog instance; the confirm
                                // listener also gets the fragment.
                                closeView.setOnClickListener(DialogDismissListener(dialog, 17))
                                confirmView.setOnClickListener(FaceVerificationPhotoConfirmListener(
                                        dialog,
                                        fragment
                                    )
                                )
                                val window = dialog.getWindow()
                                if (window != null) {
                                    // Only set when the dialog has a window, before show is
                                    // called.
                                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                }
                                dialog.show()
                                Unit
                            } else {
                                ErrorReporter3.fail("Missing required view with ID: ".plus(
                                        inflate.getResources().getResourceName(id2)
                                    )
                                )
                                null
                            }
                        } else {
                            ErrorReporter3.fail("Missing required view with ID: ".plus(
                                    inflate.getResources().getResourceName(id)
                                )
                            )
                            null
                        }
                    } else {
                        Unit
                    }
                }
            } else {
                Unit
            }
        }

        2.toByte() -> {
            val controller = NavigationHelper.findNavController(fragment)
            val argument = Bundle();
            // The current selection is passed as "profileIndex" for the compare-error destination.
            argument.putInt("profileIndex", fragment.selectedIndex)
            controller.navigate(R.id.action_faceVerificationPhotoFragment_to_faceVerificationErrorCompareFragment,
                argument
            )
            Unit
        }

        else -> {
            // Any other step value, such as 3 or -1, lands here and navigates with no arguments.
            NavigationHelper.findNavController(fragment).navigate(
                R.id.action_faceVerificationPhotoFragment_to_faceVerificationCompleteFragment,
                null
            )
            Unit
        }
    }
}
