/*
 * An exception carrying a numeric code beside its non-null message.
 */
package co.vellezo.offerwall.model

class VellezoException(
    val code: Int,
    override val message: String,
) : Exception(message)
