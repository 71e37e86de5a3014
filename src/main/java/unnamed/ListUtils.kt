/*
 * A collection of unrelated static helpers kept on the companion of an abstract class whose
 * subclasses turn a CallResult into a Status3. The largest group resolves kotlinx serializers for
 * a KType. serializerOrThrow and findArgumentSerializers call findSerializer, which tries caches,
 * built-ins and contextual lookups, recursing through findArgumentSerializers for type arguments
 * and finishing in createGenericSerializer. Several drawing and sizing helpers pass a pair of
 * floats packed into one Long, the first value in the high 32 bits and the second in the low 32.
 * The only shared mutable state is the manager session, which the synchronized getOrCreateInstance
 * creates once and then reuses.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.media.MediaFormat
import android.util.Log

import com.ironsource.adqualitysdk.sdk.StringFog

import java.nio.ByteBuffer
import java.util.Collections

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.reflect.KClass
import kotlin.reflect.KType

import kotlinx.serialization.KSerializer

import org.json.JSONException
import org.json.JSONObject

abstract class ListUtils {

    /**
     * Each subclass supplies how a CallResult is mapped to a Status3.
     */
    abstract fun buildResult(result: CallResult): Status3


    companion object {
        /**
         * Lookup table that bytesToHex indexes with each nibble of a byte (0 to 15).
         */
        val HEX_DIGITS = charArrayOf()
        val LOCK: Any = Any()
        val DEFAULT_INSTANCE: OrdinalProvider = OrdinalProvider(18.toByte())

        /**
         * Holds the one session built by getOrCreateInstance; it is read and written only inside
         * that synchronized method.
         */
        var manager: IntentBoundSession? = null

        /**
         * Writes the token under the key the caller names, plus two fixed fields. With Android's
         * org.json, putting a null token removes that key instead of storing a null value.
         */
        @Throws(JSONException::class)
        fun putRecaptchaFields(
            tokenField: String,
            token: String?,
            body: JSONObject
        ) {
            body.put(tokenField, token)
            body.put("recaptchaVersion", "RECAPTCHA_ENTERPRISE")
            body.put("clientType", "CLIENT_TYPE_ANDROID")
        }

        /**
         * -1 is the "not set" sentinel; in that case the format is left untouched, so any value
         * already stored under the key stays.
         */
        fun setIntegerIfPresent(format: MediaFormat, key: String, i: Int) {
            if (i != -1) format.setInteger(key, i)
        }


        /**
         * A null element counts as assignable to any class. The index must already be in range,
         * because list[index] throws otherwise.
         */
        fun isElementAssignable(list: List<*>, index: Int, klass: Class<*>): Boolean {
            val element = list[index]
            return element == null || klass.isAssignableFrom(element.javaClass)
        }

        /**
         * Returns the element unchanged when it is null or an instance of klass. Otherwise it
         * throws ClassCastException with a message built from the two class names.
         */
        @JvmStatic
        fun getElementOfType(list: List<*>, index: Int, klass: Class<*>): Any? {
            val element = list[index]
            if (element != null && !klass.isAssignableFrom(element.javaClass)) {
                throw ClassCastException(StringFog.decrypt("", "") + element.javaClass.name + StringFog.decrypt("", "") + klass.name)
            }
            return element
        }

        /**
         * Returns the element at index as a list when the index is in range and the element passes
         * the java.util.List check. For an out-of-range index or a non-list element, it returns a
         * new empty ArrayList, so callers never get an exception for a short list.
         */
        fun getListOrEmpty(index: Int, list: List<*>): List<*> {
            val fallback = ArrayList<Any?>()
            if (list.size > index && isElementAssignable(list, index, MutableList::class.java)) {
                return getElementOfType(list, index, MutableList::class.java) as List<*>
            }
            return fallback
        }

        /**
         * Reads data.igniteVersion and checks whether any entry in data.features has type
         * GET_PROPERTY, compared without case. Missing keys leave the defaults: an empty version
         * and false. Any exception during parsing is logged and the values gathered up to that
         * point are returned.
         */
        @JvmStatic
        fun parseIgniteVersion(json: JSONObject): IgniteVersionInfo {
            var isSuccess = false
            var version = ""
            try {
                if (json.has("data")) {
                    val data = json.optJSONObject("data")
                    if (data != null) {
                        version = data.optString("igniteVersion", "")
                        if (data.has("features")) {
                            val features = data.optJSONArray("features")
                            if (features != null) {
                                // The scan runs from the last feature to the first and stops at
                                // the first match; only the boolean result matters, not where the
                                // match was found.
                                for (i in features.length() - 1 downTo 0) {
                                    val feature = features.optJSONObject(i)
                                    if (feature.has("type") && "GET_PROPERTY".equals(feature.optString("type", ""), ignoreCase = true)) {
                                        isSuccess = true
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                ListenerHolder.log("IgniteVersionParser: exception on parse: %s", e.message)
            }
            return IgniteVersionInfo(2.toByte(), version, isSuccess)
        }

        /**
         * Each initializer in the array runs, in order, on its own child builder, and that child's
         * nodes become one GroupNode in values. initializer7 then runs on a separate child, and
         * its nodes form the first argument of the ChoiceNode. Only the finished ChoiceNode is
         * added to the parent's target, so none of the children's nodes reach the parent directly.
         */
        fun buildAndAddList(
            builder: ExpressionBuilder,
            initializers: Array<out Function1<ExpressionBuilder, Unit>>,
            initializer7: Function1<ExpressionBuilder, Unit>
        ) {
            val values: MutableList<GroupNode> = ArrayList(initializers.size)
            for (initializeritem in initializers) {
                val itemBuilder = builder.newChild()
                initializeritem.invoke(itemBuilder)
                val itemValue = GroupNode(itemBuilder.target().nodes)
                values.add(itemValue)
            }

            val wrappedBuilder = builder.newChild()
            initializer7.invoke(wrappedBuilder)
            val list = GroupNode(wrappedBuilder.target().nodes)

            builder.target().add(ChoiceNode(list, values))
        }

        /**
         * The parent's target is taken before the child builder is created and the initializer
         * runs. The child's nodes are then wrapped as one GroupNode under functionName and
         * appended as a single NamedNode.
         */
        fun addNamedCall(builder: ExpressionBuilder, functionName: String, initializer: Function1<ExpressionBuilder, Unit>) {
            val verbContainer = builder.target()
            val newver = builder.newChild()
            initializer.invoke(newver)

            val value2 = GroupNode((newver.target().nodes))
            verbContainer.add(NamedNode(functionName, value2))
        }

        /**
         * Wraps the nodes collected so far in a BlockNode without adding anything to the builder.
         */
        fun getBuilderValue(builder: ExpressionBuilder): BlockNode {
            return BlockNode(builder.target().nodes)
        }


        fun addStringValue(builder: ExpressionBuilder, value: String) {
            builder.target().add(TextNode(value))
        }

        // Sizes and offsets are two floats packed into one Long (x in the high bits, y in the low bits).
        fun layoutChildren(k: DrawScope, i: Int, l: Long, f: Float, f2: Float) {
            // For i == 1 the method draws a circle whose diameter is f, placed f2 in from the
            // right edge and centred vertically. For example, with size 100x40, f = 10 and f2 = 4,
            // the circle has radius 5 and centre (91, 20). l is passed through unchanged to the
            // draw call.
            if (i == 1) {
                val f4 = f / 2.0f
                val center = (
                        java.lang.Float.floatToRawIntBits(
                            (Float.fromBits((k.size shr 32).toInt()) - f4) - f2
                        ).toLong() shl 32
                        ) or
                        (java.lang.Float.floatToRawIntBits(
                            Float.fromBits((k.size and 4294967295L).toInt()) / 2.0f
                        ).toLong() and 4294967295L)
                k.drawCircle(l, f4, center)
                return
            }
            // Any other i draws an f-by-f square whose left edge sits f + f2 in from the right and
            // which is centred vertically. With the same numbers, the square's top-left corner is
            // (86, 15) and its size is 10x10.
            val position = (
                    java.lang.Float.floatToRawIntBits(
                        (Float.fromBits((k.size shr 32).toInt()) - f) - f2
                    ).toLong() shl 32
                    ) or
                    (java.lang.Float.floatToRawIntBits(
                        (Float.fromBits((k.size and 4294967295L).toInt()) - f) / 2.0f
                    ).toLong() and 4294967295L)
            val size = (java.lang.Float.floatToRawIntBits(f).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(f).toLong() and 4294967295L)
            k.drawRect(l, position, size)
        }

        /**
         * Each byte becomes two characters, high nibble first, so the output is always twice as
         * long as the input. The mask 0xff stops a negative byte from sign-extending into the
         * shift.
         */
        fun bytesToHex(bytes: ByteArray): String {
            val hexChars = CharArray(bytes.size shl 1)
            for ((i, aChar) in bytes.withIndex()) {
                HEX_DIGITS[aChar.toInt() and 0xff shr 4].also { hexChars[i + i] = it }
                HEX_DIGITS[aChar.toInt() and 0xf].also { hexChars[i + i + 1] = it }
            }
            return String(hexChars)
        }

        // The height bounds are clamped first; the width bounds get whatever range is left.
        fun computeBufferSize(minWidth: Int, maxWidth: Int, minHeight: Int,
                              maxHeight: Int) : Long {
            // Chooses which cap applies to the width range: the bounded max height if there is
            // one, otherwise the min height. Example: maxHeight 40000 falls in the 32767..65534
            // band, so limit is 32766, and a maxWidth of 50000 is cut to 32766. A height under
            // 8191 keeps the full 262142 for width. An unbounded max height or max width
            // (Int.MAX_VALUE) is passed on unclamped.
            var limit = 262142
            val capMin = Math.min(minHeight, 262142)
            val capMax = if (maxHeight == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxHeight, 262142)
            val capIdle = if (capMax == Int.MAX_VALUE) capMin else capMax
            if (capIdle >= 8191) {
                if (capIdle < 32767) {
                    limit = 65534
                } else if (capIdle < 65535) {
                    limit = 32766
                } else {
                    // A height of 262143 or more cannot happen after the clamp above unless
                    // maxHeight was unbounded and minHeight was too large. That case is reported,
                    // and 0 is returned only if the reporting calls come back.
                    if (capIdle >= 262143) {
                        ConstraintsPacker.invalidSize(capIdle)
                        ErrorHelpers.unreachable()
                        return 0L
                    }
                    limit = 8190
                }
            }
            val otherMax = if (maxWidth != Int.MAX_VALUE) Math.min(limit, maxWidth) else Int.MAX_VALUE
            return ConstraintsPacker.pack(Math.min(limit, minWidth), otherMax, capMin, capMax)
        }

        // The width bounds are clamped first; the height bounds get whatever range is left.
        fun computeBufferSizeAlt(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int) : Long{
            // Mirrors computeBufferSize with the axes swapped: the width picks the band and the
            // height bounds are cut to it. Example: maxWidth 9000 gives limit 65534, so minHeight
            // 70000 becomes 65534.
            var limit = 262142
            val a = Math.min(minWidth, 262142)
            val b = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
            val c = if (b == Int.MAX_VALUE) a else b

            if (c >= 8191) {
                if (c < 32767) {
                    limit = 65534
                } else if (c < 65535) {
                    limit = 32766
                } else {
                    if (c >= 262143) {
                        ConstraintsPacker.invalidSize(c)
                        ErrorHelpers.unreachable()
                        return 0L
                    }
                    limit = 8190
                }
            }

            val otherMax = if (maxHeight != Int.MAX_VALUE) Math.min(limit, maxHeight) else Int.MAX_VALUE
            return ConstraintsPacker.pack(a, b, Math.min(limit, minHeight), otherMax)
        }

        /**
         * The set is fetched by reflection, so a platform without that class or method throws and
         * ends in the catch. The set is returned only if every element is an IntArray. A null
         * result, any null or non-IntArray element, or any throwable gives an empty set.
         */
        fun loadEmojiConsistencySet(): Set<IntArray?> {
            return try {
                val klass: Class<*> = Class.forName("android.text.EmojiConsistency")
                val result: Any? = klass.getMethod("getEmojiConsistencySet").invoke(null)
                if (result == null) {
                    Collections.emptySet<IntArray>()
                } else {
                    val set = result as Set<IntArray?>
                    val i = set.iterator()
                    while (true) {
                        if (!i.hasNext()) {
                            return set
                        }
                        val item = i.next()
                        if (item !is IntArray) {
                            break
                        }
                    }
                    Collections.emptySet<IntArray>()
                }
            } catch (e: Throwable) {
                Collections.emptySet<IntArray>()
            }
        }

        /**
         * Looks up the node behind the modifier with requireNode and flushes it. Whether a missing
         * node throws depends on requireNode.
         */
        fun flushPending(c: LayoutModifier) {
            LayoutNodes.requireNode(c).flush()
        }

        /**
         * Precondition: elementSerializers holds as many entries as the class has type parameters
         * (one for collections, two for maps, entries and pairs, three for Triple); otherwise
         * indexing throws. The byte tag picks the variant inside the shared serializer classes.
         * For example, HashSet gives tag 1, while Set, MutableSet and LinkedHashSet give tag 2.
         */
        fun createGenericSerializer(
            klass: KClass<*>,
            elementSerializers: ArrayList<KSerializer<*>>,
            typeArgumentsFactory: Function0<*>
        ): KSerializer<*>? {
            val serializer: KSerializer<*>? = when {
                klass == Collection::class || klass == List::class ||
                    klass == MutableList::class || klass == ArrayList::class
                -> CollectionLikeSerializer(elementSerializers[0], 0.toByte())
                klass == HashSet::class -> CollectionLikeSerializer(elementSerializers[0], 1.toByte())
                klass == Set::class || klass == MutableSet::class || klass == LinkedHashSet::class
                -> CollectionLikeSerializer(elementSerializers[0], 2.toByte())
                klass == HashMap::class -> MapLikeSerializer(
                    elementSerializers[0],
                    elementSerializers[1],
                    0.toByte()
                )
                klass == Map::class || klass == MutableMap::class || klass == LinkedHashMap::class
                -> MapLikeSerializer(elementSerializers[0], elementSerializers[1], 1.toByte())
                klass == Map.Entry::class -> KeyValueSerializer(elementSerializers[0], elementSerializers[1], 0.toByte())
                klass == Pair::class -> KeyValueSerializer(elementSerializers[0], elementSerializers[1], 1.toByte())
                klass == Triple::class -> TripleElementsSerializer(
                    elementSerializers[0],
                    elementSerializers[1],
                    elementSerializers[2]
                )
                // For arrays, the element class is computed lazily through the factory, and only
                // in this branch.
                klass.java.isArray -> {
                    val typeArgumentsFactoryRes = typeArgumentsFactory.invoke() as KClass<*>
                    TypedArraySerializer(typeArgumentsFactoryRes, elementSerializers[0])
                }
                else -> null
            }

            // Classes not matched above fall back to generated serializers, given the argument
            // serializers; this can still return null.
            if (serializer == null) {
                return GeneratedSerializers.find(klass.java, *elementSerializers.toTypedArray())
            }
            return serializer
        }

        /**
         * When z is true, argument lookups throw MissingSerializerException; when it is false, a
         * missing argument makes the whole result null. Example: for List<String?> the root is
         * List and the argument is String?. With no contextual serializers the parametrized cache
         * answers first. Otherwise String? resolves to a nullable-wrapped built-in, and
         * createGenericSerializer returns the tag-0 collection serializer.
         */
        fun findSerializer(xd: RequestResult, type: KType, z: Boolean) : KSerializer<*>? {
            val kserializer: KSerializer<*>?
            val rootClass = TypeClasses.rootClassOf(type)
            val isMarkedNullable = type.isMarkedNullable
            val arguments = type.arguments
            val resultArguments = ArrayList<KType>(arguments.size)

            // resolves nested[not star] projected types
            for (item in arguments) {
                val argumentType = item.type
                if (argumentType != null) {
                    resultArguments.add(argumentType)
                } else {
                    ErrorReporter.report(item.type, "Star projections in type arguments are not allowed, but had ")
                    return null
                }
            }

            // Cache hits are returned as they are. Nullability is chosen by which cache is
            // queried, so they are not wrapped again below.
            if (resultArguments.isEmpty()) { // non generic serializer
                if (rootClass.java.isInterface && xd.getContextual(rootClass, emptyList()) != null) {
                    // interfaces with a contextual serializer are resolved below
                    kserializer = null
                } else {
                    // else look up the cached serializer for rootClass
                    kserializer = if (isMarkedNullable) {
                        SerializerCaches.nullable.find(rootClass)
                    } else {
                        SerializerCaches.nonNullable.find(rootClass)
                    }
                }
            } else { // generic serializer
                // Whenever any contextual serializer is present, the parametrized caches are
                // skipped so that contextual lookups below get a chance.
                if (!xd.hasContextual) {
                    val serializer3 = if (!isMarkedNullable) {
                        SerializerCaches.parametrizedNonNullable.find(rootClass, resultArguments)
                    } else {
                        SerializerCaches.parametrizedNullable.find(rootClass, resultArguments)
                    }
                    kserializer = serializer3.getOrNull()
                } else {
                    kserializer = null
                }
            }

            if (kserializer != null) {
                return kserializer
            }

            // The fallback order is: built-in or generated serializer, then a contextual
            // serializer, then InterfaceSerializer for interfaces, otherwise null.
            val kserializer1: KSerializer<*>?
            if (resultArguments.isEmpty()) {
                val builtin = findBuiltinSerializer(rootClass)
                kserializer1 = if (builtin == null) {
                    val serializer = xd.getContextual(rootClass, emptyList())
                    if (serializer == null) {
                        if (rootClass.java.isInterface) {
                            InterfaceSerializer(rootClass)
                        } else {
                            null
                        }
                    } else {
                        serializer
                    }
                } else {
                    builtin
                }
            } else {
                val argumentSerializers = findArgumentSerializers(xd, resultArguments, z) ?: return null
                val generic = createGenericSerializer(rootClass, argumentSerializers, ArgumentClassProvider(resultArguments, 0.toByte()))
                kserializer1 = if (generic == null) {
                    val serializer4 = xd.getContextual(rootClass, argumentSerializers)
                    if (serializer4 == null) {
                        if (rootClass.java.isInterface) {
                            InterfaceSerializer(rootClass)
                        } else {
                            null
                        }
                    } else {
                        serializer4
                    }
                } else {
                    generic
                }
            }

            if (kserializer1 != null) {
                // Only serializers built on this path get the nullable wrapper.
                if (isMarkedNullable) {
                    return NullableWrappers.wrap(kserializer1)
                } else {
                    return kserializer1
                }
            } else {
                return null
            }
        }


        /**
         * With z set, the first argument that cannot be resolved throws out of serializerOrThrow,
         * and nested lookups keep throwing. Without z, nested lookups also run with false.
         */
        fun findArgumentSerializers(
            xd: RequestResult,
            list: List<KType>,
            z: Boolean
        ) : ArrayList<KSerializer<*>>? {

            // search for serializers for each argument;
            // without z, return null if any of them is not found
            if (z) {
                val serializers = ArrayList<KSerializer<*>>(list.size)
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    serializers.add(serializerOrThrow(xd, iterator.next()))
                }
                return serializers
            } else {
                val serializers = ArrayList<KSerializer<*>>(list.size)
                val iterator = list.iterator()
                while (iterator.hasNext()) {
                    val serializer = findSerializer(xd, iterator.next(), false) ?: return null
                    serializers.add(serializer)
                }
                return serializers
            }
        }


        /**
         * Throwing form of findSerializer. The exception message is built from the type's root
         * class.
         */
        fun serializerOrThrow(xd: RequestResult, type: KType): KSerializer<*> {
            val serializer = findSerializer(xd, type, true)

            if (serializer == null) {
                val klass = TypeClasses.rootClassOf(type)
                throw MissingSerializerException(TypeClasses.missingSerializerMessage(klass))
            }

            return serializer
        }

        /**
         * Generated serializers (looked up with no argument serializers) take priority over the
         * BuiltinSerializers table.
         */
        fun findBuiltinSerializer(klass: KClass<*>): KSerializer<*>? {
            return (GeneratedSerializers.find(klass.java, *emptyArray<KSerializer<*>>())
                    ?: BuiltinSerializers.byClass[klass])
        }

        /**
         * Only checks the key: a non-blank key returns at once, and a blank key goes to
         * ExceptionHelper.fail. key, wwa1 and value are not otherwise used.
         */
        fun putAttribute(wwa1: TraceSpan, key: String, value: Any) {
            if (!key.isBlank()) {
                return
            }
            ExceptionHelper.fail("AttributeKey name must not be blank")
        }


        /**
         * Records the fixed attribute keys in order. The message, type and cause keys are skipped
         * when their value is null, and the type prefers the qualified class name over the simple
         * name.
         */
        fun recordException(wwa1: TraceSpan, exc: Exception) {
            val excName = exc::class.qualifiedName ?: exc::class.simpleName

            ListUtils.putAttribute(wwa1, "error", true)
            exc.message?.let{
                ListUtils.putAttribute(wwa1, "exception.message", it)
            }
            excName?.let{
                ListUtils.putAttribute(wwa1, "exception.type", it)
            }
            ListUtils.putAttribute(wwa1, "exception.stacktrace", StackTraces.asString(exc))
            exc.cause?.let{
                ListUtils.putAttribute(wwa1, "exception.cause", it.toString())
            }
            ListUtils.putAttribute(wwa1, "exception.escaped", true)
        }


        /**
         * Each array is wrapped in a ByteBuffer without copying and stored under a key built from
         * its position in the list, starting at 0.
         */
        fun setByteBuffers(format: MediaFormat, list: List<ByteArray>) {
            for (i in list.indices) {
                val length = i.toString().length
                format.setByteBuffer(StringJoins.prefixed(i, "", StringBuilder(length + 4)), ByteBuffer.wrap(list[i]))
            }
        }

        /**
         * Shrinks both packed values by f and clamps each at zero. Example: (10, 3) inset by 4
         * gives (6, 0).
         */
        fun insetFloatPair(l: Long, f: Float): Long {
            val f2 = Math.max(0.0f, Float.fromBits((l shr 32).toInt()) - f)
            val f3 = Math.max(0.0f, Float.fromBits((l and 4294967295L).toInt()) - f)

            return (java.lang.Float.floatToRawIntBits(f2)
                .toLong() shl 32) or (java.lang.Float.floatToRawIntBits(f3)
                .toLong() and 4294967295L)
        }

        /**
         * Tries IPv4 first, then IPv6 with an optional %zone, then a dotted host name. Each IP
         * form gives an IpHost. A name gives a NamedHost only if every label is valid; otherwise
         * ExceptionHelper.fail is called.
         */
        fun parseInetAddress(hostname: String): InetHost? {
            val address: IpAddress? = InetParsing.parseIpv4(hostname) ?: run<IpAddress?> parse@{
                val parts = hostname.split('%')
                if (parts.size > 2) {
                    return@parse null
                }
                if (parts.size == 2) {
                    val zone = parts[1]
                    if (zone.length <= 0 || zone.contains('%')) {
                        return@parse null
                    }
                }
                val zone = if (parts.size == 2) parts[1] else null
                // A second "::" splits into more than two parts and is rejected. A "::" that still
                // leaves exactly eight groups is also rejected.
                val halves = parts[0].split("::")
                val groups: List<String>? = if (halves.size <= 2) {
                    if (halves.size == 1) {
                        halves[0].split(":")
                    } else {
                        val head = if (halves[0] == "") emptyList() else halves[0].split(':')
                        val tail = if (halves[1] == "") emptyList() else halves[1].split(':')
                        if (tail.size + head.size != 8) {
                            // expand "::" with zero groups; an embedded IPv4 tail takes the place of two groups
                            val last = tail.lastOrNull()
                            val missing = (if (last != null && last.contains('.')) 7 else 8) - head.size - tail.size
                            buildList {
                                addAll(head)
                                for (i in 0 until missing) {
                                    add("0")
                                }
                                addAll(tail)
                            }
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
                // Only the first six groups are hex-checked here. The last one or two are checked
                // in the branch that matches the group count.
                if (groups == null || groups.size < 7) {
                    return@parse null
                }
                for (i in 0 until 6) {
                    if (!InetParsing.isHexGroup(groups[i])) {
                        return@parse null
                    }
                }
                // Seven groups are accepted only as the IPv4-mapped form. The zone is dropped in
                // this case, and the address bytes are ten zeros, then 0xff, 0xff, then the four
                // IPv4 bytes.
                if (groups.size == 7) {
                    // IPv4-mapped form ::ffff:a.b.c.d
                    val prefix = groups.subList(0, 6).map { it.toUShort(16) }
                    if (prefix == listOf<UShort>(0u, 0u, 0u, 0u, 0u, 0xFFFFu)) {
                        val ipv4 = InetParsing.parseIpv4(groups[6])
                        if (ipv4 != null) {
                            val bytes = ByteArray(16)
                            bytes[10] = -1
                            bytes[11] = -1
                            val ipv4Bytes = ipv4.bytes
                            bytes[12] = ipv4Bytes[0]
                            bytes[13] = ipv4Bytes[1]
                            bytes[14] = ipv4Bytes[2]
                            bytes[15] = ipv4Bytes[3]
                            return@parse Ipv6Address(bytes, null)
                        }
                    }
                } else if (groups.size == 8 && InetParsing.isHexGroup(groups[6])
                    && InetParsing.isHexGroup(groups[7])) {
                    val values = groups.map { it.toUShort(16) }
                    return@parse Ipv6Address(values[0], values[1], values[2], values[3],
                        values[4], values[5], values[6], values[7], zone)
                }
                // Any other shape, including more than eight groups, is not an IP address and
                // falls through to host-name checks.
                null
            }
            if (address != null) {
                return IpHost(address)
            }

            val labels = hostname.split('.')
            // Each label must be 1 to 63 characters, start with a letter or digit, and contain
            // only letters, digits or '-'. An empty label from a leading, trailing or doubled dot
            // fails. isLetterOrDigit also accepts non-ASCII letters.
            for (label in labels) {
                val length = label.length
                if (length in 1..63 && label[0].isLetterOrDigit()) {
                    val rest = StringHelpers.dropFirst(1, label)
                    if (rest.all { it.isLetterOrDigit() || it == '-' }) {
                        continue
                    }
                }
                // null is returned only if ExceptionHelper.fail comes back instead of throwing.
                ExceptionHelper.fail("$hostname is not a valid inet host")
                return null
            }

            return NamedHost(hostname)
        }

        /**
         * Logs with the field name as the log tag and returns the exception for the caller to
         * throw. The returned message leaves out the cause's message, but the cause itself is
         * attached.
         */
        fun logParseError(fieldName: String, text: String, exception: Exception) : ParseFailureException {
            val message = exception.message
            Log.e(
                fieldName, "Failed to parse $fieldName for string [$text] with exception: $message"
            )
            return ParseFailureException(
                "Failed to parse $fieldName for string [$text]",
                exception
            )
        }

        /**
         * Both arguments must be MutableLinkedMap, or the casts throw. An empty new map returns
         * old as the same instance. Otherwise the entries of new are put into old, or into a
         * mutable copy when old is not mutable, so an immutable original is never changed.
         */
        fun mergeMaps(old: Any?, new: Any?): MutableLinkedMap<*, *> {
            var mergedMap = old as MutableLinkedMap<Any?, Any?>
            val input = new as MutableLinkedMap<Any?, Any?>
            if (!input.isEmpty()) {
                if (!mergedMap.isMutable) {
                    mergedMap = mergedMap.mutableCopy()
                }
                mergedMap.ensureMutable()
                if (!input.isEmpty()) {
                    mergedMap.putAll(input)
                }
            }

            return mergedMap
        }

        /**
         * Synchronized, so concurrent first calls build only one session. The session is created
         * from the application context, given its callback, and registered as a host listener
         * exactly once. Later calls return it and ignore their context and intent.
         */
        @Synchronized
        fun getOrCreateInstance(context: Context, intent: Intent): SessionHandle {
            var m = manager
            if (m == null) {
                m = IntentBoundSession(context.applicationContext, intent)
                m.callback = SessionCallback(m)
                m.host.listeners.add(m)
                manager = m
            }
            return m
        }
    }
}
