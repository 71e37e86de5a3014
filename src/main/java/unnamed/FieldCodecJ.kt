/*
 * Bundles many unrelated callback implementations in one class, and its one field, typeCode, picks
 * the behaviour of getComponents (2 against all others), toString (18) and buildListRequest (20).
 * The largest piece is a text encoder. encode reads characters from an EncoderState into a buffer
 * of small values through encodeChar, encodeTriplet packs each three values into two codewords,
 * and finishEncoding settles the leftover values at the end. onResponse drops chat events whose
 * uid it has already seen and posts listener tasks to the main thread. resolveEndpoint turns
 * region, FIPS, dual-stack and custom-endpoint settings into a URL with signing attributes. Shared
 * state lives in ChatClient and in the EncoderState passed in, not in this class.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import java.security.Provider
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Mac

/**
 * typeCode is fixed at construction and is never changed. An instance whose code matches no branch
 * takes the default path in getComponents and toString, and makes buildListRequest throw.
 */
open class FieldCodecJ(val typeCode: Byte) : ListenerHolder3, ValueStore, AlgorithmFactory, EndpointLookup , BitmapCallback, ResultCallback7, RequestBuilderSource , ObjectPool, ComponentCreator, RequestManagerFactory, ResponseHandler, SymbolEncoder{

    /**
     * Shared instances keyed by typeCode. MODE_5_ALT and NO_OP_HOLDER are of other types and are
     * only held here.
     */
    companion object {
        val MODE_1 = FieldCodecJ(1)
        val MODE_2= FieldCodecJ(2)
        val MODE_3 = FieldCodecJ(3)
        val MODE_5_ALT = ErrorLogger(5)
        val MODE_5 = FieldCodecJ(5)
        val NO_OP_HOLDER = ServiceProvider4()
        val MODE_6 = FieldCodecJ(6)
        val MODE_7 = FieldCodecJ(7)
        val MODE_8 = FieldCodecJ(8)
        val MODE_29 = FieldCodecJ(29)
    }

    /**
     * The no-argument form uses typeCode 10. No typeCode branch below matches 10, so such an
     * instance always takes the default paths.
     */
    constructor() : this(10) {
        SlotTable(16)
        val capacities = CapacityUtils.emptyLongs
        SlotRegistry()
    }

    /**
     * The exception is ignored. i is used as the delay in milliseconds before
     * ChatClient.reconnectTask runs on ChatClient.mainHandler.
     */
    override fun scheduleRetry(i: Int, e: Exception) {
        ChatClient.mainHandler.postDelayed(ChatClient.reconnectTask, i.toLong())
    }

    override fun create(glide: Glide, lifecycle: LifecycleSource, treeNode: RequestTreeNode, context: Context): ImageRequestManager {
       return ImageRequestManager(glide, lifecycle, treeNode, context)
    }

    /**
     * Identity mapping: the argument itself is returned.
     */
    override fun apply(o: Any): Any {
        return o
    }

    /**
     * With no provider, Mac.getInstance searches the installed providers. With a provider, only
     * that one is asked. Both forms throw NoSuchAlgorithmException when the name is not available.
     */
    override fun getMacInstance(s: String, provider: Provider?): Any {
        return if(provider == null){
            Mac.getInstance(s)
        } else{
            Mac.getInstance(s,provider)
        }
    }

    /**
     * Returns how many values were appended to builder. Single values lie in 3..39, and every
     * other character gets a prefix of 0, 1 or 2 followed by a value. For example, 'A' gives the
     * single value 14.
     */
    open fun encodeChar(c: Char, builder: StringBuilder): Int {
        if (c == ' ') {
            builder.append('\u0003')
            return 1
        } else if (c >= '0' && c <= '9') {
            builder.append((c.code - 44).toChar())
            return 1
        } else if (c >= 'A' && c <= 'Z') {
            builder.append((c.code - 51).toChar())
            return 1
        } else if (c.code < 32) {
            builder.append('\u0000')
            builder.append(c)
            return 2
        } else if (c.code <= 47) {
            builder.append('\u0001')
            builder.append((c.code - 33).toChar())
            return 2
        } else if (c.code <= 64) {
            builder.append('\u0001')
            builder.append((c.code - 43).toChar())
            return 2
        } else if (c.code <= 95) {
            builder.append('\u0001')
            builder.append((c.code - 69).toChar())
            return 2
        } else if (c.code <= 127) {
            builder.append('\u0002')
            builder.append((c.code - 96).toChar())
            return 2
        } else {
            // characters above 127 are written as a shift prefix plus the character minus 128
            builder.append("\u0001\u001e")
            // For example, 'é' (233) becomes 105, which is 'i', written as 2 then 9, so 4 values
            // in all. For codes of 256 and above, c - 128 is still above 127, so the recursion
            // repeats: 300 becomes 172, then 44, and returns 2 + 2 + 2 = 6.
            val len = 2 + encodeChar((c.code - 128).toChar(), builder)
            return len
        }
    }

