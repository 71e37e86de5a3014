/*
 * One class serves both requests, with the kind chosen by whoever creates it. Both the success and
 * the error path first call reloadState on the activity. In kind 0, a permitted call leads to a
 * second request, requestVibeMeet, whose callback reloads the state again when it finishes.
 */
package unnamed

import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetSettingInfo
import com.quaranex.meeff.kr.R
import org.json.JSONObject

/**
 * The FaceTalk profile screen's answers. Kind 0, the Vibe Meet settings read before a call to the
 * shown user (again after a purchase): without a free call and without rubies the ruby shortage
 * dialog shows, otherwise the call is requested. Kind 1, the report of the user: a toast says it
 * was taken, or why not.
 */
class FaceTalkCallback(@JvmField val activity: FaceTalkUserActivity, @JvmField val kind: Byte) : JsonCallback() {

    override fun onSuccess(json: JSONObject?) {
        activity.reloadState()
        // Any kind other than 0 takes the report path.
        if (kind.toInt() == 0) {
            // The body is parsed with Gson; a null body stops at the non-null assertion.
            val settingInfo = Gson().fromJson(json!!.toString(), VibeMeetSettingInfo::class.java)
            // All three conditions must hold to block the call: no call count, no validity date
            // (null or empty), and zero rubies. Any one of them failing lets the call go ahead.
            if (settingInfo.itemVibemeetCount == 0 && TextUtils.isEmpty(settingInfo.itemVibemeetValidUntil)
                && GlobalApplication.instance.dataHandler.getMe().getRuby() == 0) {
                val message = activity.getString(R.string.ids_vibe_meet_00048)
                // The balance is known to be 0 here, so needed is always 1 - 0 = 1.
                val needed = 1 - GlobalApplication.instance.dataHandler.getMe().getRuby()
                RubyShortageDialog(activity, needed, MessageAction(activity, message, needed, 13)).show()
                return
            }
            activity.refreshSession()
            RestClient.requestVibeMeet(activity.user.getId(), VibeMeetRequestCallback(activity, activity.user, Runnable { activity.reloadState() }))
        } else {
            // A successful report shows the same toast whatever the body holds.
            Toast.makeText(activity, R.string.ids_renewal_01012, Toast.LENGTH_LONG).show()
        }
    }

    override fun onError(responseCode: Int, json: JSONObject?) {
        activity.reloadState()
        // An error of the settings read shows nothing beyond the reloaded state.
        if (kind.toInt() != 0) {
            // A null body gives an empty code, as does a missing errorCode through optString;
            // either way the toast falls back to errorMessage.
            val code = json?.optString("errorCode") ?: ""
            Toast.makeText(
                activity,
                if (code.contains("DUPLICATED_REPORT")) activity.getString(R.string.ids_renewal_01049) else json?.optString("errorMessage"),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
