/*
 * One observer class serves several view-model results and picks its handling by the kind number
 * fixed at construction. Every change is dropped while the fragment is not added, so nothing
 * starts an activity or shows a dialog from a detached fragment. Each branch casts the value to
 * its own expected type, so an observer must be registered only on the result that matches its
 * kind.
 */
package unnamed

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Observer
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.UserDetailActivity
import com.quaranex.meeff.feature.vibemeet.activity.VibeMeetActivity
import com.quaranex.meeff.model.ApiFailEventData
import com.quaranex.meeff.model.User
import org.json.JSONObject

/**
 * The explore fragment's observers of its view model (SearchParams); [kind] is the result observed:
 * 0 the undoable user, 1 the Vibe Meet setting, 2 the face recommendation's matches, 3 the current
 * user after a filter change, 4 a failed request.
 */
class ExploreObserver(private val fragment: ExploreFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (!fragment.isAdded) return
        // Any kind other than 0 to 3 falls through to the failure branch.
        when (kind) {
            // The undo offer for that user.
            0 -> (value as User?)?.let { UndoSaleDialog(fragment.mainActivity, it, false, UserDialogListener(fragment)).show() }
            // The setting was read: Vibe Meet opens on its first page.
            1 -> if (value != null) {
                fragment.startActivity(Intent(fragment.activity, VibeMeetActivity::class.java).putExtra("pageIndex", 0))
            }
            // The first match of the face recommendation opens in the profile detail.
            2 -> (value as JSONObject?)?.optJSONArray("matchedUsers")?.optJSONObject(0)?.let {
                // Only the first entry of matchedUsers is used; a null value, a missing array or
                // an empty array opens nothing.
                val intent = Intent(fragment.activity, UserDetailActivity::class.java)
                // The match is passed to the detail screen as JSON text.
                intent.putExtra("user", it.toString())
                intent.putExtra("mode", "UserActivity.FaceVerificationMatch")
                fragment.startActivity(intent)
            }
            // A new filter was stored: explore starts again with it.
            3 -> GlobalApplication.instance.exploreHandler.resetQueryExplore()
            else -> (value as ApiFailEventData?)?.let {
                // A missing jsonObject makes message null, which the check below skips.
                val message = it.jsonObject?.optString("errorMessage")
                // The server's own message is shown; an answer without one shows nothing.
                if (!message.isNullOrEmpty()) {
                    Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
