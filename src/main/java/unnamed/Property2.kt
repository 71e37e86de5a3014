/*
 * An immutable key and value pair that prints itself as Property.
 */
package unnamed

data class Property2(
    val key: String,
    val value: String
) : DefinitionRef {
    override fun toString(): String = "Property(key=$key, value=$value)"
}
