/*
 * Handles the updateTos reply sent from the push consent dialog. The returned "tos" is parsed into
 * a TermsConsent, overwrites the uid's stored terms, and refreshes the two analytics user
 * properties. When marketing is now agreed, a long toast shows one of two strings followed by the
 * agreement time. previous, the state before the dialog, only decides which string is used.
 */
package unnamed

import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.kr.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * The reply to the push consent dialog's agreement (split out of ResponseCallback's kind 0): the
 * new agreements are stored for the uid, the analytics properties follow the new state, and
 * a marketing consent is confirmed with its time (the night message when night consent was
 * just given).
 */
class TermsUpdateCallback(val activity: MainActivity, val uid: String?, val previous: TermsConsent) : JsonCallback() {

    override fun onSuccess(result: JSONObject?) {
        // The previous consent state is compared with the new one from the response, so the
        // toast text reflects a change rather than the current state alone.
        try {
            // A missing "tos" object throws here and is swallowed by the catch below, so
            // nothing is saved or reported.
            val tosParam = Gson().fromJson(result!!.optJSONObject("tos")!!.toString(), JsonParams::class.java)
            val tosRef = TermsConsent(tosParam)
            // This uid bucket is what shouldShowPushDialog later reads for MARKETING's created
            // time.
            TermsStatePrefs.saveTermsState(activity, uid, tosRef.value)
            FirebaseAnalytics.getInstance(activity)
                .setUserProperty("marketing_push_true", if (tosRef.isEnabled("MARKETING")) "YES" else "NO")
            FirebaseAnalytics.getInstance(activity)
                .setUserProperty("night_push_true", if (tosRef.isEnabled("NIGHT")) "YES" else "NO")
            // With marketing still off nothing is shown, though the save and analytics updates
            // above have already happened.
            if (tosRef.isEnabled("MARKETING")) {
                // The night-specific message is chosen only when night consent went from
                // off to on in this response.
                val message: String = if (!previous.isEnabled("NIGHT") && tosRef.isEnabled("NIGHT")) {
                    activity.getString(R.string.ids_renewal_00951)
                } else {
                    activity.getString(R.string.ids_renewal_00952)
                }
                // Locale.ENGLISH keeps digits and separators fixed, e.g. "2024-01-05
                // 09:30:00", whatever the device locale.
                val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                val calendar = Calendar.getInstance()
                // timestamp() falls back to the current time when MARKETING has no numeric
                // created, so the toast always has a date. Calendar and the format both use the
                // device's default time zone.
                calendar.timeInMillis = tosRef.timestamp()
                val agreedAt = dateFormat.format(calendar.time)
                Toast.makeText(activity, "$message ($agreedAt)", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Errors are dropped: no toast, no save and no analytics change.
     */
    override fun onError(responseCode: Int, rawResult: JSONObject?) {
    }
}
