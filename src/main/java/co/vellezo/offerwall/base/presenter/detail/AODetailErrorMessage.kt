/*
 * Lists the error kinds that ProvideErrorMessage events carry to the detail screen.
 */
package co.vellezo.offerwall.base.presenter.detail

enum class AODetailErrorMessage {
    DEFAULT,
    ALREADY_DONE,
    ALREADY_INSTALLED,
    NOT_FOUND_PLAYSTORE,
    EXCEED_TIME_CAP,
}
