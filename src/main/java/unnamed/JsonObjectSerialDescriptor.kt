package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/**
 * Describes JsonObject for kotlinx.serialization as a map from String keys to JsonElement values.
 * Element lookups are forwarded to the descriptor of that map serializer, while the name, kind,
 * count and flags are fixed here.
 */
object JsonObjectSerialDescriptor : SerialDescriptor {
  val delegate: SerialDescriptor

  init {
    SerializerFactory.stringSerializer(String.Companion)
    // The delegate is the descriptor of a String-to-JsonElement map serializer.
    delegate = SerializerFactory.mapSerializer(StringSerializer, JsonElementSerializer).descriptor
  }

  override val serialName: String = "kotlinx.serialization.json.JsonObject"

  override val kind: SerialKind
    get() = SerialKinds.MAP

  override val elementsCount: Int
    get() = 2

  override fun getElementName(index: Int): String {
    // The name is the index itself, so 0 gives "0" and 1 gives "1".
    return index.toString()
  }

  override fun getElementIndex(name: String): Int = delegate.getElementIndex(name)

  override fun getElementAnnotations(index: Int): List<Annotation> = delegate.getElementAnnotations(index)

  override fun getElementDescriptor(index: Int): SerialDescriptor = delegate.getElementDescriptor(index)

  override fun isElementOptional(index: Int): Boolean {
    delegate.isElementOptional(index)
    // Every element is reported as required.
    return false
  }

  override val annotations: List<Annotation>
    get() = emptyList()

  override val isInline: Boolean
    get() = false

  override val isNullable: Boolean
    get() = false
}
