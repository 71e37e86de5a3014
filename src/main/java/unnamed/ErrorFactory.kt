/*
 * Collects stateless helpers behind one object with static entry points: future composition, 3x3
 * colour-space matrix math, lenient string formatting, polymorphic serializer lookup, and Android
 * media, window and image-loading helpers. The future helpers share one pattern: build a derived
 * future around the source, register it as a listener on the source through an executor, and
 * return it. The colour helpers feed each other: adaptWhitePoint calls chromaticAdaptation, which
 * uses multiplyVector3, invertMatrix3 and multiplyMatrix3. All of them treat a 9-element
 * FloatArray as a column-major 3x3 matrix. The only shared state is the constant fields, which are
 * built once when the object initializes.
 */
package unnamed

import android.app.Activity
import android.media.MediaFormat
import android.os.Build
import android.os.Looper
import android.view.DragEvent
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Reflection
import kotlin.math.abs
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder
import sun.misc.Unsafe
import com.bumptech.glide.Glide

object ErrorFactory {

    /**
     * Declared without an initializer and assigned in the init block below, where it gets a
     * default of true, unlike the two other BooleanKey fields, which default to false.
     */
    @JvmField val ACCESSIBILITY_CLASS_NAME: BooleanKey

    @JvmField
    val BYTES_16: FieldCodecJ = FieldCodecJ(16.toByte())

    @JvmField
    val CREDENTIAL_REQUEST: BooleanKey = BooleanKey(
        "CredentialRequest",
        false,
        ComposeNodeInit2(2.toByte())
    )

    @JvmField
    val DEFAULT_INSTANCE: CommandQueue = CommandQueue(29.toByte())

    /**
     * One shared zero-length array; callers must not rely on identity to tell separate empty
     * results apart.
     */
    @JvmField
    val EMPTY_BYTE_ARRAY: ByteArray = ByteArray(0)

    @JvmField
    val TEST_TAGS_AS_RESOURCE_ID: BooleanKey = BooleanKey(
        "TestTagsAsResourceId",
        false,
        ComposeNodeInit2(1.toByte())
    )

