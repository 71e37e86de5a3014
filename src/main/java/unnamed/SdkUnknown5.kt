/*
 * Keeps an unrecognized contact type name and returns it unchanged from typeName.
 */
package unnamed

data class SdkUnknown5(val value: String) : ContactType() {
    override fun typeName(): String = value

    override fun toString(): String = "SdkUnknown($value)"
}
