/*
 * Handles a tap on the face-verified badge of another user's profile by showing one of two dialogs
 * built from inflated layouts. Viewers who can verify but have not done so get an offer, whose
 * confirm closes it and starts face verification. All other viewers get an information dialog with
 * a single dismiss control. If a layout lacks an expected control, the error is reported and no
 * dialog is shown.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.feature.faceverification.activity.FaceVerificationActivity
import com.quaranex.meeff.kr.R

/**
 * The profile detail's face verified badge (FaceVerificationClickListener's kind 25, split out of
 * that R8-merged listener): a user who can verify but has not gets the offer, whose confirm opens
 * the verification; everyone else gets the info dialog.
 */
class ProfileFaceVerifiedClickListener(val session: VoiceSession, val holder: ProfileDetailViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val me = GlobalApplication.instance.dataHandler.getMe()
        // Nothing is shown when there is no current user or when the profile being viewed
        // is the user's own.
        if (me == null || me.id == session.user.id) {
            return
        }

        // Users who can see face verification but are not verified get the offer dialog.
        // Everyone else gets the info dialog.
        if (me.isFaceVerifyVisible() && !me.faceVerified()) {
            val activity = holder.context.activity
            val dialog = activity.layoutInflater.inflate(R.layout.dialog_face_verification_offer, null, false)
            // A missing control is reported and the click handling ends here, before any dialog is
            // built.
            val close = ViewFinder.findChild(R.id.close_textview, dialog) as TextView?
              ?: run { ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.close_textview)}"); return }
            val confirm = ViewFinder.findChild(R.id.confirm_textview, dialog) as TextView?
              ?: run { ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.confirm_textview)}"); return }
            val dialogBuilder = AlertDialogBuilder(activity)
            // The inflated layout is wrapped into the dialog that the controls below dismiss and
            // that is shown at the end.
            val builder = StringHelper.createViewWrapper(dialogBuilder, dialog as LinearLayout, dialogBuilder)
            close.setOnClickListener(DismissClickListener(builder, 26))
            // The offer's confirm: the dialog closes and the face verification starts.
            confirm.setOnClickListener {
                // The offer is dismissed before verification starts, so it is not left open under
                // the new screen.
                builder.dismiss()
                activity.startActivity(Intent(activity, FaceVerificationActivity::class.java))
            }
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            builder.show()

        } else {
            val activity = holder.context.activity
            val dialog = activity.layoutInflater.inflate(R.layout.dialog_face_verification_info, null, false)
            val confirm = ViewFinder.findChild(R.id.confirm_textview, dialog) as TextView?
            if (confirm == null) {
                ErrorReporter3.report("Missing required view with ID: ${dialog.resources.getResourceName(R.id.confirm_textview)}")
            } else {
                val dialogBuilder = AlertDialogBuilder(activity)
                val builder = StringHelper.createViewWrapper(dialogBuilder, dialog as LinearLayout, dialogBuilder)
                confirm.setOnClickListener(DismissClickListener(builder, 25))
                builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                builder.show()
            }
        }
    }
}
