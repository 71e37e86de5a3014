/*
 * Bundles many small strategy objects behind one class, and a byte tag picks the behavior in the
 * methods that branch on it: serialize chooses one of four JSON request shapes, create returns
 * either a list or a single-thread scheduler, and toString has one special text. All other methods
 * ignore the tag. They cover weak-key, weak-value entry handling for a concurrent reference map,
 * an endpoint resolver for a region-based HTTPS service, identity compression, a media output that
 * discards tracks, and small factories. The entry methods share state only through the segment's
 * key and value reference queues, and every new entry and value reference is registered on one of
 * them.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import com.bumptech.glide.Glide
import com.google.android.gms.ads.rewarded.RewardItem
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * The tag is fixed at construction and never changes. Methods that do not switch on it behave the
 * same for every instance, so any instance can serve them.
 */
class FieldCodecK(private val tag: Byte) : ExecutorResource, ListenerHolder3, ValueStore, RewardItem, RequestSerializer, EndpointResolver, StreamCodec, Factory, RequestManagerFactory, ObjectPool, TrackOutputSink, MetadataSource, ClassSupplier {

    /**
     * Ignores both arguments and sets tag 29, which no when branch here matches, so these
     * instances take every else branch.
     */
    constructor(context: ServiceContext, options: ServiceOptions) : this(29)

    /**
     * Ignores the registry and sets tag 11, which likewise falls to every else branch.
     */
    constructor(registry: ServiceRegistry) : this(11)

    /**
     * Keys are held weakly, which matches the weak entries that mergeState and resolveState build.
     */
    override fun keyStrength(): RefStrength {
        return RefStrength.WEAK
    }

    /**
     * Returns the same stream unwrapped; compress below does the same for output.
     */
    override fun decompress(stream: MessageInputStream): InputStream {
        return stream
    }

    override fun getAmount(): Int {
        return 1
    }

    /**
     * Names the identity encoding, meaning payloads pass through decompress and compress
     * unchanged.
     */
    override fun getMessageEncoding(): String {
        return "identity"
    }

    override fun getType(): String {
        return ""
    }

    /**
     * Swaps in a new weak value reference registered on the segment's value queue, so collection
     * of the new value can be noticed through that queue.
     */
    override fun applyTransition(segment: EntrySegment, entry: SegmentEntry, value: Any?) {
        val weakSegment = segment as WeakWeakSegment
        val weakEntry = entry as WeakWeakEntry
        val previous = weakEntry.valueRef
        weakEntry.valueRef = WeakValueRefImpl(weakSegment.valueQueue, value, weakEntry)
        // The old reference is cleared only after the entry already points at its replacement, so
        // the entry is never left without a reference object.
        previous.clear()
    }

    /**
     * Loads the named class reflectively and returns the Class object. If loading throws, the
     * exception is reported and null is returned, so callers must handle null.
     */
    override fun supply(): Any? {
        val sdkLevel = PlatformInfo.sdkLevel
        try {
            return Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor\$Factory\$Builder")
        } catch (e: Exception) {
            ErrorReporter6.report(e)
            return null
        }
    }

    /**
     * Creates a fresh entry for key and hash, with its key reference registered on the segment's
     * key queue. A null next yields a plain entry that ends the chain; otherwise the linked
     * variant points at next, so the new entry heads that chain.
     */
    override fun mergeState(segment: EntrySegment, key: Any?, hash: Int, next: SegmentEntry?): SegmentEntry {
        val weakSegment = segment as WeakWeakSegment
        val nextEntry = next as WeakWeakEntry?
        return if (nextEntry == null) {
            WeakWeakEntry(weakSegment.keyQueue, key, hash)
        } else {
            LinkedWeakWeakEntry(weakSegment.keyQueue, key, hash, nextEntry)
        }
    }

    /**
     * Seek information is ignored, as are track endings below. Since track returns discarding
     * sinks, all extracted media is dropped.
     */
    override fun seekMap(map: SeekMap2) {}

