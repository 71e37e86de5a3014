package unnamed

/**
 * An event for MainActivity on SettingsViewModel's chat event channel (handleEvent); MainActivity
 * collects it with MainEventCollector's kind 0.
 */
interface MainEvent
