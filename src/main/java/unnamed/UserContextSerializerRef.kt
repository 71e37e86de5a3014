/*
 * Holds a function reference to serializeUserContextDataTypeDocument for passing as a value.
 */
package unnamed

internal object UserContextSerializerRef {
    val reference = ::serializeUserContextDataTypeDocument
}
