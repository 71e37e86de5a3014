/*
 * Serial descriptor for enums whose element descriptors are built lazily on first access. Any
 * SerialDescriptor of enum kind with the same serial name and the same element names counts as
 * equal.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class EnumSerialDescriptor(name: String, elementsCount: Int) :
    PluginGeneratedSerialDescriptor(name, null, elementsCount) {

    override val kind: SerializationKind = Kind.ENUM


    private val lazyElements: Lazy<Array<SerialDescriptor>> =
        lazy(EnumElementsInitializer(elementsCount, name, this))


    override fun getElementDescriptor(index: Int): SerialDescriptor = lazyElements.value[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Other descriptor classes can be equal too, provided their kind is ENUM.
        if (other !is SerialDescriptor || other.kind !== Kind.ENUM) return false


        // Element names are compared as sets, so their order does not affect equality.
        if (serialName == other.serialName &&
            DescriptorNames.nameSet(this) == DescriptorNames.nameSet(other))
        {
            return true
        }

        return false
    }

    override fun hashCode(): Int {
        val nameHash = serialName.hashCode()
        val names = ElementNamesIterator(this)
        var namesHash = 1
        // Name hashes are combined in iteration order with 31 as the multiplier, and a null name
        // counts as 0.
        while (names.hasNext()) {
            val elementName = names.next() as String?
            namesHash = namesHash * 31 + (elementName?.hashCode() ?: 0)
        }
        return nameHash * 31 + namesHash
    }

    /**
     * For example, a serial name Color with elements RED and GREEN prints as "Color(RED, GREEN)".
     */
    override fun toString(): String = ElementNames(this).joinToString(
        ", ", "$serialName(", ")"
    )
}
