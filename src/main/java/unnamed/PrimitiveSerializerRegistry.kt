/*
 * Builds, once when the object is first initialized, a fixed lookup table from the Kotlin class of
 * a built-in value type to the serializer object for it. The table covers strings, chars, numbers,
 * booleans, their array forms, unsigned types, Unit and Void. Values are typed Any, so each caller
 * casts a looked-up serializer to the type it expects. Classes that may be absent at runtime are
 * added one by one under guards, so the table can lack them without failing to initialize.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.time.Duration
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUnsignedTypes::class, ExperimentalUuidApi::class)
object PrimitiveSerializerRegistry {

    /**
     * Exposed to Java as a plain static field read without a getter; it is assigned exactly once,
     * in the init block.
     */
    @JvmField
    val serializerByClass: Map<KClass<*>, Any>

    init {
        // buildMap returns a read-only map, so the table cannot change after init, and each class
        // is put only once, so no entry overwrites another.
        serializerByClass = buildMap<KClass<*>, Any> {
            Companions.stringSerializer(String.Companion)
            put(String::class, StringSerializer)
            put(Char::class, CharSerializer)
            put(CharArray::class, CharArraySerializer)
            put(Double::class, DoubleSerializer)
            put(DoubleArray::class, DoubleArraySerializer)
            put(Float::class, FloatSerializer)
            put(FloatArray::class, FloatArraySerializer)
            put(Long::class, LongSerializer)
            put(LongArray::class, LongArraySerializer)
            put(ULong::class, ULongSerializer)
            put(Int::class, IntSerializer)
            put(IntArray::class, IntArraySerializer)
            put(UInt::class, UIntSerializer)
            put(Short::class, ShortSerializer)
            put(ShortArray::class, ShortArraySerializer)
            put(UShort::class, UShortSerializer)
            put(Byte::class, ByteSerializer)
            put(ByteArray::class, ByteArraySerializer)
            put(UByte::class, UByteSerializer)
            put(Boolean::class, BooleanSerializer)
            put(BooleanArray::class, BooleanArraySerializer)
            put(Unit::class, UnitSerializer)
            put(Void::class, VoidSerializer)
            // The remaining types may be missing from the runtime; skip them in that case
            try {
                // Each optional entry has its own try, so a missing Duration class drops only this
                // entry; one shared try would also skip every put after the first failure.
                put(Duration::class, DurationSerializer)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                put(ULongArray::class, ULongArraySerializer)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                put(UIntArray::class, UIntArraySerializer)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                put(UShortArray::class, UShortArraySerializer)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                put(UByteArray::class, UByteArraySerializer)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
            try {
                put(Uuid::class, UuidSerializer)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            }
        }
    }
}
