package unnamed

import com.google.gson.Gson
import com.quaranex.meeff.model.TodayReport
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import org.json.JSONObject

/** Clears the pending bidding-report flag and publishes the parsed today report. */
class TodayReportSaver(
    @JvmField val viewModel: SettingsViewModel,
    @JvmField val json: JSONObject
) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: SettingsViewModel, completion: Continuation<*>?, json: JSONObject) : this(viewModel, json)

    override suspend fun invoke(scope: CoroutineScope) {
        // commit writes synchronously, so the flag is cleared before the report is emitted.
        viewModel.getPrefs().edit().putBoolean("hasTodayBiddingReport", false).commit()
        val value = Gson().fromJson<TodayReport>(json.toString(), TodayReport::class.java)
        // The main screen collects this channel (MainEventCollector's kind 3) and opens the report.
        @Suppress("UNCHECKED_CAST")
        (viewModel.noticeEvents as SendChannel<Any?>).send(value)
    }
}
