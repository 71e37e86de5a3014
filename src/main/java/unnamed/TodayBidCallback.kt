/*
 * Updates TodayBiddingViewModel's LiveData from the bid reply through postValue, so it may run off
 * the main thread. On success it first sets hasTodayBiddingReport in obscured private preferences,
 * then clears loading, posts the message and, when present, a parsed TodayRank. On error it clears
 * loading and posts a message only for 409.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.util.ObscuredSharedPreferences
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.TodayRank
import org.json.JSONObject

/**
 * The reply to today's bid (/today/bid/v2), split out of ApiResponseDispatcher's kind 20: loading
 * ends, the message is set and a won rank is posted; a 409 conflict has its own message. A placed
 * bid leaves a report pending (hasTodayBiddingReport, which the main screen's loop reads once the
 * user's todayExpireAt has passed and TodayReportSaver clears).
 */
class TodayBidCallback(val target: TodayBiddingViewModel) : JsonCallback() {
    override fun onSuccess(response: JSONObject?) {
        // apply() writes asynchronously. The flag is set before the reply is read, so even a null
        // response sets it.
        ObscuredSharedPreferences.getPrefs(GlobalApplication.instance, "meeff", Context.MODE_PRIVATE)
            .edit().putBoolean("hasTodayBiddingReport", true).apply()
        target.run {
            isLoading.postValue(false)
            // The error resource is set even on success, so the view model always holds a
            // message after a completed bid request.
            errorRes.postValue(R.string.ids_renewal_01047)
            response?.optJSONObject("todayRank")?.let { jsonObject->
                try {
                    // A parse failure is printed and todayRank keeps its previous value; loading
                    // and the message have already been posted.
                    todayRank.postValue(Gson().fromJson<TodayRank>(jsonObject.toString(), TodayRank::class.java))
                } catch (e: Exception) { e.printStackTrace() }
            }
        }
    }

    override fun onError(errorCode: Int, response: JSONObject?) {
        target.run {
            isLoading.postValue(false)
            // Only a 409 conflict changes the message; other errors leave the resource
            // from earlier results.
            if(errorCode == 409) {
                errorRes.postValue(R.string.ids_renewal_01046)
            }
        }
    }
}