    /**
     * Builds a POST request whose body is one JSON object, and the tag decides the input type: 12
     * for device requests, 19 for auth-flow requests, 23 for username requests, and any other tag
     * for a bare access-token request. Each branch casts input unchecked, so a mismatched type
     * throws ClassCastException.
     */
    override fun serialize(context: AttributeContainer, input: Any?): HttpRequestBuilder {
        when (tag.toInt()) {
            12 -> {
                val typefulSerializer = input as DeviceRequest
                val httpRequestBuilder = HttpRequestBuilder()
                httpRequestBuilder.setMethod(HttpMethodKind.POST)
                val serializer = StringBuilderHelpers.createWithKey(httpRequestBuilder.url.path, "/")
                val string = PrimitiveTypeSpec.STRING
                var traits = arrayOf<SerialField>(JsonSerialNameKey("AccessToken"))
                val accessTokenField = FieldDescriptor2(string, traits)
                traits = arrayOf<SerialField>(JsonSerialNameKey("DeviceKey"))
                val deviceKeyField = FieldDescriptor2(string, traits)
                traits = arrayOf<SerialField>(JsonSerialNameKey("DeviceName"))
                val deviceNameField = FieldDescriptor2(string, traits)
                traits = arrayOf<SerialField>(JsonSerialNameKey("DeviceSecretVerifierConfig"))
                val verifierConfigField = FieldDescriptor2(PrimitiveTypeSpec.STRUCT, traits)
                // Each descriptor's index is read from the list size just before it is added, so
                // the four fields get indexes 0 to 3 in the order shown.
                val arrayList = ArrayList<FieldDescriptor2>()
                accessTokenField.index = arrayList.size
                arrayList.add(accessTokenField)
                deviceKeyField.index = arrayList.size
                arrayList.add(deviceKeyField)
                deviceNameField.index = arrayList.size
                arrayList.add(deviceNameField)
                verifierConfigField.index = arrayList.size
                arrayList.add(verifierConfigField)
                serializer.writer.beginObject()
                // Null properties are skipped instead of being written as JSON null, so an input
                // with every property null yields an empty object.
                val accessToken = typefulSerializer.accessToken
                if (accessToken != null) {
                    serializer.field(accessTokenField, accessToken)
                }
                val deviceKey = typefulSerializer.deviceKey
                if (deviceKey != null) {
                    serializer.field(deviceKeyField, deviceKey)
                }
                val deviceName = typefulSerializer.deviceName
                if (deviceName != null) {
                    serializer.field(deviceNameField, deviceName)
                }
                val verifierConfig = typefulSerializer.verifierConfig
                if (verifierConfig != null) {
                    // The nested struct is written by writeStruct, using the given serializer
                    // instance for the inner object's fields.
                    IabProductIds.writeStruct(serializer, verifierConfigField, verifierConfig, VerifierConfigSerializer.INSTANCE)
                }
                serializer.endStruct()
                // The bytes are taken only after endStruct closes the object, so the body holds a
                // complete document.
                httpRequestBuilder.body = ByteArrayContent(serializer.toByteArray())
                httpRequestBuilder.headers.setContentType("application/x-amz-json-1.1")
                return httpRequestBuilder
            }
            19 -> {
                val typefulSerializer = input as AuthFlowRequest
                val httpRequestBuilder = HttpRequestBuilder()
                httpRequestBuilder.setMethod(HttpMethodKind.POST)
                val serializer = StringBuilderHelpers.createWithKey(httpRequestBuilder.url.path, "/")
                val struct = PrimitiveTypeSpec.STRUCT
                var traits = arrayOf<SerialField>(JsonSerialNameKey("AnalyticsMetadata"))
                val analyticsField = FieldDescriptor2(struct, traits)
                traits = arrayOf<SerialField>(JsonSerialNameKey("AuthFlow"))
                val authFlowField = FieldDescriptor2(PrimitiveTypeSpec.ENUM, traits)
                val map = PrimitiveTypeSpec.MAP
                traits = arrayOf<SerialField>(JsonSerialNameKey("AuthParameters"))
                val authParametersField = FieldDescriptor2(map, traits)
                val string = PrimitiveTypeSpec.STRING
                traits = arrayOf<SerialField>(JsonSerialNameKey("ClientId"))
                val clientIdField = FieldDescriptor2(string, traits)
                traits = arrayOf<SerialField>(JsonSerialNameKey("ClientMetadata"))
                val clientMetadataField = FieldDescriptor2(map, traits)
                traits = arrayOf<SerialField>(JsonSerialNameKey("Session"))
                val sessionField = FieldDescriptor2(string, traits)
                traits = arrayOf<SerialField>(JsonSerialNameKey("UserContextData"))
                val userContextField = FieldDescriptor2(struct, traits)
                val arrayList = ArrayList<FieldDescriptor2>()
                analyticsField.index = arrayList.size
                arrayList.add(analyticsField)
                authFlowField.index = arrayList.size
                arrayList.add(authFlowField)
                authParametersField.index = arrayList.size
                arrayList.add(authParametersField)
                clientIdField.index = arrayList.size
                arrayList.add(clientIdField)
                clientMetadataField.index = arrayList.size
                arrayList.add(clientMetadataField)
                sessionField.index = arrayList.size
                arrayList.add(sessionField)
                userContextField.index = arrayList.size
                arrayList.add(userContextField)
                val writer = serializer.writer
                writer.beginObject()
                // These three are read early, but the writes below still follow descriptor order,
                // so JSON keys appear in the same order as the list.
                val analyticsMetadata = typefulSerializer.analyticsMetadata
                val clientMetadata = typefulSerializer.clientMetadata
                val authParameters = typefulSerializer.authParameters
                if (analyticsMetadata != null) {
                    IabProductIds.writeStruct(serializer, analyticsField, analyticsMetadata, AuthFlowAnalyticsSerializer.INSTANCE)
                }
                val authFlow = typefulSerializer.authFlow
                if (authFlow != null) {
                    // The enum is written as its value() text.
                    serializer.field(authFlowField, authFlow.value())
                }
                // Maps are written inline: the field name, an opening object, one entry per pair,
                // then endMap. Keys and values are cast to String, so any other type throws
                // ClassCastException, and an empty map yields an empty object.
                if (authParameters != null) {
                    writer.writeName(SerdeUtils.nameOf(authParametersField))
                    writer.beginObject()
                    for (entry in authParameters.entries) {
                        serializer.entry(entry.key as String, entry.value as String)
                    }
                    serializer.endMap()
                }
                val clientId = typefulSerializer.clientId
                if (clientId != null) {
                    serializer.field(clientIdField, clientId)
                }
                if (clientMetadata != null) {
                    writer.writeName(SerdeUtils.nameOf(clientMetadataField))
                    writer.beginObject()
                    for (entry in clientMetadata.entries) {
                        serializer.entry(entry.key as String, entry.value as String)
                    }
                    serializer.endMap()
                }
                val session = typefulSerializer.session
                if (session != null) {
                    serializer.field(sessionField, session)
                }
                val userContextData = typefulSerializer.userContextData
                if (userContextData != null) {
                    IabProductIds.writeStruct(serializer, userContextField, userContextData, AuthFlowContextSerializer.INSTANCE)
                }
                serializer.endStruct()
                httpRequestBuilder.body = ByteArrayContent(serializer.toByteArray())
                httpRequestBuilder.headers.setContentType("application/x-amz-json-1.1")
                return httpRequestBuilder
            }
            23 -> {
                val typefulSerializer = input as UsernameRequest
                val httpRequestBuilder = HttpRequestBuilder()
                httpRequestBuilder.setMethod(HttpMethodKind.POST)
                val serializer = StringBuilderHelpers.createWithKey(httpRequestBuilder.url.path, "/")
                val struct = PrimitiveTypeSpec.STRUCT
                var traits = arrayOf<SerialField>(JsonSerialNameKey("AnalyticsMetadata"))
                val analyticsField = FieldDescriptor2(struct, traits)
                val string = PrimitiveTypeSpec.STRING
                traits = arrayOf<SerialField>(JsonSerialNameKey("ClientId"))
                val clientIdField = FieldDescriptor2(string, traits)
                traits = arrayOf<SerialField>(JsonSerialNameKey("ClientMetadata"))
                val clientMetadataField = FieldDescriptor2(PrimitiveTypeSpec.MAP, traits)
                traits = arrayOf<SerialField>(JsonSerialNameKey("SecretHash"))
                val secretHashField = FieldDescriptor2(string, traits)
                traits = arrayOf<SerialField>(JsonSerialNameKey("UserContextData"))
                val userContextField = FieldDescriptor2(struct, traits)
                traits = arrayOf<SerialField>(JsonSerialNameKey("Username"))
                val usernameField = FieldDescriptor2(string, traits)
                val arrayList = ArrayList<FieldDescriptor2>()
                analyticsField.index = arrayList.size
                arrayList.add(analyticsField)
                clientIdField.index = arrayList.size
                arrayList.add(clientIdField)
                clientMetadataField.index = arrayList.size
                arrayList.add(clientMetadataField)
                secretHashField.index = arrayList.size
                arrayList.add(secretHashField)
                userContextField.index = arrayList.size
                arrayList.add(userContextField)
                usernameField.index = arrayList.size
                arrayList.add(usernameField)
                val writer = serializer.writer
                writer.beginObject()
                val analyticsMetadata = typefulSerializer.analyticsMetadata
                val clientMetadata = typefulSerializer.clientMetadata
                if (analyticsMetadata != null) {
                    IabProductIds.writeStruct(serializer, analyticsField, analyticsMetadata, UsernameAnalyticsSerializer.INSTANCE)
                }
                val clientId = typefulSerializer.clientId
                if (clientId != null) {
                    serializer.field(clientIdField, clientId)
                }
                if (clientMetadata != null) {
                    writer.writeName(SerdeUtils.nameOf(clientMetadataField))
                    writer.beginObject()
                    for (entry in clientMetadata.entries) {
                        serializer.entry(entry.key as String, entry.value as String)
                    }
                    serializer.endMap()
                }
                val secretHash = typefulSerializer.secretHash
                if (secretHash != null) {
                    serializer.field(secretHashField, secretHash)
                }
                val userContextData = typefulSerializer.userContextData
                if (userContextData != null) {
                    IabProductIds.writeStruct(serializer, userContextField, userContextData, UsernameContextSerializer.INSTANCE)
                }
                val username = typefulSerializer.username
                if (username != null) {
                    serializer.field(usernameField, username)
                }
                serializer.endStruct()
                httpRequestBuilder.body = ByteArrayContent(serializer.toByteArray())
                httpRequestBuilder.headers.setContentType("application/x-amz-json-1.1")
                return httpRequestBuilder
            }
            else -> {
                // This fallback serves every tag other than 12, 19 and 23, including all companion
                // instances, and writes only AccessToken.
                val typefulSerializer = input as AccessTokenRequest
                val httpRequestBuilder = HttpRequestBuilder()
                httpRequestBuilder.setMethod(HttpMethodKind.POST)
                val serializer = StringBuilderHelpers.createWithKey(httpRequestBuilder.url.path, "/")
                val string = PrimitiveTypeSpec.STRING
                val traits = arrayOf<SerialField>(JsonSerialNameKey("AccessToken"))
                val accessTokenField = FieldDescriptor2(string, traits)
                val arrayList = ArrayList<FieldDescriptor2>()
                accessTokenField.index = arrayList.size
                arrayList.add(accessTokenField)
                serializer.writer.beginObject()
                val accessToken = typefulSerializer.accessToken
                if (accessToken != null) {
                    serializer.field(accessTokenField, accessToken)
                }
                serializer.endStruct()
                httpRequestBuilder.body = ByteArrayContent(serializer.toByteArray())
                httpRequestBuilder.headers.setContentType("application/x-amz-json-1.1")
                return httpRequestBuilder
            }
        }
    }

