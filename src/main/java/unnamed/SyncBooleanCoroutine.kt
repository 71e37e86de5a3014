package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.syncBooleanFlag() {
    // Reads on the IO dispatcher whether the main notice is due (not skipped for today, see
    // NoticeClickListener), then posts that boolean as one event.
    val booleanValue = withContext(Dispatchers.IO) { System.currentTimeMillis() >= getPrefs().getLong("main_notice_skip_today_ms", 0L) }
    tabEvents.send(MainNoticeChecked(booleanValue))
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
