/*
 * Holds an error message with an optional numeric code, null by default.
 */
package co.vellezo.offerwall.web.data

data class AOBridgeError(
    val message: String,
    val code: Int? = null,
)