    /**
     * Resolution order: a custom endpoint wins if present; otherwise the region's partition
     * decides the host. For the FIPS and dual-stack flags, null counts as false.
     */
    override suspend fun resolveEndpoint(params: Any?): Any? {
        val endpointParams = params as EndpointParams
        val endpoint = endpointParams.endpoint
        val useDualStack = endpointParams.useDualStack
        val useFips = endpointParams.useFips
        val region = endpointParams.region
        val urlParser = RequestKey.parser
        // A custom endpoint cannot be combined with FIPS or dual-stack. When allowed, it is parsed
        // as given and marked with the custom-endpoint attribute, while resolved endpoints carry
        // empty attributes.
        if (endpoint != null) {
            if (useFips == true) {
                // Each rejected case calls ErrorReporter2.fail with its message and then returns
                // null.
                ErrorReporter2.fail("Invalid Configuration: FIPS and custom endpoint are not supported")
                return null
            } else if (useDualStack == true) {
                ErrorReporter2.fail("Invalid Configuration: Dualstack and custom endpoint are not supported")
                return null
            } else {
                val url = UrlParser.parseUrl(urlParser, endpoint)
                val attributes = SerdeUtils.mutableAttributes()
                attributes.put(EndpointAttributes.CUSTOM_ENDPOINT, true)
                return ResolvedEndpoint(url, attributes)
            }
        }
        if (region != null) {
            // If no partition matches the region, control falls through to the missing-region
            // failure below, the same as a null region.
            val partition = PartitionResolver.findMatchingConfig(region, KnownPartitions.list)
            if (partition != null) {
                val dnsSuffix = partition.dnsSuffix
                val dualStackDnsSuffix = partition.dualStackDnsSuffix
                val supportsDualStack = partition.supportsDualStack
                val supportsFips = partition.supportsFips
                if (useFips != true || useDualStack != true) {
                    if (useFips == true) {
                        if (supportsFips == true) {
                            val url = StringBuilderHelpers.makeKey("https://textract-fips.", region, '.', dnsSuffix, urlParser)
                            return ResolvedEndpoint(url, EmptyAttributes.INSTANCE)
                        }
                        ErrorReporter2.fail("FIPS is enabled but this partition does not support FIPS")
                        return null
                    } else if (useDualStack == true) {
                        // true.equals treats a null support flag as unsupported, as == true does
                        // above.
                        if (true.equals(supportsDualStack)) {
                            val url = StringBuilderHelpers.makeKey("https://textract.", region, '.', dualStackDnsSuffix, urlParser)
                            return ResolvedEndpoint(url, EmptyAttributes.INSTANCE)
                        }
                        ErrorReporter2.fail("DualStack is enabled but this partition does not support DualStack")
                        return null
                    } else {
                        val url = StringBuilderHelpers.makeKey("https://textract.", region, '.', dnsSuffix, urlParser)
                        return ResolvedEndpoint(url, EmptyAttributes.INSTANCE)
                    }
                } else if (true.equals(supportsFips) && true.equals(supportsDualStack)) {
                    val url = StringBuilderHelpers.makeKey("https://textract-fips.", region, '.', dualStackDnsSuffix, urlParser)
                    return ResolvedEndpoint(url, EmptyAttributes.INSTANCE)
                } else {
                    ErrorReporter2.fail("FIPS and DualStack are enabled, but this partition does not support one or both")
                    return null
                }
            }
        }
        ErrorReporter2.fail("Invalid Configuration: Missing Region")
        return null
    }

