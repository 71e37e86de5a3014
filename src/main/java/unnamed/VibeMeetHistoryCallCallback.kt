/*
 * Parses the settings reply with Gson and takes one of three paths, each of which hides the
 * fragment's loading state either directly or when the request's callback runs. A free use exists
 * when the count is nonzero or validUntil is non-empty, and ruby matters only when both are
 * absent. Worked cases: count 0, empty validUntil and ruby 0 show the shortage dialog asking for
 * 1. Ruby 3 with a stored count of 0 shows the confirm dialog. Ruby 3 with a stored count of 1
 * sends the request, passing hideLoading as its runnable.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.BaseActivity
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetHistoryUser
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetSettingInfo
import com.quaranex.meeff.kr.R
import org.json.JSONObject

/**
 * Calling back a user from the Vibe Meet missed calls (ResponseHandler2's Vibe Meet history kind),
 * once the settings are read: without a free call and without rubies the ruby shortage dialog
 * shows; paying by ruby is confirmed once; otherwise the call is requested.
 */
class VibeMeetHistoryCallCallback(
    @JvmField val user: VibeMeetHistoryUser,
    @JvmField val historyFragment: VibeMeetFragment,
) : JsonCallback() {

    override fun onSuccess(json: JSONObject?) {
        // The !! makes a null reply throw here. A new Gson instance is created for each reply.
        val settingInfo = Gson().fromJson(json!!.toString(), VibeMeetSettingInfo::class.java)
        // no free vibe meet left: ask for ruby before sending the request
        if (settingInfo.itemVibemeetCount == 0 && TextUtils.isEmpty(settingInfo.itemVibemeetValidUntil)) {
            // Only exactly zero ruby opens the shortage dialog; any other amount goes on to the
            // confirm check.
            if (GlobalApplication.instance.dataHandler.getMe().getRuby() == 0) {
                // Loading is hidden before the dialog because no request follows on this path.
                historyFragment.hideLoading()
                val message = historyFragment.getString(R.string.ids_vibe_meet_00048)
                try {
                    // With ruby at zero this is always 1, the amount the shortage dialog asks for.
                    val needed = 1 - GlobalApplication.instance.dataHandler.getMe().getRuby()
                    val activity = historyFragment.requireActivity() as BaseActivity
                    // The action gets the same activity, message and amount as the dialog it is
                    // attached to.
                    val action = MessageAction(activity, message, needed, 13)
                    RubyShortageDialog(activity, needed, action).show()
                    return
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    return
                }
            }
            // The confirm dialog is shown until the stored count reaches 1; the request is then
            // sent by that dialog's action instead of here.
            if (historyFragment.preferences().getInt("_vibeMeetUseRubyNotiShow.count_", 0) < 1) {
                val activity = historyFragment.requireActivity()
                val action = VibeMeetRubyConfirmListener(historyFragment, user)
                VibeMeetRubyNotiDialog(activity, action).show()
                // Hidden after the confirm dialog is shown. Any request then waits for the
                // dialog's listener.
                historyFragment.hideLoading()
                return
            }
        }
        // Reached when a free use remains or the user has ruby and has already seen the
        // confirmation.
        RestClient.requestVibeMeet(user.getId(), VibeMeetRequestCallback(historyFragment.requireActivity(), user, Runnable { historyFragment.hideLoading() }))
    }

    /**
     * Any error on the settings request only hides loading. No message is shown and no call is
     * requested.
     */
    override fun onError(responseCode: Int, rawResult: JSONObject?) {
        historyFragment.hideLoading()
    }
}
