/*
 * Click handler for the survey dialog's confirm button. It opens the survey link, with the current
 * user's id appended, through an ACTION_VIEW intent; for example, a link ending in "uid=" and user
 * id 42 give a link ending in "uid=42".
 */
package unnamed

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.voicebloom.model.VoiceBloomSurvey

/**
 * The Voice Bloom survey dialog's confirm (CardClickListener's survey kind): opens the survey page
 * for this user, then closes the dialog.
 */
class VoiceBloomSurveyConfirmListener(
    val dialog: Dialog,
    val survey: VoiceBloomSurvey,
    val activity: BaseActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        try {
            // The user is read inside the try, so a failure fetching it is caught and printed just
            // like a failed launch.
            val user = GlobalApplication.instance.dataHandler.getMe()
            // The user id is appended directly to the survey link.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(survey.link + user.id)))
            // The dialog closes only after the activity starts. Any exception, such as no app
            // handling the URI, is printed and leaves it open.
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