    companion object {
        /**
         * Volatile so that a value written by one thread is seen by other threads without locking.
         */
        @Volatile
        @JvmField
        var sharedPrefs: SharedPreferences? = null

        /**
         * Shared instances for tags 1 to 8 and 28. No tag-switched branch matches these, so they
         * all get the default behaviors.
         */
        @JvmField
        val MODE_1: FieldCodecK = FieldCodecK(1)
        @JvmField
        val MODE_2: FieldCodecK = FieldCodecK(2)
        @JvmField
        val MODE_3: FieldCodecK = FieldCodecK(3)
        @JvmField
        val MODE_4: FieldCodecK = FieldCodecK(4)
        @JvmField
        val MODE_5: FieldCodecK = FieldCodecK(5)
        @JvmField
        val MODE_6: FieldCodecK = FieldCodecK(6)
        @JvmField
        val MODE_7: FieldCodecK = FieldCodecK(7)
        @JvmField
        val MODE_8: FieldCodecK = FieldCodecK(8)
        @JvmField
        val MODE_28: FieldCodecK = FieldCodecK(28)
    }

    /**
     * Ignores the tag and builds a new request manager from the given arguments on every call.
     */
    override fun create(glide: Glide, lifecycle: ActivityLifecycle, treeNode: RequestTreeNode, context: Context): ImageRequestManager {
        return GlideRequestManager(glide, lifecycle, treeNode, context)
    }

