/*
 * Session state: a request id, an agreement flag, and a request opened with optional slugs.
 */
package co.vellezo.offerwall.core.data.repo

interface SessionRepository {
    var agreementDocumentation: Boolean

    fun clear()

    fun getRequestId(): String

    fun openRequest(tabSlug: String?, tagSlug: String?)
}
