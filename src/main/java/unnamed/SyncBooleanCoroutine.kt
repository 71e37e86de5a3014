package unnamed

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.model.MainNoticeData
import com.quaranex.meeff.util.ObscuredSharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

suspend fun SettingsViewModel.syncBooleanFlag() {
    // Reads on the IO dispatcher whether the main notice is due: not skipped for today (see
    // NoticeClickListener) and a notice that runs now kept for the notice screen; then posts that
    // boolean as one event.
    val booleanValue = withContext(Dispatchers.IO) {
        System.currentTimeMillis() >= getPrefs().getLong("main_notice_skip_today_ms", 0L) && keepMainNotices(getPrefs())
    }
    tabEvents.send(MainNoticeChecked(booleanValue))
}

/**
 * Asks the server for the main notices (GET /notice/main/v1, a guessed path: the first commit names
 * none) and keeps those that run now under "main_notice_list", where MainNoticeActivity reads its
 * pages; true when one is kept. A failed request keeps none.
 */
private fun keepMainNotices(prefs: ObscuredSharedPreferences): Boolean {
    val kept = JsonArray()
    try {
        val request = Request.Builder().url(RestClient.baseUrl + "/notice/main/v1")
            .header("Meeff-Access-Token", GlobalApplication.instance.authHandler.getLoginToken())
            .build()
        RestClient.httpClient.newCall(request).execute().use { response ->
            for (notice in JsonParser.parseString(response.body!!.string()).asJsonObject.getAsJsonArray("notices")) {
                if (!Gson().fromJson(notice, MainNoticeData::class.java).isExpiredDay) kept.add(notice)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    prefs.edit().putString("main_notice_list", kept.toString()).commit()
    return kept.size() > 0
}

suspend fun SettingsViewModel.syncBooleanPair() {
    // Loading is cleared before the toast state, so observers stop the spinner before acting on
    // completion.
    tabEvents.send(FetchedState(false))
    tabEvents.send(ToastState)
}

suspend fun SettingsViewModel.syncBooleanBoost() {
    // Loading is cleared first, then a refresh keyed "boost" is requested.
    tabEvents.send(FetchedState(false))
    refreshEvents.send("boost")
}