    /**
     * Tag 16 gives a new empty list. Any other tag gives a new scheduler on each call, and that
     * scheduler's thread keeps running until it is passed to recycle.
     */
    override fun create(): Any? {
        return when (tag.toInt()) {
            16 -> ArrayList<Any?>()
            else -> {
                // The pool has one core thread, and the thread factory names threads from the
                // given pattern.
                val service = Executors.newScheduledThreadPool(1, ThreadFactories.named("grpc-timer-%d"))
                try {
                    // The method is looked up reflectively. When present, passing true makes
                    // cancelled tasks leave the work queue at once instead of waiting out their
                    // delay.
                    service.javaClass.getMethod("setRemoveOnCancelPolicy", Boolean::class.javaPrimitiveType)
                        .invoke(service, true)
                } catch (e: NoSuchMethodException) {
                    // the policy setter is optional; the executor works without it
                } catch (e: RuntimeException) {
                    // Unchecked exceptions are rethrown unchanged. Checked ones from the
                    // reflective call go to ExceptionUtils.propagate, and null is returned if that
                    // call returns.
                    throw e
                } catch (e: Exception) {
                    ExceptionUtils.propagate(e)
                    return null
                }
                // The pool is wrapped so holders cannot cast back to the pool and reconfigure it;
                // only ScheduledExecutorService methods are exposed.
                Executors.unconfigurableScheduledExecutorService(service)
            }
        }
    }

