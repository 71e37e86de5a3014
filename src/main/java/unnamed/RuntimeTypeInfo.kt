/*
 * Pairs a class reference with an optional full type reference.
 */
package unnamed

import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.TypeReference

class RuntimeTypeInfo(@JvmField val classRef: ClassReference, @JvmField val typeRef: TypeReference?) {

    override fun equals(other: Any?): Boolean {
        // When typeRef is set, only the typeRefs are compared. Otherwise both sides must lack one
        // and have equal classRefs, which matches the choice hashCode makes.
        return this === other || other is RuntimeTypeInfo && if (typeRef == null) other.typeRef == null && classRef == other.classRef else typeRef == other.typeRef
    }

    override fun hashCode(): Int {
        return typeRef?.hashCode() ?: classRef.hashCode()
    }

    override fun toString(): String {
        return "TypeInfo(${typeRef ?: classRef})"
    }

}
