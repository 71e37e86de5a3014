/*
 * A set of standalone helpers. They cover index and range checks that build readable messages, XOR
 * and concatenation of byte arrays and buffers, and parsing of status-code and load-balancing
 * config maps into entries. They pick the first entry whose policy has a registered provider,
 * resume coroutines on a dispatcher or the current event loop, invert a 4x4 matrix, and cover a
 * few view and stream helpers. The only shared mutable state is the cached arrowBackIcon.
 * parseConfigList produces the PolicyConfigEntry list that pickAvailableProvider walks.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import java.nio.ByteBuffer
import java.util.AbstractList
import java.util.ArrayList
import java.util.Collections
import java.util.EnumSet
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kr.co.prnd.slider.FlexibleStepRangeSlider

var arrowBackIcon: VectorIcon? = null

val undefinedToken = SymbolToken("UNDEFINED", 4.toByte())
val reusableClaimedToken = SymbolToken("REUSABLE_CLAIMED", 4.toByte())
val emptyStatsMap = CodeValue(1000)

// the values 1007 and 1008 are created during initialization but not kept
val defaultStatusB = run {
    CodeValue(1007)
    CodeValue(1008)
    CodeValue(1002)
}

val bitFlagSet = FlagSet(1.toByte())
val metadataKey = MetadataKey(19.toByte())

/**
 * Subclasses supply the context, settings and a base task. getRecaptchaTask chains reCAPTCHA
 * handling onto that base task or onto a helper request.
 */
abstract class GeneralUtils {
    abstract fun getAppContext(): Context
    abstract fun getSettings(): ClientSettings
    abstract fun createTask(value: String?): Task<*>

    // Two locks are taken in turn: auth's, to read its helper, then the helper's lock, to read the
    // config. The email/password provider's enforcement state decides the path. With ENFORCE or
    // AUDIT the helper request runs first and is followed by the continuation and then the retry
    // step. Any other state, a missing helper or a missing config falls back to createTask(null)
    // plus the fallback continuation. Both paths share the same RecaptchaContinuation.
    fun getRecaptchaTask(auth: FirebaseAuth, identifier: String, action: RecaptchaAction): Task<*> {
        val continuation = RecaptchaContinuation(this, 4.toByte())
        val helper = synchronized(auth) { auth.j }
        if (helper != null) {
            val shouldEnforce = synchronized(helper.lock) {
                val config = helper.config as RecaptchaConfig?
                if (config != null) {
                    Checks.notEmpty("EMAIL_PASSWORD_PROVIDER")
                    var state: String? = null
                    val settings = config.providerSettings
                    if (settings != null && !settings.isEmpty()) {
                        // Only the first setting that names EMAIL_PASSWORD_PROVIDER and has a
                        // non-null state counts; the loop stops there.
                        for (index in 0 until settings.count) {
                            val setting = settings.get(index) as ProviderSetting
                            if (setting.enforcementState != null && setting.provider != null &&
                                setting.provider == "EMAIL_PASSWORD_PROVIDER"
                            ) {
                                state = setting.enforcementState
                                break
                            }
                        }
                    }
                    state == "ENFORCE" || state == "AUDIT"
                } else false
            }
            if (shouldEnforce) {
                val task = helper.requestWithRecaptcha(identifier, false, action)
                val retry = RecaptchaRetryContinuation(identifier, helper, action, continuation)
                return task.continueWithTask(continuation).continueWithTask(retry)
            }
        }
        return createTask(null).continueWithTask(RecaptchaFallbackContinuation().apply {
            this.action = action
            this.auth = auth
            this.identifier = identifier
            this.continuation = continuation
        })
    }
}

fun mapList(list: List<*>?, ref: UnaryFunction): AbstractList<*> {
    return if (list != null) TransformingList(list, ref) else TransformingSequentialList(list, ref)
}

/**
 * A valid range satisfies 0 <= i <= i2 <= length. The message checks the start first, then the
 * end, then the order. For example, (2, 1, 5) passes both bound checks and reports "end index (1)
 * must not be less than start index (2)".
 */
