/*
 * Handles the terms reply on the main screen. The "tos" object is parsed into a TermsConsent,
 * saved in the uid's bucket via TermsStatePrefs, and mirrored into two analytics user properties.
 * When marketing is off and shouldShowPushDialog agrees, a push consent dialog is built from
 * DialogAppTermsPushBinding; that check also records the show time. The dialog's agree button
 * sends updateTos and hands the pre-dialog TermsConsent to TermsUpdateCallback, so the reply can
 * be compared with it.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.databinding.DialogAppTermsPushBinding
import org.json.JSONObject

/**
 * The main screen's terms check (split out of ResponseCallback's kind 1): the agreements are
 * stored for the uid and set as analytics user properties; without marketing consent, and when
 * TermsStatePrefs says it is due, the push consent dialog asks once (agree sends the new
 * agreements, with the night box, through TermsUpdateCallback).
 */
class TermsCheckCallback(val activity: MainActivity, val accountType: String?, val uid: String?) : JsonCallback() {

    override fun onSuccess(result: JSONObject?) {
        try {
            // A null result or a missing "tos" throws here; the catch prints it, and nothing is
            // saved, sent to analytics or shown.
            val tosParam = Gson().fromJson(result!!.optJSONObject("tos")!!.toString(), JsonParams::class.java)
            val tosRef = TermsConsent(tosParam)
            TermsStatePrefs.saveTermsState(activity, uid, tosRef.value)
            FirebaseAnalytics.getInstance(activity)
                .setUserProperty("marketing_push_true", if (tosRef.isEnabled("MARKETING")) "YES" else "NO")
            FirebaseAnalytics.getInstance(activity)
                .setUserProperty("night_push_true", if (tosRef.isEnabled("NIGHT")) "YES" else "NO")
            // The consent dialog appears only when marketing is off and the stored
            // preference says it is due for this uid.
            if (!tosRef.isEnabled("MARKETING") && TermsStatePrefs.shouldShowPushDialog(activity, accountType, uid)) {
                val pushBinding = DialogAppTermsPushBinding.inflate(activity.layoutInflater)
                val builder = AlertDialogBuilder(activity)
                builder.setView(pushBinding.root as LinearLayout)
                val dialog = Dialog2(builder)
                // The checkbox starts from the stored night consent, so an untouched box resends
                // the current night choice.
                pushBinding.nighPushCheckBox.isChecked = tosRef.isEnabled("NIGHT")
                pushBinding.negativeButton.setOnClickListener { dialog.dismiss() }
                pushBinding.positiveButton.setOnClickListener {
                    dialog.dismiss()
                    val isChecked = pushBinding.nighPushCheckBox.isChecked
                    // All other flags are sent as true; only the sixth argument follows the
                    // checkbox, read at the moment agree is tapped.
                    RestClient.updateTos(accountType, true, true, true, true, isChecked, true, TermsUpdateCallback(activity, uid, tosRef))
                }
                // A transparent window background lets the custom layout's own shape show
                // instead of the default dialog frame.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A failed request shows no dialog and leaves the stored state unchanged.
     */
    override fun onError(responseCode: Int, rawResult: JSONObject?) {
    }
}
