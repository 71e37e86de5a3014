package unnamed

suspend fun SettingsViewModel.syncBooleanFlag() {
    // Suspends until au0.d finishes on p03.a, then posts the loaded boolean as one event.
    val booleanValue = au0.d(p03.a, mp6(this, null, 0)) as Boolean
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