    /**
     * Each call makes a new cached thread pool. recycle is the matching call that shuts one down.
     */
    override fun create(): Any {
        return Executors.newCachedThreadPool(ThreadFactories.named("grpc-default-executor-%d"))
    }

    /**
     * encode passes this value to ModeLookAhead.lookAhead and compares the result against it. It
     * is 1 here, and the method is open so a subclass can report another value.
     */
    open fun getBlockSize(): Int {
        return 1
    }

    /**
     * An object that is not an ExecutorService fails the cast with ClassCastException. After
     * shutdown, tasks already submitted still run but new ones are refused.
     */
    override fun recycle(o: Any) {
        (o as Executor as ExecutorService).shutdown()
    }

    override fun getDefaultState(): ReferenceStrength {
        return ReferenceStrength.STRONG
    }

    override fun onResult(o: Any) {
    }

    /**
     * Only the entry changes. The segment is still cast, so any segment that is not a
     * WeakKeySegment throws ClassCastException before the value is set.
     */
    override fun applyTransition(segment: MapSegment, entry: MapEntry?, b: Any?) {
        val weakSegment = (segment as WeakKeySegment)

        (entry as (WeakKeyEntry)).value = b
    }

    /**
     * A null entry starts a new chain. Otherwise the new LinkedWeakKeyEntry takes entry as its
     * next link. Both kinds are built with the segment's keyQueue, the key o and the hash i.
     */
    override fun mergeState(segment: MapSegment?, o: Any?, i: Int, entry: MapEntry?): MapEntry? {
        val weakSegment = segment as WeakKeySegment
        if(entry == null){
            return WeakKeyEntry(weakSegment.keyQueue,o,i)
        }
        return LinkedWeakKeyEntry(weakSegment.keyQueue,o,i,(entry as  (WeakKeyEntry)))
    }

    override fun onFailed() {}

    override fun getComponents(container: Continuation2): Any? {
        return when (typeCode.toInt()) {
            2 -> {
                // Looks up the Executor registered under the MarkerAnnotation qualifier and wraps
                // it as a coroutine dispatcher. The when-expression's value is what gets returned.
                val o = container.get(QualifiedKey(MarkerAnnotation::class.java, Executor::class.java))
                ByteArrays.asCoroutineDispatcher(o as Executor)
            }

            else -> {
                // Every typeCode other than 2 hands the container to
                // AnalyticsConnectorRegistrar.zza and returns its result unchanged.
                val o = AnalyticsConnectorRegistrar.zza(container)
                return o
            }
        }
    }

    /**
     * Each call makes a new WeakKeySegment bound to map and i.
     */
    override fun createState(map: InternalMap, i: Int): MapSegment {
        return WeakKeySegment(map, i)
    }

    override fun onBitmapLoaded(request: ImageRequest2?, bitmap: Bitmap) {

    }

    /**
     * The initial strength is WEAK, while getDefaultState gives STRONG. Entries built in this
     * class keep their key in a WeakKeyEntry tied to the segment's keyQueue.
     */
    override fun getInitialState(): ReferenceStrength {
        return ReferenceStrength.WEAK
    }