fun checkRangeBounds(i: Int, i2: Int, length: Int) {
    if (i < 0 || i2 < i || i2 > length) {
        throw IndexOutOfBoundsException(
            if (i in 0..length) {
                if (i2 !in 0..length) {
                    formatIndexMessage(i2, length, "end index")
                } else BaseTask.format("end index (%s) must not be less than start index (%s)", i2, i)
            } else formatIndexMessage(i, length, "start index")
        )
    }
}

fun xorBytes(x: ByteArray, y: ByteArray): ByteArray? {
    return if (x.size == y.size) xorBytesAt(x, 0, y, x.size)
    else {
        ExceptionHelper.throwIllegalArgument("The lengths of x and y should match.")
        null
    }
}

/**
 * Returns the message text rather than throwing. A negative index is reported before a negative
 * size is looked at.
 */
fun formatIndexMessage(i: Int, length: Int, str: String): String? {
    return when {
        i < 0 -> BaseTask.format("%s (%s) must not be negative", str, i)
        length < 0 -> {
            ExceptionHelper.throwIllegalArgument(StringHelper.withPrefix(length, "negative size: "))
            null
        }
        else -> BaseTask.format("%s (%s) must not be greater than size (%s)", str, i, length)
    }
}

/**
 * Here length is the read offset into x, and j is the count of bytes. y is always read from 0. For
 * example, x of size 6, offset 2, y of size 4 and j = 4 passes, because 6 - 4 >= 2, and gives
 * x[2..5] xor y[0..3].
 */