    /**
     * Shuts down a scheduler made by create. This does not wait for running tasks, and an object
     * that is not a ScheduledExecutorService throws ClassCastException.
     */
    override fun recycle(o: Any?) {
        (o as ScheduledExecutorService).shutdown()
    }

    /**
     * Values are weak too, so an entry can die when either its key or its value is collected, and
     * resolveState checks both.
     */
    override fun valueStrength(): RefStrength {
        return RefStrength.WEAK
    }

    /**
     * Tag 20 returns a fixed message; every other tag uses the default object text.
     */
    override fun toString(): String {
        return when (tag.toInt()) {
            20 -> "service config is unused"
            else -> super.toString()
        }
    }

    override fun endTracks() {}

    /**
     * Each call returns a new sink that drops samples, whatever the id and type.
     */
    override fun track(id: Int, type: Int): SampleSink {
        return DiscardingSampleSink()
    }

    /**
     * Copies an entry so it can sit ahead of next in a rebuilt chain. It returns null when the key
     * or the value has already been collected, so a dead entry is not carried over.
     */
    override fun resolveState(segment: EntrySegment?, entry: SegmentEntry?, next: SegmentEntry?): SegmentEntry? {
        val weakSegment = segment as WeakWeakSegment
        val weakEntry = entry as WeakWeakEntry
        val nextEntry = next as WeakWeakEntry?
        val key = weakEntry.get()
        if (key != null) {
            val segmentMarker = EntrySegment.SEGMENT_MARKER
            // an entry whose value was collected is not copied
            if (weakEntry.valueRef.get() != null) {
                val hash = weakEntry.hash
                val copy = if (nextEntry == null) {
                    WeakWeakEntry(weakSegment.keyQueue, key, hash)
                } else {
                    LinkedWeakWeakEntry(weakSegment.keyQueue, key, hash, nextEntry)
                }
                // The value reference is rebuilt through copyFor with the segment's value queue
                // and the copy, instead of being shared with the old entry.
                copy.valueRef = weakEntry.valueRef.copyFor(weakSegment.valueQueue, copy)
                return copy
            }
        }
        return null
    }

    /**
     * The source must be a ParcelFileDescriptor. Only its file descriptor is passed on and it is
     * not closed here, so the caller still owns it.
     */
    override fun initExtractor(mediaExtractor: MediaExtractor, source: Any?) {
        mediaExtractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Same contract as initExtractor: the ParcelFileDescriptor is cast, its descriptor is handed
     * over, and it stays open.
     */
    override fun initRetriever(mediaMetadataRetriever: MediaMetadataRetriever, source: Any?) {
        mediaMetadataRetriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
    }

    override fun compress(stream: ChunkedOutputStream): OutputStream {
        return stream
    }

    /**
     * Fetches the Executor registered under the background qualifier and adapts it to a coroutine
     * dispatcher. A result that is null or not an Executor fails at the cast.
     */
    override fun createComponent(container: ComponentContainer): Any? {
        return ByteArrays.asCoroutineDispatcher(container.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)) as Executor)
    }

    /**
     * Each new segment is weak-keyed and weak-valued, and the casts in the entry methods above
     * assume segments made here.
     */
    override fun createState(map: ConcurrentRefMap, initialCapacity: Int): EntrySegment {
        return WeakWeakSegment(map, initialCapacity)
    }
}
