/*
 * Describes a navigation argument type for arrays of one Parcelable class, storing values in a
 * Bundle and comparing equal by array class.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable

class ParcelableArrayType(
    elementClass: Class<*>
) : NavTypeBase(true) {

    init {
        require(Parcelable::class.java.isAssignableFrom(elementClass)) {
            "$elementClass does not implement Parcelable."
        }
    }

    private val arrayClass = try {
        // Builds the JVM array class name, so an element class named a.B gives [La.B; which also
        // becomes this type's name.
        Class.forName("[L${elementClass.name};")
    } catch (e: ClassNotFoundException) {
        throw RuntimeException(e)
    }

    override val name: String get() = arrayClass.name

    override fun putValue(
        key: String,
        value: Any?,
        bundle: Bundle
    ) {
        // The cast throws ClassCastException when a non-null array has the wrong runtime type;
        // null passes through unchanged.
        @Suppress("UNCHECKED_CAST")
        val valueArray = value as Array<Parcelable>?
        arrayClass.cast(valueArray)
        bundle.putParcelableArray(key, valueArray)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ParcelableArrayType

        return (arrayClass == other.arrayClass)
    }

    override fun hashCode(): Int = arrayClass.hashCode()
}