fun xorBytesAt(x: ByteArray, length: Int, y: ByteArray, j: Int): ByteArray? {
    return if (x.size - j >= length && y.size - j >= 0) {
        val result = ByteArray(j)
        for (i in 0 until j) result[i] = (x[i + length].toInt() xor y[i].toInt()).toByte()
        result
    } else {
        ExceptionHelper.throwIllegalArgument("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        null
    }
}

/**
 * A depth-first walk that appends each SingleProvider value in the order met. For a chain, first
 * comes before rest. Empty providers and any unmatched type add nothing.
 */
fun collectLeaves(list: MutableList<Any?>, re: ProviderHolder3) {
    when (re) {
        is SingleProvider -> list.add(re.value)
        is ProviderGroup -> re.members.forEach { collectLeaves(list, it as GroupMember) }
        is EmptyProvider -> return
        is WrappedProvider -> collectLeaves(list, re.inner)
        is ProviderChain -> {
            collectLeaves(list, re.first)
            re.rest.forEach { collectLeaves(list, it as ProviderHolder3) }
        }
        is DelegatingProvider -> collectLeaves(list, re.delegate)
    }
}

/**
 * Walks up through ViewGroup ancestors only. It stops at the first one that can scroll vertically
 * in either direction and also delays its children's pressed state.
 */
fun hasScrollableParent(slider: FlexibleStepRangeSlider): Boolean {
    var parent: ViewParent? = slider.parent
    while (parent is ViewGroup) {
        if ((parent.canScrollVertically(1) || parent.canScrollVertically(-1)) &&
            parent.shouldDelayChildPressedState()
        ) return true
        parent = parent.parent
    }
    return false
}

fun Channel2.cancelChannel(e: Throwable) {
    // An existing CancellationException is passed through as is; any other cause is wrapped so the
    // channel still gets a cancellation.
    cancel(e as? CancellationException ?: CancellationFactory.create("Channel was consumed, consumer had failed", e))
}

fun createStrategy(i: Int): Strategy {
    // Only 1 selects the alternate strategy; 0 and every other value give the default.
    return when (i) {
        0 -> DefaultStrategy()
        1 -> AlternateStrategy()
        else -> DefaultStrategy()
    }
}

// builds the arrow icon once and keeps it for later calls
fun getArrowBack(): VectorIcon {
    val result = arrowBackIcon
    if (result != null) {
        return result
    }

    // The icon uses a 24 x 24 viewport, and the path is written in those units.
    val builder = VectorIconBuilder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
    val emptyPath = VectorDefaults.emptyPath
    val brush = SolidBrush(PaletteColors.defaultFill)
    val pathNodes = ArrayList<Any>(32)
    // Traced in order: start at (20,11), across to (7.83,11), up-right to (13.42,5.41), to (12,4),
    // down-left to (4,12), down-right to (12,20), up to (13.41,18.59), to (7.83,13), across to
    // (20,13), up 2 to (20,11), then close.
    pathNodes.add(MoveToNode(20.0f, 11.0f))
    pathNodes.add(HorizontalToNode(7.83f))
    pathNodes.add(RelativeLineToNode(5.59f, -5.59f))
    pathNodes.add(LineToNode(12.0f, 4.0f))
    pathNodes.add(RelativeLineToNode(-8.0f, 8.0f))
    pathNodes.add(RelativeLineToNode(8.0f, 8.0f))
    pathNodes.add(RelativeLineToNode(1.41f, -1.41f))
    pathNodes.add(LineToNode(7.83f, 13.0f))
    pathNodes.add(HorizontalToNode(20.0f))
    pathNodes.add(RelativeVerticalToNode(-2.0f))
    pathNodes.add(ClosePathNode.instance)
    VectorIconBuilder.addPath(builder, pathNodes, brush)

    val b = builder.build()
    arrowBackIcon = b
    return b
}

/**
 * Returns null when the label has no list. Numbers must be whole and map to a Status code whose
 * value equals them: 14.0 passes, 14.5 fails the integral check. Strings must name a StatusCode
 * constant exactly. The EnumSet merges duplicates, and the set is returned read-only.
 */
fun parseStatusCodes(label: String, config: Map<String, Any?>): Set<StatusCode>? {
    return JsonUtil.getList(label, config)?.let { codes ->
        val statuses = EnumSet.noneOf(StatusCode::class.java)
        codes.forEach { code ->
            val status = when (code) {
                is Double -> {
                    val intValue = code.toInt()
                    val doubleValue: Double = code
                    BundleHelper.verify(code, "Status code %s is not integral", intValue.toDouble() == doubleValue)
                    Status.fromCode(intValue).code.also { status ->
                        BundleHelper.verify(code, "Status code %s is not valid", status.value() == code.toInt())
                    }
                }
                is String -> try {
                    StatusCode.valueOf(code)
                } catch (e: IllegalArgumentException) {
                    throw ConfigException("Status code $code is not valid", e, 10.toByte())
                }
                else -> throw ConfigException("Can not convert status code $code to Status.Code, because its type is ${code!!.javaClass}", 10.toByte())
            }
            statuses.add(status)
        }
        Collections.unmodifiableSet(statuses)
    }
}

/**
 * An explicit loadBalancingConfig list takes priority. Only when it is absent or empty is
 * loadBalancingPolicy used, lower-cased into a one-key map. For example, "ROUND_ROBIN" becomes
 * {"round_robin": {}}, which has the single key parseConfigList needs. With neither present, the
 * result is an empty read-only list.
 */
fun parseLoadBalancingConfigs(rawLbConfig: Map<String, Any?>): List<Any?> {
    val result = mutableListOf<Any?>()
    if (rawLbConfig.containsKey("loadBalancingConfig")) {
        val list = JsonUtil.getList("loadBalancingConfig", rawLbConfig)
        if (list != null) {
            JsonUtil.checkObjectList(list)
        }
        result.addAll(list!!)
    }
    if (result.isEmpty()) {
        result += listOfNotNull(JsonUtil.getString("loadBalancingPolicy", rawLbConfig)?.lowercase(Locale.ROOT)?.let {
            Collections.singletonMap(it, Collections.EMPTY_MAP)
        })
    }
    return Collections.unmodifiableList(result)
}

/**
 * Returns false and leaves res untouched when m or res holds fewer than 16 values, or when the
 * determinant is exactly zero.
 */
fun invertMatrix(m: FloatArray, res: FloatArray): Boolean {
    if ((m.size >= 16) && (res.size >= 16)) {
        val f = m[0]
        val f2 = m[1]
        val f3 = m[2]
        val f4 = m[3]
        val f5 = m[4]
        val f6 = m[5]
        val f7 = m[6]
        val f8 = m[7]
        val f9 = m[8]
        val f10 = m[9]
        val f11 = m[10]
        val f12 = m[11]
        val f13 = m[12]
        val f14 = m[13]
        val f15 = m[14]
        val f16 = m[15]
        // f17..f22 are 2x2 minors of the first two rows, and f23..f28 are those of the last two.
        // f29 combines them into the determinant, and each output is a cofactor sum times
        // 1/determinant.
        val f17 = (f * f6) - (f5 * f2)
        val f18 = (f * f7) - (f5 * f3)
        val f19 = (f * f8) - (f5 * f4)
        val f20 = (f2 * f7) - (f6 * f3)
        val f21 = (f2 * f8) - (f6 * f4)
        val f22 = (f3 * f8) - (f7 * f4)
        val f23 = (f9 * f14) - (f13 * f10)
        val f24 = (f9 * f15) - (f13 * f11)
        val f25 = (f9 * f16) - (f13 * f12)
        val f26 = (f10 * f15) - (f14 * f11)
        val f27 = (f10 * f16) - (f14 * f12)
        val f28 = (f11 * f16) - (f15 * f12)
        val f29 = (((((f17 * f28) - (f18 * f27)) + (f19 * f26)) + (f20 * f25)) - (f21 * f24)) + (f22 * f23)
        return if (f29 == 0.0f) false else true.also {
            val f30 = 1.0f / f29
            res[0] = (f8 * f26 + (f6 * f28 - f7 * f27)) * f30
            res[1] = (f3 * f27 + -f2 * f28 - f4 * f26) * f30
            res[2] = (f16 * f20 + (f14 * f22 - f15 * f21)) * f30
            res[3] = (f11 * f21 + -f10 * f22 - f12 * f20) * f30
            res[4] = (f7 * f25 + -f5 * f28 - f8 * f24) * f30
            res[5] = (f4 * f24 + (f28 * f - f3 * f25)) * f30
            res[6] = (f15 * f19 + -f13 * f22 - f16 * f18) * f30
            res[7] = (f12 * f18 + (f22 * f9 - f11 * f19)) * f30
            res[8] = (f8 * f23 + (f5 * f27 - f6 * f25)) * f30
            res[9] = (f25 * f2 + -f * f27 - f4 * f23) * f30
            res[10] = (f16 * f17 + (f13 * f21 - f14 * f19)) * f30
            res[11] = (f19 * f10 + -f9 * f21 - f12 * f17) * f30
            res[12] = (f6 * f24 + -f5 * f26 - f7 * f23) * f30
            res[13] = (f3 * f23 + (f * f26 - f2 * f24)) * f30
            res[14] = (f14 * f18 + -f13 * f20 - f15 * f17) * f30
            res[15] = (f11 * f17 + (f9 * f20 - f10 * f18)) * f30
        }
    }
    return false
}

/**
 * A failed input stays failed, and a string that toInt rejects becomes a failure instead of
 * throwing.
 */
fun parseIntResult(result: Result<String>): Result<Int> = result.mapCatching { it.toInt() }

/**
 * Only a DispatchingContinuation gets dispatcher handling; any other continuation is resumed
 * directly on this thread. On success the raw value is stored as the pending state, and on failure
 * it is wrapped in FailedState.
 */
fun Result<Any?>.dispatchResume(continuation: Continuation<Any?>) {
    if (continuation is DispatchingContinuation) {
        val dispatcher = continuation.dispatcher
        val originalCont = continuation.delegate
        @Suppress("UNCHECKED_CAST")
        originalCont as Continuation<Any?>
        val exception = exceptionOrNull()
        val state = if (exception == null) getOrNull() else FailedState(exception, false)
        // When the dispatcher needs to dispatch, the state and resume mode are stored first,
        // because the dispatched continuation reads them when it runs.
        if (dispatcher.isDispatchNeededSafely(originalCont.context)) {
            continuation.pendingState = state
            continuation.resumeMode = 1
            dispatcher.dispatchSafely(originalCont.context, continuation)
            return
        }
        val eventLoop = EventLoopHolder.current()
        // At or above this use count the continuation is queued on the current event loop instead
        // of running nested here.
        if (eventLoop.useCount >= 4294967296L) {
            continuation.pendingState = state
            continuation.resumeMode = 1

            eventLoop.dispatchUnconfined(continuation)

        } else {
            // Each exit from this branch decrements the use count exactly once: after the loop on
            // normal or handled paths, or just before rethrowing when handleFatalException itself
            // throws.
            eventLoop.incrementUseCount(true)
            try {
                val job = originalCont.context[JobKey.key] as ActiveJob?
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    continuation.resumeWith(Result.failure(cause))
                } else {

                    val context = originalCont.context
                    // The thread context is switched for the resume and is restored in finally.
                    // Restoring is skipped only when an updated completion exists and
                    // clearThreadContext returns false.
                    val oldValue = ThreadContextHelper.update(context, continuation.countOrElement)
                    val updated =
                        if (oldValue !== ThreadContextHelper.noElements) UndispatchedHelper.updateCompletion(originalCont, context, oldValue) else null

                    try {
                        originalCont.resumeWith(this)
                    } finally {
                        if (updated == null || updated.clearThreadContext()) {
                            ThreadContextHelper.restore(context, oldValue)
                        }
                    }
                }
                // Drains the unconfined events queued while resuming before the use count is
                // released.
                while (eventLoop.processUnconfinedEvent()) {
                }
            } catch (e: Throwable) {
                try {
                    continuation.handleFatalException(e)
                } catch (e2: Throwable) {
                    eventLoop.decrementUseCount(true)
                    throw e2
                }
            }
            eventLoop.decrementUseCount(true)
        }
    } else {
        continuation.resumeWith(this)
    }
}

