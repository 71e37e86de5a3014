package unnamed

/**
 * The main screen's badge state in SettingsViewModel: the dashboard badge (lounge, unread chats and
 * new visitors), the today badge, and a third flag that no caller sets yet.
 */
data class BadgeUiState(
    val showDashboardBadge: Boolean,
    val showTodayBadge: Boolean,
    val badge3: Boolean,
)
