/*
 * Handles the logout reply identically on success and failure: both end the loading state and then
 * refresh the setting views, and neither reads the JSON body or the status code.
 */
package unnamed

import com.quaranex.meeff.activity.SettingActivity
import org.json.JSONObject

/**
 * The logout reply on the settings screen (kind 18 of the R8-merged ApiResponseDispatcher, split
 * out for SettingsClickListener): either way the loading closes and the settings rows refresh.
 */
class SettingLogoutCallback(val target: SettingActivity, val kind: Byte) : JsonCallback() {
    override fun onSuccess(rawResult: JSONObject?) {
        target.reloadState()
        target.refreshSettingViews()
    }

    override fun onError(responseCode: Int, rawResult: JSONObject?) {
        target.reloadState()
        target.refreshSettingViews()
    }
}