    /**
     * Object property initializers and init blocks run in textual order, so this runs after the
     * fields above it are built.
     */
    init {
        ACCESSIBILITY_CLASS_NAME = BooleanKey(
            "AccessibilityClassName",
            true,
            PropertyMergePolicy(23.toByte())
        )
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun demFromParameters(params: EciesParameters): Dependencies2 {
        // Chooses the implementation by the runtime type of the DEM parameters; both ZkState
        // parameter kinds map to the same ZkState class.
        val demParams: Config2? = params.demParameters
        if (demParams is DependenciesParameters) {
            return Dependencies(demParams)
        }
        if (demParams is ZkStateParameters) {
            return ZkState(demParams)
        }
        if (demParams is ExtendedZkStateParameters) {
            return ZkState(demParams)
        }
        // Any other type, including null, falls through to here, and null is printed as "null" in
        // the message.
        throw GeneralSecurityException("Unsupported DEM parameters: " + demParams.toString())
    }

    // Keeps retrying only while the slot still holds the expected value.
    @JvmStatic
    fun casObjectOrRetry(unsafe: Unsafe, node: SegmentNode, offset: Long, expected: Any?, update: Any?): Boolean {
        // Returns true as soon as the swap succeeds and false once the slot holds a reference
        // other than expected; identity (!==) is used, not equals.
        while (true) {
            if (unsafe.compareAndSwapObject(node, offset, expected, update)) {
                return true
            }
            if (unsafe.getObject(node, offset) !== expected && unsafe.getObject(node, offset) !== expected) {
                return false
            }
        }
    }

    @JvmStatic
    fun lenientToString(o: Any?): String {
        // A null argument yields the literal text "null" without calling anything.
        if (o == null) return "null"
        try {
            return o.toString()
        } catch (e: Exception) {
            // The fallback rebuilds the default identity form, class name plus "@" plus the hex
            // identity hash, so it never calls the object's own methods again.
            val name = o.javaClass.name
            val hash = Integer.toHexString(System.identityHashCode(o))
            val objectToString = AdLogger.appendAndBuild(
                StringBuilder(name.length + 1 + hash.length),
                name, "@", hash
            )
            val prefix = "Exception during lenientFormat for "
            Logger.getLogger("com.google.common.base.Strings").logp(
                Level.WARNING,
                "com.google.common.base.Strings",
                "lenientToString",
                prefix.plus(objectToString),
                e
            )
            val exceptionName = e.javaClass.name
            // The extra 8 covers "<" plus " threw " (7 chars); the +1 below covers the closing
            // ">". Example: an object of class a.B with hash 1f that throws IllegalStateException
            // becomes "<a.B@1f threw java.lang.IllegalStateException>".
            val i = objectToString.length + 8
            val builder = StringBuilder(i + exceptionName.length + 1)
            StringBuilderHelpers.appendAll(builder, "<", objectToString, " threw ", exceptionName)
            builder.append(">")
            return builder.toString()
        }
    }

    @JvmStatic
    fun <V> immediateFailed(e: Throwable): EmptyResult<V> {
        // Returns a future that is already completed with the given failure, so listeners added
        // later see the exception at once.
        val result = EmptyResult<V>()
        result.setException(e)
        return result
    }

    @JvmStatic
    fun <O> submit(executor: Executor, callable: Callable<O>): FutureTask2<O> {
        // The task is returned after being handed to the executor, so the caller can wait on or
        // cancel it while it runs.
        val task = FutureTask2<O>(callable)
        executor.execute(task)
        return task
    }

    @JvmStatic
    fun isNotTrailingByte(b: Byte): Boolean {
        // Compares the signed byte: -64..127 give true and -128..-65 give false.
        return b > -65
    }

    @JvmStatic
    fun <O> executeAsync(callable: AsyncCallable<O>, executor: SharedHandle): FutureTask2<O> {
        val task = FutureTask2<O>()
        // The runner must be attached before execute, because the executor may run the task at
        // once and the runner is what calls the callable.
        task.runner = InterruptibleFutureTask2(task, callable)
        executor.execute(task)
        return task
    }

    @JvmStatic
    fun <V, X : Throwable> catchingAsync(
        future: Deferred2<V>,
        exceptionType: Class<X>,
        fallback: UnaryFunction<in X, out V>,
        executor: Executor
    ): CatchingFallbackFuture {
        val k = CatchingFutureBase.classInit
        val catching = CatchingFallbackFuture(future, exceptionType, fallback)
        // The fallback future listens to the source; the executor is wrapped together with the new
        // future before it is passed in.
        future.addListener(catching, IabProductIds.propagatingExecutor(executor, catching))
        return catching
    }

    @JvmStatic
    fun <V, X : Throwable> catching(
        future: Deferred2<V>,
        exceptionType: Class<X>,
        fallback: AsyncUnaryFunction,
        executor: Executor
    ): AsyncCatchingFallbackFuture {
        val k = CatchingFutureBase.classInit
        val catching = AsyncCatchingFallbackFuture(future, exceptionType, fallback)
        // Same wiring as catchingAsync, but with an async fallback function that yields its own
        // future.
        future.addListener(catching, IabProductIds.propagatingExecutor(executor, catching))
        return catching
    }

    @JvmStatic
    fun withTimeout(
        future: Deferred2<*>,
        delay: Long,
        unit: TimeUnit,
        service: ScheduledExecutorService
    ): Deferred2<*> {
        // A future that is already done is returned unchanged, with nothing scheduled.
        if (future.isDone) {
            return future
        }
        val timeoutFuture = TimeoutFuture()
        timeoutFuture.delegate = future
        val timeoutTask = TimeoutTask()
        timeoutTask.future = timeoutFuture
        // The timer is stored on the wrapper before the listener is added, so the timeout task
        // always sees the timer that belongs to it.
        val schedule = service.schedule(timeoutTask, delay, unit)
        timeoutFuture.timer = schedule
        // The same timeout task runs both when the timer fires and, inline, when the source
        // completes first.
        future.addListener(timeoutTask, InlineExecutor.INSTANCE)
        return timeoutFuture
    }

    @JvmStatic
    fun <I> transform(
        future: Deferred2<I>,
        function: AsyncUnaryFunction,
        executor: Executor
    ): AsyncTransformFuture {
        val j = TransformFutureBase.classInit
        val transformed = AsyncTransformFuture(future, function)
        // The transformed future subscribes to the source and runs the function on the given
        // executor once the source completes.
        future.addListener(transformed, IabProductIds.propagatingExecutor(executor, transformed))
        return transformed
    }

    @JvmStatic
    fun <V> catchingFallback(
        future: Deferred2<V>,
        function: UnaryFunction<Throwable, V>,
        executor: Executor
    ): TransformFuture {
        val j = TransformFutureBase.classInit
        val transformed = TransformFuture(future, function)
        future.addListener(transformed, IabProductIds.propagatingExecutor(executor, transformed))
        return transformed
    }

    @JvmStatic
    fun <V> addCallback(
        future: Deferred2<V>,
        callback: ResultCallback,
        executor: Executor
    ) {
        // The callback is wrapped together with the source future, so the runnable can read the
        // outcome itself when it fires.
        future.addListener(DispatchRunnable6(future, callback, 0.toByte()), executor)
    }

    @JvmStatic
    @Throws(ExecutionException::class)
    fun <V> getDone(future: Future<V>): V? {
        if (future.isDone) {
            // Only a future that is already done is read, so the uninterruptible get does not
            // block here.
            return ResourceReleaser.getUninterruptibly(future)
        }
        val format = MessageFormatter.format("Future was expected to be done: %s", future)
        // A future that is not done is reported through illegalState with the future's text in the
        // message.
        CompatHelper.illegalState(format)
        return null
    }

    @JvmStatic
    fun getUnchecked(future: ResultFuture): Any? {
        return try {
            ResourceReleaser.getUninterruptibly(future)
        } catch (e: ExecutionException) {
            val cause = e.cause
            // An Error cause gets its own wrapper; every other cause, including a null one, goes
            // into WrappedException with code 15.
            if (cause is Error) {
                throw WrappedError(e.cause as Error)
            }
            throw WrappedException(e.cause, 15.toByte())
        }
    }

    @JvmStatic
    fun adaptWhitePoint(colorSpace: ColorSpaceBase): ColorSpaceBase {
        val referenceWhite = StandardIlluminants.referenceWhite
        val adaptation = PopupConfig.COLOR_MATRIX
        val l = 0x300000000L
        // Only colour spaces whose model matches this mask are adapted, and the mask must match
        // for the RgbSpace cast below to be valid.
        if (ColorModelKind.matches(colorSpace.model, l)) {
            val rgb = colorSpace as RgbSpace
            val whitePoint = rgb.whitePoint
            // White points within 0.001 on both x and y are treated as equal, and the colour space
            // is returned unchanged.
            if (whitePointsEqual(whitePoint, referenceWhite).not()) {
                val referenceXyz = referenceWhite.toXyz()
                // chromaticAdaptation overwrites both white-point arrays in place, so it is given
                // fresh toXyz() results instead of arrays that are kept around.
                val M = chromaticAdaptation(adaptation.matrix as FloatArray, whitePoint.toXyz(), referenceXyz)
                val transform = multiplyMatrix3(M, rgb.transform)
                // The new space keeps the primaries, transfer functions and range; only the white
                // point and the RGB-to-XYZ transform change.
                return RgbSpace(
                    rgb.name, rgb.primaries, referenceWhite, transform, rgb.oetf, rgb.eotf,
                    rgb.minValue, rgb.maxValue, rgb.transferParameters, -1
                )
            }
        }
        return colorSpace
    }

    @JvmStatic
    fun share2(subtitle: CueSubtitle, o: Any) {
        if (o is BaseResolver) {
            val baseResolver = o
            // The check and the increment happen under the state lock, so two callers cannot both
            // pass the check and lose a count.
            synchronized(baseResolver.state) {
                val state = baseResolver.state
                if (state.enabled) {
                    // Sharing is refused once the state is enabled. The count is raised before the
                    // resolver is added to the cues, and objects that are not a BaseResolver are
                    // ignored.
                    throw IllegalStateException("caller attempted to share() a fully unshared object")
                }
                state.count = state.count + 1
            }
            subtitle.cues.add(baseResolver)
        }
    }

    @JvmStatic
    fun chromaticAdaptation(matrix: FloatArray, srcWhite: FloatArray, dstWhite: FloatArray): FloatArray {
        // Both white points are converted in place into the space of the adaptation matrix, so the
        // caller's srcWhite and dstWhite arrays are changed.
        multiplyVector3(matrix, srcWhite)
        multiplyVector3(matrix, dstWhite)
        // Gets the per-channel gain. Example: source (1, 1, 1) and destination (0.5, 1, 2) give
        // the ratio (0.5, 1, 2).
        val ratio = floatArrayOf(
            dstWhite[0] / srcWhite[0],
            dstWhite[1] / srcWhite[1],
            dstWhite[2] / srcWhite[2]
        )
        val inverse = invertMatrix3(matrix)
        val f = ratio[0]
        // Scales row r of the column-major matrix by ratio[r], which gives diag(ratio) x matrix.
        val scaled = floatArrayOf(
            f * matrix[0],
            ratio[1] * matrix[1],
            ratio[2] * matrix[2],
            ratio[0] * matrix[3],
            ratio[1] * matrix[4],
            ratio[2] * matrix[5],
            ratio[0] * matrix[6],
            ratio[1] * matrix[7],
            ratio[2] * matrix[8]
        )
        // The result is inverse(M) x diag(ratio) x M; when the two white points are equal, every
        // ratio is 1 and the result is the identity.
        return multiplyMatrix3(inverse, scaled)
    }

    @JvmStatic
    fun whitePointsEqual(first: ChromaticityPoint, second: ChromaticityPoint): Boolean {
        if (first === second) return true
        // Example: (0.3127, 0.3290) against (0.3130, 0.3290) differs by 0.0003 on x, so the two
        // are equal.
        return abs(first.x - second.x) < 0.001f && abs(first.y - second.y) < 0.001f
    }

    @JvmStatic
    fun lineErrorMessage(integer: Int?, s: String): String {
        // The line number is inserted with string templates, so a null Integer prints as "null".
        return StringBuilder(s).append(" on line ${integer}.")
            .append(" See https://docs.aws.amazon.com/cli/latest/userguide/cli-chap-configure.html for file format details.")
            .toString()
    }

    @JvmStatic
    fun transformBetween(source: ColorSpaceBase, destination: ColorSpaceBase): ColorConnector {
        // The same instance gives an identity connector and skips any conversion.
        if (source === destination) {
            return IdentityColorConnector(source, source, 1)
        }
        // When both sides match the RGB model mask, a connector that works directly on the two
        // RgbSpace objects is used; any other pair gets the generic connector.
        if (ColorModelKind.matches(source.model, 0x300000000L) && ColorModelKind.matches(destination.model, 0x300000000L)) {
            return RgbColorConnector(source as RgbSpace, destination as RgbSpace)
        }
        return ColorConnector(source, destination, 0)
    }

    @JvmStatic
    fun getSerializerByName(
        polymorphic: PolymorphicSerializerBase,
        decoder: Decoder2,
        s: String
    ): KSerializer<*> {
        // Looks up a subtype serializer by its serialized name within the polymorphic base.
        val serializer = polymorphic.findByName(decoder, s)
        if (serializer == null) {
            val baseClass = polymorphic.baseClass()
            // A failed lookup is reported with the name and base class; the throw after it means
            // the method never returns null.
            SerializationErrors.subtypeNotRegistered(s, baseClass)
            throw KotlinNothingValueException()
        }
        return serializer
    }

    @JvmStatic
    fun getSerializerForObject(
        polymorphic: PolymorphicSerializerBase,
        encoder: Encoder,
        o: Any
    ): KSerializer<*> {
        val serializer = polymorphic.findForValue(encoder, o)
        if (serializer == null) {
            val kotlinClass = Reflection.getOrCreateKotlinClass(o.javaClass)
            val baseClass = polymorphic.baseClass()
            // KClass.simpleName is null for anonymous and local classes, so the class's toString
            // is used instead in the error message.
            val simpleName = kotlinClass.simpleName ?: kotlinClass.toString()
            SerializationErrors.subtypeNotRegistered(simpleName, baseClass)
            throw KotlinNothingValueException()
        }
        return serializer
    }

    @JvmStatic
    fun packDragPosition(listener: LanguageDialogListener): Long {
        val dragEvent = listener.payload as DragEvent
        val x1 = dragEvent.x
        val y = dragEvent.y
        // Packs x as raw IEEE bits into the upper 32 bits and y into the lower 32 bits.
        val l = java.lang.Float.floatToRawIntBits(x1).toLong()
        val l1 = 0xFFFFFFFFL
        val l2 = l shl 32
        // The mask is needed because toLong sign-extends: y = -1f has bits 0xBF800000, and without
        // the mask the high ones would overwrite the bits of x.
        val l3 = java.lang.Float.floatToRawIntBits(y).toLong() and l1
        return l2 or l3
    }

    @JvmStatic
    fun invertMatrix3(m: FloatArray): FloatArray {
        // The matrix is column-major, so row 0 is read from indices 0, 3 and 6.
        val m00 = m[0]
        val m01 = m[3]
        val m02 = m[6]
        val m10 = m[1]
        val m11 = m[4]
        val m12 = m[7]
        val m20 = m[2]
        val m21 = m[5]
        val m22 = m[8]
        val c0 = m11 * m22 - m12 * m21
        val c1 = m12 * m20 - m10 * m22
        val c2 = m10 * m21 - m11 * m20
        // The determinant is expanded along row 0 using the cofactors c0..c2; a zero determinant
        // makes the float divisions give infinite or NaN entries rather than throw.
        val det = m02 * c2 + (m01 * c1 + m00 * c0)
        val inverse = FloatArray(m.size)
        // Each entry is the adjugate entry divided by the determinant, written back in
        // column-major order.
        inverse[0] = c0 / det
        inverse[1] = c1 / det
        inverse[2] = c2 / det
        inverse[3] = (m02 * m21 - m01 * m22) / det
        inverse[4] = (m22 * m00 - m02 * m20) / det
        inverse[5] = (m20 * m01 - m21 * m00) / det
        inverse[6] = (m01 * m12 - m02 * m11) / det
        inverse[7] = (m02 * m10 - m12 * m00) / det
        inverse[8] = (m00 * m11 - m01 * m10) / det
        return inverse
    }

    @JvmStatic
    fun containsNoWhitespace(s: String): Boolean {
        // An empty string has nothing to check and returns true.
        for (i in 0 until s.length) {
            if (s[i].isWhitespace()) {
                return false
            }
        }
        return true
    }

    // Runs the block under a span element, recording cancellation or failure on the span.
    @JvmStatic
    suspend fun runTraced(source: ConfigSource4): Any? {
        // The tracer and span context are read from the coroutine context, but their results are
        // not used; the span used below is always the no-op span.
        TracingConfig.from(coroutineContext).tracer()
        SpanContextReader.read(coroutineContext)
        val span = SpanDefaults.noop
        try {
            val traceElement = coroutineContext[TraceContextElement.KEY]
            val state = traceElement?.state
            // A default propagator is installed only when the current trace state has an active
            // span.
            val propagator = if (state != null && state.currentSpan() != null) {
                ContextPropagators.DEFAULT
            } else {
                null
            }
            val context: CoroutineContext = if (propagator != null) {
                PropagatorElement(propagator)
            } else {
                // With no active span, any propagator element already in the context is kept, and
                // otherwise nothing is added.
                coroutineContext[PropagatorElement.KEY] ?: EmptyCoroutineContext
            }
            val spanContext = SpanContextElement(span).plus(context).plus(EmptyCoroutineContext)
            return withContext(spanContext, TracedBlock(span, null, source))
        } catch (e: Exception) {
            // Cancellation is recorded as a "cancelled" attribute rather than an error; any other
            // exception is recorded on the span. Both are rethrown.
            if (e is CancellationException) {
                SpanRecorder.setAttribute(span, "cancelled", true)
            } else {
                SpanRecorder.recordException(span, e)
            }
            throw e
        }
    }

    @JvmStatic
    fun setIntegerIfSet(format: MediaFormat, s: String, i: Int) {
        // -1 marks an unset value, so the key is left out of the format instead of being written
        // as -1.
        if (i != -1) {
            format.setInteger(s, i)
        }
    }

    @JvmStatic
    fun multiplyMatrix3(lhs: FloatArray, rhs: FloatArray): FloatArray {
        val result = FloatArray(9)
        // An input shorter than 9 elements gives an all-zero matrix instead of throwing.
        if (lhs.size < 9 || rhs.size < 9) return result
        // Column-major product: result[col*3 + row] = the sum over k of lhs[k*3 + row] * rhs[col*3
        // + k].
        result[0] = lhs[6] * rhs[2] + (lhs[3] * rhs[1] + lhs[0] * rhs[0])
        result[1] = lhs[7] * rhs[2] + (rhs[1] * lhs[4] + lhs[1] * rhs[0])
        result[2] = rhs[2] * lhs[8] + (rhs[1] * lhs[5] + lhs[2] * rhs[0])
        result[3] = lhs[6] * rhs[5] + (lhs[3] * rhs[4] + rhs[3] * lhs[0])
        result[4] = lhs[7] * rhs[5] + (lhs[4] * rhs[4] + lhs[1] * rhs[3])
        result[5] = rhs[5] * lhs[8] + (lhs[5] * rhs[4] + rhs[3] * lhs[2])
        result[6] = lhs[6] * rhs[8] + (lhs[3] * rhs[7] + lhs[0] * rhs[6])
        result[7] = lhs[7] * rhs[8] + (lhs[4] * rhs[7] + lhs[1] * rhs[6])
        result[8] = lhs[8] * rhs[8] + (lhs[5] * rhs[7] + lhs[2] * rhs[6])
        return result
    }

    @JvmStatic
    fun multiplyVector3(matrix: FloatArray, vector: FloatArray): FloatArray {
        // Inputs that are too short return the vector unchanged.
        if (matrix.size < 9) return vector
        if (vector.size < 3) return vector
        // The components are copied first because the vector is overwritten in place, and later
        // rows still need the old values.
        val x = vector[0]
        val y = vector[1]
        val z = vector[2]
        vector[0] = matrix[6] * z + (matrix[3] * y + matrix[0] * x)
        vector[1] = matrix[7] * z + (matrix[4] * y + matrix[1] * x)
        vector[2] = matrix[8] * z + (matrix[5] * y + matrix[2] * x)
        return vector
    }

    @JvmStatic
    fun expandTilde(s: String, source: ConfigSource4): String? {
        // Only paths whose trimmed form starts with '~' are expanded; all others are returned as
        // they are.
        if (!s.trim().startsWith('~')) return s
        val environment = source as PlatformEnvironment
        // On Windows or an unknown OS the order is HOME, then USERPROFILE, then HOMEDRIVE plus
        // HOMEPATH (only when both are set), then the user.home property.
        val home: String? = when (environment.osInfo().family) {
            OsFamily.Unknown, OsFamily.Windows -> environment.getenv("HOME")
                ?: environment.getenv("USERPROFILE")
                ?: run {
                    val (drive, path) = environment.getenv("HOMEDRIVE") to environment.getenv("HOMEPATH")
                    if (drive != null && path != null) drive + path else null
                }
                ?: System.getProperty("user.home")
            else -> environment.getenv("HOME") ?: System.getProperty("user.home")
        }
        return if (home != null) {
            // Only the leading character is replaced. Example: "~/x" with HOME=/home/me becomes
            // "/home/me/x".
            home + s.substring(1)
        } else {
            // When no home directory is found, this is reported through illegalState, and null is
            // returned after that call.
            CompatHelper.illegalState("Unable to determine user home directory")
            null
        }
    }

    @JvmStatic
    fun setCodecSpecificData(format: MediaFormat, list: List<ByteArray>) {
        for (i in 0 until list.size) {
            // Each buffer gets a key built from its list index and the "csd-" prefix, in list
            // order.
            val key = HashUtils.indexedKey(i, "csd-")
            // ByteBuffer.wrap does not copy, so the format reads the caller's arrays directly.
            format.setByteBuffer(key, ByteBuffer.wrap(list[i]))
        }
    }

    @JvmStatic
    fun setLightStatusBar(
        window: Window,
        z: Boolean
    ) {
        val i = Build.VERSION.SDK_INT
        // Newer API levels go through the version-specific helpers; only below 30 are the legacy
        // visibility flags changed directly.
        if (i >= 35) {
            DisplayCompat.setDecorFitsSystemWindowsApi35(
                window,
                z
            )
            return
        }
        if (i >= 30) {
            DisplayCompat.setDecorFitsSystemWindowsApi30(
                window,
                z
            )
            return
        }
        val decorView = window.getDecorView()
        val systemUiVisibility = decorView.getSystemUiVisibility()
        decorView.setSystemUiVisibility(
            if (z) {
                // A true flag clears these bits and a false flag sets them; all other visibility
                // bits are kept.
                systemUiVisibility and 0x700.inv()
            } else {
                systemUiVisibility or 0x700
            }
        )
    }

    @JvmStatic
    fun defaultToString(o: Any): String {
        return StringFormatter.concat(
            if (o.javaClass.isAnonymousClass) {
                o.javaClass.name
            } else {
                o.javaClass.simpleName
            },
            "@",
            String.format(
                "%07x",
                *arrayOf<Any>(
                    Integer.valueOf(
                        System.identityHashCode(
                            o
                        )
                    )
                )
            )
        )
    }

    @JvmStatic
    fun toOptional(o: Any?): Absent {
        // Null maps to the shared NONE instance; anything else gets a new wrapper.
        return if (o == null) Absent.NONE else Absent(o)
    }

    @JvmStatic
    fun parseKeyValuePair(s: String): Pair<String, String> {
        // Splits at the first '=' only, so "a = b=c" gives ("a", "b=c"); input with no '=' throws
        // IndexOutOfBoundsException at list[1].
        val list = s.split('=', limit = 2)
        return Pair(list[0].trim(), list[1].trim())
    }

    @JvmStatic
    fun substringBefore(s: String, s1: String): String {
        // When the separator is absent, the whole string is returned.
        val list = s.split(s1, limit = 2)
        return list[0]
    }

    @JvmStatic
    fun createCache(maxSize: Int, factory: Factory): ExecutorHolder {
        val objectPool = BoundedPool(maxSize)
        // Every cache built here shares the one BYTES_16 codec instance, along with its own
        // bounded pool.
        return ExecutorHolder(objectPool, factory, BYTES_16)
    }

    @JvmStatic
    fun lenientFormat(template: String, vararg args: Any?): String {
        val length = args.size
        val templateLength = template.length
        // Reserves 16 characters per argument on top of the template length.
        val builder = StringBuilder(templateLength + (length shl 4))
        var i = 0
        var templateStart = 0
        while (true) {
            val argCount = args.size
            if (i >= argCount) break
            // Each "%s", in order, is replaced by the next argument; the loop stops when either
            // the arguments or the placeholders run out.
            val indexOf = template.indexOf("%s", templateStart)
            if (indexOf == -1) {
                break
            }
            builder.append(template, templateStart, indexOf)
            builder.append(lenientToString(args[i]))
            templateStart = indexOf + 2
            i++
        }
        builder.append(template, templateStart, template.length)
        // Leftover arguments are appended in brackets, and unused placeholders stay as literal
        // text. Example: ("x %s", 1, 2, 3) gives "x 1 [2, 3]", and ("a %s b %s", 1) gives "a 1 b
        // %s".
        if (i < args.size) {
            builder.append(" [")
            builder.append(lenientToString(args[i]))
            i++
            while (i < args.size) {
                builder.append(", ")
                builder.append(lenientToString(args[i]))
                i++
            }
            builder.append(']')
        }
        return builder.toString()
    }

    @JvmStatic
    fun getGlideManagerForFragment(fragment: Fragment): GlideRequestManager {
        // Uses Glide's fragment-scoped lookup and casts the result to the app's manager type.
        return Glide.with(fragment) as GlideRequestManager
    }

    @JvmStatic
    fun getGlideManagerForView(view: ImageView): GlideRequestManager {
        var current: View = view
        val retriever = Glide.get(view.getContext()).getRequestManagerRetriever()
        val onMainThread = Looper.myLooper() == Looper.getMainLooper()
        // Off the main thread, the application-level manager is always used.
        val manager = if (onMainThread.not()) {
            retriever.get(view.getContext().getApplicationContext())
        } else {
            PaintStyle.requireNonNull(
                view.getContext(),
                "Unable to obtain a request manager for a view without a Context"
            )
            val activity: Activity? = RequestManagerLookup.findActivity(view.getContext())
            if (activity == null) {
                retriever.get(view.getContext().getApplicationContext())
            } else {
                if (activity is FragmentActivity) {
                    val viewFragments = HashMap<View, Fragment>()
                    viewFragments.clear()
                    // Builds a map from each fragment's root view to the fragment, so the view's
                    // ancestors can be matched against it.
                    RequestManagerLookup.collectViewFragments(activity.getSupportFragmentManager().getFragments(), viewFragments)
                    val content = activity.findViewById<View>(android.R.id.content)
                    var fragment: Fragment? = null
                    // Walks up the parents until a fragment's view is found, the content view is
                    // reached, or the parent is not a View.
                    while (current != content) {
                        fragment = viewFragments.get(current) as Fragment?
                        if (fragment != null || current.getParent() !is View) {
                            break
                        } else {
                            current = current.getParent() as View
                        }
                    }
                    viewFragments.clear()
                    if (fragment != null) {
                        retriever.get(fragment)
                    } else {
                        // When no enclosing fragment is found, the activity-level manager is used.
                        retriever.get(activity)
                    }
                } else {
                    // A plain Activity that is not a FragmentActivity falls back to the
                    // application-level manager.
                    retriever.get(view.getContext().getApplicationContext())
                }
            }
        }
        return manager as GlideRequestManager
    }
}
