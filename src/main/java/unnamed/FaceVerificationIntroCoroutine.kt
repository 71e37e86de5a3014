/*
 * Runs one of three fragment actions, picked by mode, when launched as a suspending block. Mode 0
 * refreshes the host activity's session and sends a GET to the face liveness check endpoint. A
 * FaceLivenessCheckCallback built from the fragment's view model and the activity handles the
 * reply. Mode 1 shows a notice dialog over a transparent window and logs an event. Every other
 * mode navigates from the intro screen to the terms screen.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationIntroFragment
import com.quaranex.meeff.kr.R
import java.util.HashMap

class FaceVerificationIntroCoroutine(
    @JvmField val fragment: FaceVerificationIntroFragment,
    @JvmField val mode: Byte
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        when (mode) {
            0.toByte() -> {
                // This runs only when the host is a BaseActivity; otherwise nothing happens.
                val activity = fragment.activity as? BaseActivity
                if (activity != null) {
                    val viewModel = fragment.viewModel
                    activity.refreshSession()
                    val callback = FaceLivenessCheckCallback(viewModel, activity)
                    // The request has no query parameters.
                    RestClient.sendGet(
                        "/user/faceliveness/check/v1",
                        HashMap<String, Any>(),
                        callback,
                        true
                    )
                }
                return
            }
            1.toByte() -> {
                val activity = fragment.activity
                // A fragment with no attached activity shows no dialog and logs no event.
                if (activity != null) {
                    val view = fragment.layoutInflater.inflate(R.layout.dialog_face_verification_notice, null, false)
                    val confirmView = ViewFinder.findChild(R.id.confirm_textview, view) as TextView?
                    if (confirmView == null) {
                        // If the confirm view is missing, the failure is reported and nothing is
                        // shown.
                        BindingChecks.fail("Missing required view with ID: " + view.resources.getResourceName(R.id.confirm_textview))
                        return
                    }
                    // The inflated root must be a LinearLayout, and any other root throws
                    // ClassCastException here.
                    val layout = view as LinearLayout
                    val builder = AlertDialogBuilder(activity)
                    builder.setView(layout)
                    val dialog = Dialog2(builder)
                    // Tapping the confirm text hands the dialog to a DialogDismissListener.
                    confirmView.setOnClickListener(DialogDismissListener(dialog, 14.toByte()))
                    val window = dialog.window!!
                    // The background is fully transparent, so only the inflated layout is drawn.
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.show()
                    // The event is logged with an empty Bundle, and only after the dialog has been
                    // shown.
                    fragment.logEvent(Bundle(), "verification_guide")
                }
                return
            }
            else -> {
                // All modes other than 0 and 1 land here.
                val navController = NavigationHelper.findNavController(fragment)
                navController.navigate(R.id.action_faceVerificationIntroFragment_to_faceVerificationTermsFragment, null)
                return
            }
        }
    }
}
