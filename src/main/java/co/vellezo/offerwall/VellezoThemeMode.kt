package co.vellezo.offerwall

/**
 * Light is the default in VellezoConfig.
 */
enum class VellezoThemeMode {
    Light,
    Dark,
    System
}
