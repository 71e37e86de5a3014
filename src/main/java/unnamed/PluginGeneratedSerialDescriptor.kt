/*
 * Describes a serializable class's structure for kotlinx.serialization. Elements are registered
 * one at a time through addElement, in index order, and the name-to-index map is built only once
 * the last of elementsCount names is added. Child descriptors and type parameters come lazily from
 * the owner serializer, or are empty when there is none. Equality and hashing read those lazy
 * values and so force their computation.
 */
package unnamed

import java.util.Arrays
import java.util.HashMap
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

open class PluginGeneratedSerialDescriptor(
    final override val serialName: String,
    val owner: GeneratedSerializer<*>?,
    final override val elementsCount: Int
) : SerialDescriptor, ChildContext {
    final override val elementNames: Set<String> get() = indexMap.keys
    /**
     * Before the final addElement call the map is empty, so every name yields -3, the library's
     * unknown-name result.
     */
    final override fun getElementIndex(name: String): Int = indexMap[name] ?: -3
    final override fun getElementName(index: Int): String = names[index]

    var position = -1

    /**
     * Placeholder names remain in any slot that addElement has not yet filled.
     */
    val names: Array<String> = Array(elementsCount) { "[UNINITIALIZED]" }

    val elementAnnotations: Array<List<Annotation>?> = arrayOfNulls(elementsCount)
    val elementOptional: BooleanArray = BooleanArray(elementsCount)

    var indexMap: Map<String, Int> = emptyMap()

    /**
     * PUBLICATION mode may run an initializer on several threads at once, but publishes only the
     * first result.
     */
    val childSerializers: Lazy<Array<KSerializer<*>>> = lazy(LazyThreadSafetyMode.PUBLICATION) { owner?.childSerializers() ?: emptyArray() }
    val typeParameterDescriptors: Lazy<Array<SerialDescriptor>> = lazy(LazyThreadSafetyMode.PUBLICATION) { owner?.typeParameterDescriptors() ?: emptyArray() }
    val hashCodeLazy: Lazy<Int> = lazy(LazyThreadSafetyMode.PUBLICATION) { hashCodeImpl(typeParameterDescriptors.value) }

    fun addElement(name: String, isOptional: Boolean) {
        // position starts at -1, so the first call fills slot 0; more than elementsCount calls
        // overflow the arrays.
        names[++position] = name
        elementOptional[position] = isOptional
        elementAnnotations[position] = null
        if (position == elementsCount - 1) {
            val map = HashMap<String, Int>()
            for (i in names.indices) {
                map[names[i]] = i
            }
            indexMap = map
        }
    }

    final override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index].orEmpty()

    override fun getElementDescriptor(index: Int): SerialDescriptor = childSerializers.value[index].descriptor

    final override val annotations: List<Annotation> get() = emptyList()

    final override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override val kind: SerialKind get() = StructureKind.CLASS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluginGeneratedSerialDescriptor) return false
        if (serialName != other.serialName) return false
        if (!Arrays.equals(typeParameterDescriptors.value, other.typeParameterDescriptors.value)) return false
        if (elementsCount != other.elementsCount) return false
        for (index in 0 until elementsCount) {
            // Elements are matched only by their descriptors' serial names and kinds, not by
            // element names or optional flags.
            if (getElementDescriptor(index).serialName != other.getElementDescriptor(index).serialName) return false
            if (getElementDescriptor(index).kind != other.getElementDescriptor(index).kind) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCodeLazy.value

    override fun toString(): String = DescriptorStrings.describe(this)
}