    // retries with a doubling wait while the lock fails with a deadlock error, then makes one last attempt
    suspend fun lockFileWithRetry(fileOutputStream: FileOutputStream): FileLock {
        // Waits run 10, 20, 40 up to 40960 ms, giving thirteen attempts inside the loop. After the
        // last wait l becomes 81920, which passes 60000 and ends the loop. The waits total 81910
        // ms before the final try.
        var l = 10L
        while (l <= 60000L) {
            try {
                // Takes an exclusive lock over the whole file, from position 0 for Long.MAX_VALUE
                // bytes. FileChannel.lock blocks until the lock is granted, so the catch only sees
                // failures.
                return fileOutputStream.channel.lock(0L, Long.MAX_VALUE, false)
            } catch (e1: IOException) {
                val message = e1.message
                // A null message, or any other IOException, is rethrown at once. The message match
                // is case-sensitive because ignoreCase is false.
                if (message == null || !message.contains(
                        "Resource deadlock would occur",
                        false
                    )
                ) {
                    throw e1
                }
                // delay suspends the coroutine rather than blocking the thread, then the wait is
                // doubled.
                delay(l)
                l = l shl 1
            }
        }
        // This last attempt has no catch, so any IOException, deadlock or not, reaches the caller.
        return fileOutputStream.channel.lock(0L, Long.MAX_VALUE, false)
    }

    override fun onResponse(response: Any) {
        val event = response as JsonNode

        Objects.toString(event)
        val uid = event.get("uid").asString()
        val type = event.get("type").asString()
        val timestamp = event.get("timestamp").asLong()
        val data: JsonNode = event.getObject("data")
        // lastActiveTime only moves forward. It is updated before the login and duplicate checks,
        // so even events that are dropped later advance it.
        if (timestamp > ChatClient.lastActiveTime) {
            ChatClient.lastActiveTime = timestamp
        }

        val listeners = ChatClient.listeners
        // Nothing is dispatched unless the client is both initialized and logged in.
        if (ChatClient.isInitialized(null) && ChatClient.isLoggedIn(null)) {
            val cache = ChatClient.cache

            // uid acts as a dedup key: an event whose uid is already cached is dropped. A new uid
            // is recorded before dispatch, so an event whose type matches no branch below is still
            // marked as seen.
            cache.get(uid)?.also {
                return
            }

            cache.put(uid, uid)
            // A missing flag counts as false, which sends the event to the non-public branches.
            val isPublicChannelEvent = data.members.containsKey("isPublicChannelEvent") && data.get("isPublicChannelEvent").asBoolean()

            // Each type builds Channel objects, plus a message or a member list, from data and
            // posts a task through runOnMain. The trailing number picks the variant inside those
            // task classes and is passed on as written.
            if (TextUtils.equals("message", type)) {
                val channelJson = data.getObject("channel")
                val messageJson = data.getObject("message")

                ChatClient.runOnMain(MessageEventTask(listeners.values.iterator(),Channel(channelJson),ChatMessage2(messageJson),8))
                // Only the message and messageDeleted types post a task and also broadcast the
                // channel JSON.
                ChatClient.broadcast(channelJson)
            } else if (TextUtils.equals("messageDeleted", type)) {
                val channelJson = data.getObject("channel")
                val messageJson = data.getObject("message")

                ChatClient.runOnMain(ChannelListenerTask(listeners.values.iterator(),Channel(channelJson),ChatMessage2(messageJson),6))
                ChatClient.broadcast(channelJson)
            } else if (TextUtils.equals("channelAdded", type)) {
                val channelJson = data.getObject("channel")

                if (isPublicChannelEvent) {
                    ChatClient.runOnMain(ChannelListenerTask(listeners.values.iterator(),Channel(channelJson),5))
                } else {
                    ChatClient.runOnMain(ChannelEventNotifier(listeners.values.iterator(), Channel(channelJson),0))
                }

            } else if (TextUtils.equals("channelChanged", type)) {
                val channelJson = data.getObject("channel")

                if (isPublicChannelEvent) {
                    ChatClient.runOnMain(ChannelListenerTask(listeners.values.iterator(),Channel(channelJson),10))
                } else {
                    // A non-public channel change posts no listener task; only the broadcast
                    // happens.
                    ChatClient.broadcast(channelJson)
                }
            } else if (TextUtils.equals("channelRemoved", type)) {
                val channelJson = data.getObject("channel")

                if (isPublicChannelEvent) {
                    ChatClient.runOnMain(ChannelListenerTask(listeners.values.iterator(),Channel(channelJson),2))
                } else {
                    ChatClient.runOnMain(ChannelListenerTask(listeners.values.iterator(),Channel(channelJson),7))
                }
            } else if (TextUtils.equals("memberAdded", type)) {
                val channelJson = data.getObject("channel")
                val users: JsonArrayNode = data.getArray("users")
                if (isPublicChannelEvent) {
                    // Each element of users is cast to JsonElementNode and turned into a
                    // ChannelMember, keeping the array's order.
                    ChatClient.runOnMain( ChannelListenerTask(listeners.values.iterator(),Channel(channelJson), users.elements.mapTo(ArrayList()){ChannelMember((it as JsonElementNode).asObject())},0)
                    )
                } else {
                    ChatClient.runOnMain(
                        ChannelEventNotifier(listeners.values.iterator(), Channel(channelJson),  users.elements.mapTo(ArrayList()){ChannelMember((it as JsonElementNode).asObject())},2)
                    )
                }
            } else if (TextUtils.equals("memberLeft", type)) {
                val channelJson = data.getObject("channel")
                val users: JsonArrayNode = data.getArray("users")

                if (isPublicChannelEvent) {
                    ChatClient.runOnMain(ChannelListenerTask(listeners.values.iterator(),Channel(channelJson), users.elements.mapTo(ArrayList()){ChannelMember((it as JsonElementNode).asObject())},4)
                    )
                } else {
                    ChatClient.runOnMain(ChannelEventNotifier(listeners.values.iterator(), Channel(channelJson),  users.elements.mapTo(ArrayList()){ChannelMember((it as JsonElementNode).asObject())},1))
                }
            } else if (TextUtils.equals("memberMuted", type)) {
                val channelJson = data.getObject("channel")
                val users: JsonArrayNode = data.getArray("users")

                if (isPublicChannelEvent) {
                    ChatClient.runOnMain(ChannelListenerTask(listeners.values.iterator(),Channel(channelJson), users.elements.mapTo(ArrayList()){ChannelMember((it as JsonElementNode).asObject())},3)
                    )
                } else {
                    // Unlike memberAdded and memberLeft, the non-public mute and unmute cases
                    // still use ChannelListenerTask, not ChannelEventNotifier.
                    ChatClient.runOnMain(ChannelListenerTask(listeners.values.iterator(),Channel(channelJson), users.elements.mapTo(ArrayList()){ChannelMember((it as JsonElementNode).asObject())},1)
                    )
                }
            } else if (TextUtils.equals("memberUnmuted", type)) {
                val channelJson = data.getObject("channel")
                val users: JsonArrayNode = data.getArray("users")

                if (isPublicChannelEvent) {
                    ChatClient.runOnMain(ChannelListenerTask(listeners.values.iterator(),Channel(channelJson), users.elements.mapTo(ArrayList()){ChannelMember((it as JsonElementNode).asObject())},9))
                } else {
                    ChatClient.runOnMain(ChannelListenerTask(listeners.values.iterator(),Channel(channelJson), users.elements.mapTo(ArrayList()){ChannelMember((it as JsonElementNode).asObject())},8) )
                }
            }
        }
    }

