/*
 * Keeps a random UUID request id and an agreement flag, both volatile so writes show on other
 * threads. openRequest swaps in a new id, and clear resets the flag and the id together.
 */
package unnamed

import co.vellezo.offerwall.core.data.repo.SessionRepository
import java.util.UUID

/**
 * The current visit of the offerwall: a request id per opened list, and whether the terms were
 * agreed in it.
 */
internal class SessionStore : SessionRepository {
    @Volatile
    override var agreementDocumentation: Boolean = false

    @Volatile
    private var requestId: String = UUID.randomUUID().toString()

    override fun clear() {
        agreementDocumentation = false
        requestId = UUID.randomUUID().toString()
    }

    override fun getRequestId(): String = requestId

    override fun openRequest(tabSlug: String?, tagSlug: String?) {
        requestId = UUID.randomUUID().toString()
    }
}
