/*
 * Lets navigation arguments carry arrays of a Serializable element type by storing them in a
 * Bundle as a single Serializable value.
 */
package unnamed

import android.os.Bundle
import java.io.Serializable

/**
 * Navigation type for [Serializable] Arrays, represented as an `Array<Serializable>`.
 *
 * @param [type] element class of the array, which must implement Serializable
 */
public class SerializableArrayType<out D : Serializable>(
    type: Class<D>
) : NavTypeBase<Array<D?>>(true) {

    val arrayClass: Class<*>

    init {
        if (!Serializable::class.java.isAssignableFrom(type)) {
            throw IllegalArgumentException("$type does not implement Serializable.")
        }
        @Suppress("UNCHECKED_CAST")
        arrayClass = try {
            // Builds the JVM array class from the element name, e.g. java.lang.String gives
            // [Ljava.lang.String;, which also becomes name.
            java.lang.Class.forName("[L${type.name};")
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(e)
        }
    }

    override val name: String = arrayClass.name

    override fun get(bundle: Bundle, key: String): Array<D?>? = bundle.get(key) as Array<D?>?

    override fun parseValue(value: String): Array<D?> {
        throw UnsupportedOperationException("Arrays don't support default values.")
    }

    override fun put(
        key: String,
        value: Array<D?>,
        bundle: Bundle
    ) {
        // The cast throws ClassCastException when value is not an instance of arrayClass, before
        // anything is written.
        arrayClass.cast(value)
        bundle.putSerializable(key, value)
    }

    /**
     * Equal types share the same array class, the same value hashCode uses.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other == null || this::class != other::class -> false
        else -> arrayClass == (other as SerializableArrayType<*>).arrayClass
    }

    override fun hashCode(): Int = arrayClass.hashCode()
}