    /**
     * Copies entry so the copy can sit in front of next. The copy keeps the hash and the value,
     * and is linked to next when next is not null. If the weak key has been cleared, get returns
     * null and no copy is made.
     */
    override fun resolveState(segment: MapSegment, entry: MapEntry, next: MapEntry?): MapEntry?   {
        val weakSegment = segment as WeakKeySegment
        val original = (entry as WeakKeyEntry)
        val nextEntry = next as (WeakKeyEntry?)

        val key = original.get()
        if (key == null) {
            return null
        }

        val copy = if(nextEntry == null) WeakKeyEntry(weakSegment.keyQueue,key,original.hash) else  LinkedWeakKeyEntry(weakSegment.keyQueue,key,original.hash,(nextEntry))
        copy.value = original.value

        return copy
    }

    open fun finishEncoding(context: EncoderState, builder: StringBuilder) {
        // Codewords needed for the complete triplets now buffered: two for every three values. For
        // example, 8 values give (8 / 3) shl 1 = 4, with remainder 2.
        var length: Int = builder.length / 3 shl 1
        val remainder: Int = builder.length % 3
        var length2: Int = context.codewords.length + length
        // Symbol info is refreshed for this total, so min is the room left once those triplets are
        // written.
        context.updateSymbolInfo(length2)
        val min: Int = context.symbolInfo.dataCapacity - length2

        // Two leftover values are padded with a zero value to make a full triplet. For example, 8
        // values become 9 and emit 6 codewords.
        if (remainder == 2) {

            builder.append('\u0000')

            while (builder.length >= 3) {
                encodeTriplet(context, builder)
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
        } else if (min == 1 && remainder == 1) {

            while (builder.length >= 3) {
                encodeTriplet(context, builder)
            }
            if (context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }
            context.position--
        } else {
            // Any other remainder, including 1 with more than one codeword free, goes to
            // throwIllegalStateMessage. The method then returns without writing anything or
            // resetting encodingMode.
            if (remainder != 0) {
                CompatHelper.throwIllegalStateMessage("Unexpected case. Please report!")
                return
            }


            while (builder.length >= 3) {
                encodeTriplet(context, builder)
            }
            if (min > 0 || context.hasMoreCharacters()) {
                context.writeCodeword('\u00fe')
            }

        }

        // Each path that gets this far leaves encodingMode at 0.
        context.encodingMode = 0
    }

    // packs the first three values of the buffer into two codewords
    fun encodeTriplet(context: EncoderState, builder: StringBuilder) {

        // builder must hold at least three values, or get throws. With values up to 39, 1600a +
        // 40b + c + 1 lies in 1..64000, so the high codeword is at most 250. For example,
        // 'A','B','C' as 14, 15, 16 gives 22400 + 600 + 16 + 1 = 23017, written as 89 and 233.
        var charAt = builder.get(0);

        val charAt2 = builder.get(1);
        val charAt3 = builder.get(2);
        var codewords: Int = 1 + ((charAt.code * 1600) + (charAt2.code * 40) + charAt3.code);

         var cValue1: Char =(codewords / 256).toChar()
         var cValue2 : Char = (codewords % 256).toChar()

        val cs = charArrayOf(cValue1, cValue2)
        val str1: String = String(cs)
        context.codewords.append(str1)
        // Removes only the consumed three values, so callers can loop until fewer than three
        // remain.
        builder.delete(0, 3)
    }

    /**
     * Returns a ResolvedEndpoint, or null after ErrorReporter2.fail. Checks run in a fixed order:
     * the global-endpoint shortcut, then a custom endpoint, then region-based rules. A missing
     * region is the final failure.
     */
    override suspend fun resolveEndpoint(o: Any): Any? {
        val request = (o) as (EndpointParams);
        val region = request.region
        val endpoint = request.endpoint
        val dualStack = request.useDualStack
        val fips = request.useFips

        val partitions = Partitions.all

        // A null partition skips the shortcut but not the custom-endpoint check.
        val partition = PartitionResolver.findMatchingConfig(region, partitions)

        val url = RequestKey.parser
        // The shortcut needs useGlobalEndpoint to be exactly true, no custom endpoint and a
        // region. A FIPS or dual-stack flag that is null is not false, so such requests skip the
        // shortcut.
        if (partition != null &&request.useGlobalEndpoint == true && endpoint == null && region != null) {

            if (fips == false && dualStack == false) {
                // Every listed region resolves to the same global host, with a signing option for
                // us-east-1.
                when (region) {
                    "ap-northeast-1"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    "ap-south-1"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    "ap-southeast-1"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    "ap-southeast-2"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    "aws-global"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    "ca-central-1"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    "eu-central-1"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    "eu-north-1"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    "eu-west-1"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    "eu-west-2"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    "eu-west-3"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    "sa-east-1"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    "us-east-1"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    "us-east-2"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    "us-west-1"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    "us-west-2"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    else -> {
                        // Unlisted regions get a regional host built from the region and the
                        // partition's dnsSuffix, and the signing option names that region.
                        val defaultEndpoint =
                            url.parseUrl("https://sts." + region + "." + partition.dnsSuffix)
                        val property4 = SdkHelpers.newAttributes()
                        val property = SigningAttributes.authSchemes
                        val list = listOf(AuthOptions.signingOption(17, region))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                }

            }

        }
        // A custom endpoint takes priority over the region rules and is used as given, tagged with
        // customEndpoint. FIPS or dual-stack set to true rejects it.
        if (endpoint != null) {

            if (fips == true) {
                ErrorReporter2.fail("Invalid Configuration: FIPS and custom endpoint are not supported")
                return null
            } else if (dualStack == true) {
                ErrorReporter2.fail("Invalid Configuration: Dualstack and custom endpoint are not supported")
                return null
            } else {
                val property2 = url.parseUrl(endpoint)
                val property4 = SdkHelpers.newAttributes()
                property4.set(EndpointFlags.customEndpoint, true)
                return ResolvedEndpoint(property2, property4)
            }

        }
        if (region != null) {
            // The same lookup runs again because this path is also reached when the shortcut did
            // not apply. With no matching partition, control falls to the missing-region failure
            // even though a region was given.
            val partition2 = PartitionResolver.findMatchingConfig(region, partitions)
            if (partition2 != null) {

                val hostName2 = partition2.dualStackDnsSuffix
                val hostName3 = partition2.dnsSuffix
                val supportsDualStack = partition2.supportsDualStack
                val supportsFIPS = partition2.supportsFips


                // Both flags true require the partition to support both. The host then uses the
                // fips prefix with the dual-stack suffix.
                if ( fips ==  true && dualStack ==  true) {

                    return if ( true.equals(supportsFIPS) && true.equals(supportsDualStack)) {

                        ResolvedEndpoint(StringBuilderHelpers.buildUrl(
                                "https://sts-fips.", region, '.', hostName2, url
                            ), NoAttributes.empty)
                    } else {

                        ErrorReporter2.fail("FIPS and DualStack are enabled, but this partition does not support one or both")
                        null
                    }
                } else if ( fips ==  true) {
                    if (supportsFIPS ==  true)  {
                        // In the aws-us-gov partition, FIPS uses the plain regional host under a
                        // fixed domain instead of the fips prefix.
                        if (partition2.name == "aws-us-gov") {
                            return ResolvedEndpoint(
                                url.parseUrl(
                                    "https://sts." + region + ".amazonaws.com"
                                ), NoAttributes.empty
                            )
                        }

                        return ResolvedEndpoint(
                            StringBuilderHelpers.buildUrl(
                                "https://sts-fips.", region, '.', hostName3, url
                            ), NoAttributes.empty
                        )

                    } else {
                        ErrorReporter2.fail("FIPS is enabled but this partition does not support FIPS")
                        return null
                    }
                } else if ( dualStack ==  true) {

                    // Dual-stack alone uses the ordinary prefix with dualStackDnsSuffix.
                    return if ( true.equals(supportsDualStack)) {
                        return ResolvedEndpoint(StringBuilderHelpers.buildUrl(
                                "https://sts.", region, '.', hostName2, url
                            ), NoAttributes.empty)
                    } else {
                        ErrorReporter2.fail("DualStack is enabled but this partition does not support DualStack")
                        null
                    }
                }



                // With neither flag true, aws-global maps to the global host signed for us-east-1.
                // Any other region maps to the plain regional host with no extra attributes.
                when (region) {
                    "aws-global"->{
                        val property = SigningAttributes.authSchemes
                        val defaultEndpoint = url.parseUrl("https://sts.amazonaws.com")
                        val property4 = SdkHelpers.newAttributes()
                        val list = listOf(AuthOptions.signingOption(17, "us-east-1"))
                        property4.set(property, list)
                        return ResolvedEndpoint(defaultEndpoint, property4)
                    }
                    else->{
                        return ResolvedEndpoint(
                            StringBuilderHelpers.buildUrl(
                                "https://sts.", region, '.', hostName3, url
                            ), NoAttributes.empty)
                    }
                }

            }

        }
        ErrorReporter2.fail("Invalid Configuration: Missing Region")
        return null
    }


    override fun toString(): String {
        // typeCode 18 reports the pool name; every other code uses the default Object form.
        return when (typeCode.toInt()) {
            18 -> {
                "grpc-default-executor"
            }

            else -> {
                super.toString()
            }
        }
    }

    override fun buildListRequest(context: OperationContext, input: Any): HttpRequestBuilder {
        when (typeCode.toInt()) {
            20 -> {
                val params = input as IvSizeParams
                val request = HttpRequestBuilder()
                request.setMethod(HttpVerb.POST)


                val serializer = StringBuilderHelpers.createWithKey(request.url.path, "/")


                val stringKind = PrimitiveTypeSpec.string

                val accessTokenField: FieldDescriptor2 = FieldDescriptor2(stringKind, JsonSerialNameKey("AccessToken"))

                val intKind = PrimitiveTypeSpec.integer

                val maxResultsField: FieldDescriptor2 = FieldDescriptor2(intKind, JsonSerialNameKey("MaxResults"))

                val nextTokenField: FieldDescriptor2 = FieldDescriptor2(stringKind, JsonSerialNameKey("NextToken"))

                // Indexes follow insertion order: AccessToken is 0, MaxResults 1 and NextToken 2.
                var list: MutableList<FieldDescriptor2> = ArrayList()
                accessTokenField.index = list.size
                list.add(accessTokenField)
                maxResultsField.index = list.size
                list.add(maxResultsField)
                nextTokenField.index = list.size
                list.add(nextTokenField)

                val builder: JsonFieldWriter = serializer.writer
                builder.beginObject()
                // Null fields are left out, so an input with all three fields null serializes as
                // an empty object.
                val accessToken: String? = params.accessToken
                if (accessToken != null) {
                    serializer.writeField(accessTokenField, accessToken)
                }
                val maxResults: Int? = params.maxResults
                if (maxResults != null) {
                    // MaxResults is written as a raw number, so 25 appears as 25, not as a quoted
                    // string.
                    builder.writeName(SdkHelpers.serialNameOf(maxResultsField))
                    builder.writeRawValue(maxResults.toString())
                }
                val nextToken: String? = params.nextToken
                if (nextToken != null) {
                    serializer.writeField(nextTokenField, nextToken)
                }
                serializer.endObject()
                // The bytes are taken only after endObject has closed the object.
                val bytes: ByteArray = serializer.toByteArray()
                request.body = ByteBody(bytes)
                request.headers.setContentType("application/x-amz-json-1.1")



                return request
            }

            else -> throw ErrorFactory.unexpected(input)
        }
    }

    override fun encode(context: EncoderState) {
        val builder = StringBuilder()
        while (context.hasMoreCharacters()) {
            val ch = context.currentChar()
            // position moves past ch before the size check. At the last character,
            // hasMoreCharacters is therefore already false.
            context.position++
            var c: Int = encodeChar(ch, builder)
            // The same arithmetic as in finishEncoding: codewords for the full triplets plus those
            // already written give the size that must fit.
            var length: Int = builder.length / 3 shl 1
            var length2: Int = context.codewords.length + length
            context.updateSymbolInfo(length2)
            var min: Int = context.symbolInfo.dataCapacity - length2
            if (!context.hasMoreCharacters()) {
                // at the end of input, step back over characters that would not fill a complete triplet
                val builder2 = StringBuilder()
                // Two trailing values are kept only when exactly two codewords of room remain,
                // since the test excludes just min == 2. Otherwise the last c values are removed
                // and position steps back one.
                if (builder.length % 3 == 2 && (min < 2 || min > 2)) {
                    length = builder.length
                    builder.delete(length - c, length)
                    context.position--
                    c = encodeChar(context.currentChar(), builder2)
                    // Clearing symbolInfo makes finishEncoding look it up again for the shorter
                    // buffer.
                    context.symbolInfo = null
                }
                // One trailing value is kept only when min is 1 and the last measured size c is at
                // most 3. Otherwise characters are removed one at a time, and min is not
                // recomputed inside the loop.
                while (builder.length % 3 == 1 && (c > 3 || min != 1)) {
                    length = builder.length
                    builder.delete(length - c, length)
                    context.position--
                    c = encodeChar(context.currentChar(), builder2)
                    context.symbolInfo = null
                }
                break
            } else {

                // A mode switch is checked only at a triplet boundary, where nothing is left over.
                // If ModeLookAhead picks a mode other than getBlockSize() from the next position,
                // the loop stops and finishEncoding sees remainder 0.
                if (builder.length % 3 == 0 && ModeLookAhead.lookAhead(
                        context.message,
                        context.position,
                        getBlockSize()
                    ) != getBlockSize()
                ) {
                    context.encodingMode = 0
                    break
                }
            }
        }


        finishEncoding(context, builder)
    }



}