/**
 * Any throwable from the dispatcher is rethrown as DispatchFailedException carrying the dispatcher
 * and context.
 */
fun CoroutineDispatcher.dispatchSafely(context: CoroutineContext, block: Runnable) {
    try {
        dispatch(context, block)
    } catch (e: Throwable) {
        throw DispatchFailedException(e, this, context)
    }
}

fun CoroutineDispatcher.isDispatchNeededSafely(context: CoroutineContext): Boolean {
    return try {
        isDispatchNeeded(context)
    } catch (e: Throwable) {
        throw DispatchFailedException(e, this, context)
    }
}

/**
 * Reads the whole remaining body into memory before building the SavedResponse from the call,
 * metadata, content and bytes.
 */
suspend fun downloadBytes(response: HttpResponse2): SavedResponse {
    val channel = response.content().channel()
    val packet = ChannelReads.readRemaining(channel) as BytePacket
    val bs: ByteArray = PacketReads.readBytes(packet, -1)
    return SavedResponse(
        response.call,
        response.metadata(),
        response.content(),
        bs
    )
}

/**
 * The first entry in list order whose policy has a registered provider wins. Names skipped before
 * it are logged at FINEST. A parse error from that provider is returned as is. For example, with
 * [a (missing), b (found)], a is logged and b is parsed. If none match, the result is an
 * UNAVAILABLE status listing every name.
 */
