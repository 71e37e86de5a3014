/*
 * Contract for suspendable dispatch of a request context with optional settings.
 */
package unnamed

interface SuspendDispatcher : SuspendService {
    suspend fun dispatch(requestContext: RequestContext, requestSettings: RequestSettings?): Any?
}
