/*
 * Base class for a named set of bridge actions. Subclasses register a handler per action name, and
 * handle dispatches a request to the handler for its action. Handlers are kept in a concurrent
 * map, so registering an action again replaces the earlier handler. The registerAction variants
 * wrap a block: data the block returns becomes a success result, and a thrown exception becomes an
 * error result. That error's message and code come from onError or, failing that, from the
 * exception message. handle adds an outer layer that turns an unknown action, or an exception that
 * escapes a handler, into an error result.
 */
package co.vellezo.offerwall.web

import co.vellezo.offerwall.web.data.AOBridgeError
import co.vellezo.offerwall.web.data.AOBridgeRequest
import co.vellezo.offerwall.web.data.AOBridgeResult
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject as c

abstract class AOBridgeGroup {

    private val routes = ConcurrentHashMap<String, suspend (AOBridgeRequest) -> AOBridgeResult>()
    abstract val name: String


    fun success(requestId: String, action: String, data: c? = null): AOBridgeResult =
        AOBridgeResult.success(requestId, name, action, data)

    fun error(requestId: String, action: String, message: String, code: Int? = null): AOBridgeResult {
        return AOBridgeResult.error(requestId, name, action, message, code = code)
    }

    internal suspend fun handle(req: AOBridgeRequest): AOBridgeResult {
        val requestId = req.requestId
        val action = req.action

        return try {
            // A missing route yields a "Not found action" error instead of throwing.
            routes[action]?.invoke(req) ?: error(requestId, action, "Not found action: $action")
        } catch (e: Exception) {
            error(requestId, action, "invoke Error : ${e.message}")
        }
    }

    internal fun register(
        action: String,
        handler: suspend (AOBridgeRequest) -> AOBridgeResult
    ) {
        routes[action] = handler
    }

    fun registerAction(
        name: String,
        onError: ((Throwable) -> AOBridgeError)? = null,
        block: suspend (AOBridgeRequest) -> c? = { null }
    ) {
        registerActionInternal(name, onError) { req, _ -> block(req) }
    }

    fun registerActionRequireParams(
        name: String,
        onError: ((Throwable) -> AOBridgeError)? = null,
        block: suspend (AOBridgeRequest, c) -> c?
    ) {
        // If req.data is null, requireNotNull throws IllegalArgumentException, and
        // registerActionInternal reports "Missing params: name" as the error message unless
        // onError maps the exception differently.
        registerActionInternal(name, onError) { req, params ->
            block(req, requireNotNull(params) { "Missing params: $name" })
        }
    }

    fun registerUnitAction(
        name: String,
        onError: ((Throwable) -> AOBridgeError)? = null,
        block: suspend (AOBridgeRequest) -> Unit
    ) {
        registerActionInternal(name, onError) { req, _ ->
            block(req)
            // Unit actions that finish normally always answer with success and null data.
            null
        }
    }
    fun registerUnitActionRequireParams(
        name: String,
        onError: ((Throwable) -> AOBridgeError)? = null,
        block: suspend (AOBridgeRequest, c) -> Unit
    ) {
        registerActionInternal(name, onError) { req, params ->
            block(req, requireNotNull(params))
            null
        }
    }



    private fun registerActionInternal(
        name: String,
        onError: ((Throwable) -> AOBridgeError)? = null,
        block: suspend (AOBridgeRequest, c?) -> c? = { _, _ -> null }
    ){
        // Turns the block's outcome into a success result, or an error result built from onError or the default payload.
        register(name) { req ->
            try {
                success(req.requestId, name, block(req, req.data))
            } catch (e: Exception) {
                // onError lets an action map an exception to its own message and code instead of
                // using the default payload.
                val payload = onError?.invoke(e) ?: defaultBridgeErrorPayload(e)
                error(req.requestId, name, payload.message, payload.code)
            }
        }

    }

    /**
     * toString is called on the nullable message, so an exception without a message produces the
     * text "null".
     */
    fun defaultBridgeErrorPayload(throwable: Throwable): AOBridgeError =
        AOBridgeError(message = throwable.message.toString())

}