fun pickAvailableProvider(cList: List<PolicyConfigEntry>, registry: ProviderRegistry): ConfigResult {
    val policies = ArrayList<String>()
    for (entry in cList) {
        val policy = entry.policyName
        val foundProvider = registry.getProvider(policy)

        if (foundProvider == null) {
            policies.add(policy)
            continue
        }
        if (policies.isNotEmpty()) {
            Logger.getLogger(GeneralUtils::class.java.name)
                .log(
                    Level.FINEST,
                    "{0} specified by Service Config are not available",
                    policies
                )
        }
        val parsedCfg = foundProvider.parseConfig(entry.rawConfig)
        return if (parsedCfg.error != null) parsedCfg else ConfigResult(SelectedPolicy(foundProvider, parsedCfg.config))
    }
    return ConfigResult(
        Status.unavailable.withDescription(
            "None of " + policies + " specified by Service Config are available."
        )
    )
}

/**
 * Does nothing unless the overlay is present and enabled. The parent elevation is the sum over all
 * View ancestors: a parent at 4 and a grandparent at 2 give 6. The Z update runs only when that
 * sum changed.
 */
fun View.updateElevation(mDrawer: ElevatedDrawable) {
    val slideOffset = mDrawer.state.overlay
    if (slideOffset != null && slideOffset.enabled) {
        val dl = mDrawer

        var elevation = 0f
        var parent: View? = this.parent as? View
        while (parent != null) {
            elevation += parent.elevation
            parent = parent.parent as? View
        }

        if (dl.state.parentElevation != elevation) {
            dl.state.parentElevation = elevation
            dl.updateZ()
        }
    }
}

/**
 * Each source stream is adapted and the streams are merged on the default dispatcher. The merge
 * gets its own copy of the list. A timeout layer wraps the merged stream, and the mapper sees the
 * original sources.
 */
fun combineTasks(
    sources: ArrayList<*>,
    mapper: StreamMapper,
    timeoutCallback: TimeoutCallback
): ResultStream {
    val streams = ArrayList<Any?>()
    for (source in sources) {
        streams.add(StreamAdapters.adapt((source as StreamSource).stream()))
    }
    val merged = MergedStream(ArrayList(streams), false, DispatcherProvider.defaultDispatcher())
    val timed = StreamWrappers.wrap(TimeoutStream(merged, timeoutCallback, 5000L))
    return StreamWrappers.wrap(MappedStream(timed, mapper, sources, 6.toByte()))
}

/**
 * A null input gives null. Each map must have exactly one key, the policy name, whose value is
 * read as that policy's config. For example, {"round_robin": {}} gives an entry for "round_robin".
 * A map with two keys throws, and the message shows the count and the map.
 */
fun parseConfigList(rawLbConfigs: List<Map<String, Any?>>?): List<PolicyConfigEntry>? {
    if (rawLbConfigs == null) return null
    val configs = mutableListOf<PolicyConfigEntry>()

    for (rawChildPolicy in rawLbConfigs) {
        if (rawChildPolicy.size != 1) {
            throw RuntimeException(
                "There are "
                        + rawChildPolicy.size
                        + " fields in a LoadBalancingConfig object. Exactly one is expected. Config="
                        + rawChildPolicy
            )
        }

        val name = rawChildPolicy.entries.iterator().next().key
        val lbConfig = JsonUtil.getObject(name, rawChildPolicy)
        configs += PolicyConfigEntry(name, lbConfig)
    }
    return Collections.unmodifiableList(configs)
}

/**
 * Drains the iterator, so it is exhausted afterwards.
 */
fun BaseIterator.toList(): ArrayList<Any?> {
    return ArrayList<Any?>()
        .apply { while (hasNext()) add(next()) }
}

/**
 * Valid indexes are 0 until length. For example, i = 5 with length 5 reports "index (5) must be
 * less than size (5)".
 */
fun checkIndex(i: Int, length: Int) {
    if (i < 0 || i >= length) {
        throw IndexOutOfBoundsException(
            when {
                i < 0 -> BaseTask.format("%s (%s) must not be negative", "index", i)
                length < 0 -> {
                    ExceptionHelper.throwIllegalArgument(StringHelper.withPrefix(length, "negative size: "))
                    return
                }
                else -> BaseTask.format(
                    "%s (%s) must be less than size (%s)",
                    "index",
                    i,
                    length
                )
            }
        )
    }
}

/**
 * Uses relative get and put, so the positions of all three buffers advance by length. All three
 * must have at least length bytes remaining before any byte is written.
 */
fun xorBuffers(
    output: ByteBuffer,
    aBuffer: ByteBuffer,
    bBuffer: ByteBuffer,
    length: Int
) {
    if (length < 0 ||
        aBuffer.remaining() < length ||
        bBuffer.remaining() < length ||
        output.remaining() < length
    ) {
        ExceptionHelper.throwIllegalArgument("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        return
    }

    for (i in 0 until length) {
        output.put((aBuffer.get().toInt() xor bBuffer.get().toInt()).toByte())
    }
}

/**
 * Unlike checkIndex, index may equal size: with size 3, index 3 passes and 4 fails.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index !in 0..size) {
        PreconditionErrors.indexOutOfBounds(formatIndexMessage(index, size, "index"))
    }
}

fun concatBytes(vararg arrays: ByteArray): ByteArray? {
    var totalLength = 0
    for (i in arrays.indices) {
        val arrayLength = arrays[i].size
        // The check runs before each addition, so the running total can never pass Int.MAX_VALUE.
        // With no arrays the result is an empty array.
        if (totalLength > Int.MAX_VALUE - arrayLength) {
            SwitchingCallback.fail("exceeded size limit")
            return null
        }
        totalLength += arrayLength
    }
    val result = ByteArray(totalLength)
    var offset = 0
    for (array in arrays) {
        val length = array.size
        System.arraycopy(array, 0, result, offset, length)
        offset += length
    }
    return result
}
