/*
 * Bundles three untyped slots, first, second and third, whose types depend on which constructor
 * built the object, and every method casts the slots to the types it needs. A method called on an
 * object built for a different role therefore fails at the cast. Roles include merging request
 * headers from three value sets, computing a value once behind a suspend mutex, feeding
 * timestamped media samples to a track output, and forwarding log calls. Others measure and lay
 * out constraint widgets, read and write drawing parameters, bind futures to completers, release
 * surfaces and post a push notification with an optional image. Some methods, such as consume,
 * awaitValue and dispatchNow, replace slots, so later calls see the new values.
 */
package unnamed

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat

import com.google.android.gms.internal.firebase_auth_api.zzalh
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessagingService
import com.quaranex.meeff.kr.R

import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0

class AnimationViews : TaggedLogger, FutureResolver, SectionReader, ResultCallback<Surface>, SuspendTransform,
    ResultListener, StringSink {
    /**
     * Slot whose type is fixed by the constructor used and by the role the object plays; second
     * and third work the same way.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Tag 20 fills all three slots with new ValuesBuilder instances, the layout transform reads.
     * Any other tag leaves second and third null and puts a single-thread executor, wrapped in
     * ReleasableExecutor, in first.
     */
    constructor(tag: Byte) {
        when (tag.toInt()) {
            20 -> {
                this.first = ValuesBuilder(1.toByte())
                this.second = ValuesBuilder(1.toByte())
                this.third = ValuesBuilder(1.toByte())
            }
            else -> {
                val platformSummary = PlatformInfo.summary
                val service: ExecutorService = Executors.newSingleThreadExecutor(
                    NamedThreadFactory("ExoPlayer:Loader:ProgressiveMediaPeriod", 2.toByte())
                )
                this.first = ReleasableExecutor(service)
            }
        }
    }

    /**
     * Stores the arguments as given without checks, so each later method relies on the caller
     * having passed the types it casts to; inflate uses this form with the root layout, close view
     * and title view.
     */
    constructor(first: Any?, second: Any?, third: Any?) {
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * thirdValue, firstValue and secondValue go to their named slots whatever the parameter order,
     * and flag is not stored.
     */
    constructor(flag: Boolean, thirdValue: Any?, firstValue: Any?, secondValue: Any?) {
        this.third = thirdValue
        this.first = firstValue
        this.second = secondValue
    }

    /**
     * Keeps the three views in first, second and third; the layout argument is not stored.
     */
    constructor(layout: LinearLayout, first: View, second: View, third: View) {
        this.first = first
        this.second = second
        this.third = third
    }

    // Lazily computed value: the initializer runs once under the mutex.
    constructor(initializer: suspend () -> Any?) {
        this.first = SuspendMutex()
        this.second = initializer
        // A marker rather than null flags the value as not yet computed, so an initializer that
        // returns null still counts as done.
        this.third = SharedMarkers.UNINITIALIZED
    }

    /**
     * Holds the starting format for the media role; second and third stay null until initialize
     * stores the aligner and track output.
     */
    constructor(sampleMimeType: String?) {
        val builder = MediaFormatBuilder()
        builder.sampleMimeType = sampleMimeType
        this.first = MediaFormat(builder)
    }

    /**
     * Leaves all three slots null; methods that cast them to non-null types fail until the public
     * fields are assigned.
     */
    constructor()

    companion object {
        @JvmField
        val SHARED_DEFAULT = SharedDefault(0.toByte())

        @JvmField
        val SHARED_SINGLETON = SharedSingleton(7.toByte())

        @JvmField
        val DONT_RETRY = LoaderAction(2, -9223372036854775807L)

        @JvmField
        val DONT_RETRY_FATAL = LoaderAction(3, -9223372036854775807L)

        // Inflates the layout without attaching it to a parent and requires both child views; the
        // result stores root, close view and title view in first, second and third.
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AnimationViews? {
            val root: View = inflater.inflate(R.layout.item_profile_interest_activated_view, null, false)
            // id always names the view currently being looked up, so the error reports the first
            // one missing: if close_view exists but title_textview does not, id has already moved
            // to title_textview.
            var id: Int = R.id.close_view
            val closeView: View? = ViewFinder.findChildViewById(R.id.close_view, root)
            if (closeView != null) {
                id = R.id.title_textview
                val titleTextView: TextView? = ViewFinder.findChildViewById(R.id.title_textview, root) as TextView?
                if (titleTextView != null) {
                    return AnimationViews(root as LinearLayout, closeView, titleTextView)
                }
            }
            val missingId: String = root.getResources().getResourceName(id)
            ErrorReporter.raise("Missing required view with ID: ".plus(missingId))
            // Reached only when a required view is missing, after the error is reported.
            return null
        }

        @JvmStatic
        fun persistAqsSessionId(store: SessionFileStore, sessionId: String?, appQualitySessionId: String?) {
            if (sessionId == null || appQualitySessionId == null) {
                return
            }
            try {
                store.getSessionFile(sessionId, "aqs.".plus(appQualitySessionId)).createNewFile()
            } catch (e: IOException) {
                Log.w("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", e)
            }
        }
    }

    /**
     * Sets the container's width and height while both minimums are cleared, then puts the saved
     * minimums back, restoring a negative one as 0; for example minWidth -4 and minHeight 30 come
     * back as 0 and 30. The layout then runs on the container in third, not necessarily the
     * argument, after its pass is set.
     */
    fun applyConstraintSize(constraintWidget: LayoutWidgetContainer, pass: Int, width: Int, height: Int) {
        var constraintWidget = constraintWidget
        val constraintSolverParentMinWidth = constraintWidget.minWidth
        val constraintSolverParentMinHeight = constraintWidget.minHeight
        constraintWidget.minWidth = 0
        constraintWidget.minHeight = 0
        constraintWidget.setWidth(width)
        constraintWidget.setHeight(height)
        if (constraintSolverParentMinWidth < 0) {
            constraintWidget.minWidth = 0
        } else {
            constraintWidget.minWidth = constraintSolverParentMinWidth
        }
        if (constraintSolverParentMinHeight < 0) {
            constraintWidget.minHeight = 0
        } else {
            constraintWidget.minHeight = constraintSolverParentMinHeight
        }
        constraintWidget = this.third as LayoutWidgetContainer
        constraintWidget.pass = pass
        constraintWidget.layout()
    }

    /**
     * Refills the list in first with each direct child that has MATCH_CONSTRAINT on either axis,
     * then flags the root's dependency graph dirty; clearing first means the list never keeps
     * widgets from an earlier root.
     */
    fun collectMatchConstraintWidgets(rootWidget: LayoutWidgetContainer) {
        val matchWidgets: ArrayList<LayoutWidget> = this.first as ArrayList<LayoutWidget>
        matchWidgets.clear()
        val count: Int = rootWidget.children.size
        for (i in 0 until count) {
            val child: LayoutWidget = rootWidget.children[i] as LayoutWidget
            // The empty branch lets a horizontal MATCH_CONSTRAINT child fall through to add;
            // otherwise only a vertical MATCH_CONSTRAINT avoids the continue. Example: horizontal
            // fixed with vertical MATCH_CONSTRAINT is added, fixed on both axes is skipped.
            if (child.dimensionBehaviours[0] == SizeBehaviour.MATCH_CONSTRAINT) {
            } else if (child.dimensionBehaviours[1] != SizeBehaviour.MATCH_CONSTRAINT) {
                continue
            }
            matchWidgets.add(child)
        }
        rootWidget.dependencyGraph.dirty = true
    }

    /**
     * Forwards to ContextLogging at Warning with the coroutine context from first and the tag from
     * third; the message is passed as a function rather than a built string.
     */
    fun logWarning(exception: Throwable?, message: Function0<*>) {
        ContextLogging.log(
            this.first as CoroutineContext,
            LogLevel.Warning,
            this.third as String?,
            exception,
            message
        )
    }

    /**
     * Must run before consume. It keeps the aligner in second and gives trackIds a fresh id before
     * reading trackId. It then creates the track output in third and sends it the current format,
     * so the output has a format before any sample arrives.
     */
    override fun initialize(timestampAligner: TimestampAligner, outputFactory: TrackOutputFactory, trackIds: TrackIds) {
        this.second = timestampAligner
        trackIds.generateNewId()
        trackIds.ensureInitialized()
        val output = outputFactory.track(trackIds.trackId, 5)
        this.third = output
        output.format(this.first as MediaFormat?)
    }

    /**
     * Writes the whole unread payload as one sample. Its time is the aligner's last unadjusted
     * timestamp plus its offset, or firstSampleTimestamp() when that timestamp equals
     * -9223372036854775807L; for example, last 2000 and offset 500 give 2500. Each value is read
     * while holding the aligner's lock.
     */
    override fun consume(data: ParsableBytes) {
        StateAssertions.assertNotNull(this.second as TimestampAligner?)
        val sdkInt = PlatformVersion.sdkInt
        val aligner = this.second as TimestampAligner
        val sampleTimestamp: Long = synchronized(aligner) {
            val lastUnadjusted = aligner.lastUnadjustedTimestamp
            if (lastUnadjusted != -9223372036854775807L) lastUnadjusted + aligner.timestampOffset else aligner.firstSampleTimestamp()
        }
        val offsetAligner = this.second as TimestampAligner
        val subsampleOffset: Long = synchronized(offsetAligner) {
            offsetAligner.timestampOffset
        }
        // If either the sample time or the offset equals -9223372036854775807L, the data is not
        // written at all.
        if (sampleTimestamp != -9223372036854775807L && subsampleOffset != -9223372036854775807L) {
            val format = this.first as MediaFormat
            // A changed offset produces a rebuilt format that replaces first and reaches the
            // output before the sample data does.
            if (subsampleOffset != format.subsampleOffset) {
                val builder = format.buildUpon()
                builder.subsampleOffset = subsampleOffset
                val updated = MediaFormat(builder)
                this.first = updated
                (this.third as SampleSink).format(updated)
            }
            val size = data.bytesLeft()
            (this.third as SampleSink).sampleData(size, data)
            (this.third as SampleSink).sampleMetadata(sampleTimestamp, 1, size, 0, null)
        }
    }

    /**
     * isEnabled and forLevel delegate to the logger in second, while the log methods use first and
     * third instead.
     */
    override fun isEnabled(level: LogLevel): Boolean {
        return (this.second as TaggedLogger).isEnabled(level)
    }

    /**
     * Same routing as logWarning, at Debug level.
     */
    override fun debug(exception: Throwable?, message: Function0<*>) {
        ContextLogging.log(
            this.first as CoroutineContext,
            LogLevel.Debug,
            this.third as String?,
            exception,
            message
        )
    }

    /**
     * Must run on the main thread and needs the session's surface set and release callback to be
     * non-null, or requireNonNull throws. The primary surface is closed first. Once its
     * termination future completes, a ReleaseTask carrying the callback runs on the main thread. A
     * secondary surface, when present, is closed the same way with a ReleaseTask that gets no
     * callback.
     */
    fun releaseSurfaces() {
        ThreadChecks.checkMainThread()
        val session = this.second as SurfaceSession
        ThreadChecks.checkMainThread()
        val surfaces: SurfaceSet = Objects.requireNonNull(session.surfaces as SurfaceSet?)
        val callback: SurfaceReleaseCallback = Objects.requireNonNull(session.releaseCallback as SurfaceReleaseCallback?)
        val primary: ManagedSurface = Objects.requireNonNull(surfaces.primary)
        primary.close()
        val closedPrimary: ManagedSurface = Objects.requireNonNull(surfaces.primary)
        FutureUtils.detachCancellation(closedPrimary.terminationFuture)
            .addListener(ReleaseTask(callback, 0.toByte()), MainExecutors.mainThread())
        val secondary = surfaces.secondary
        if (secondary != null) {
            secondary.close()
            FutureUtils.detachCancellation(surfaces.secondary!!.terminationFuture)
                .addListener(ReleaseTask(null, 1.toByte()), MainExecutors.mainThread())
        }
    }

    // Appends the first set of values, overwrites with the second, and fills in the third only where absent.
    override suspend fun transform(value: Any?): Any? {
        val request = value as RequestContext
        // Example: second A=[x], first A=[y,z], third A=[w] and B=[q] leave A as z and add B as q.
        // list.last() throws NoSuchElementException if any value list is empty.
        for (entry in (this.second as ValuesBuilder).values.entries) {
            val key = entry.key as String
            val list = entry.value as List<String>
            (request.builder as RequestBuilder).headers.appendAll(key, list)
        }
        for (entry in (this.first as ValuesBuilder).values.entries) {
            val key = entry.key as String
            val list = entry.value as List<String>
            (request.builder as RequestBuilder).headers.set(key, list.last())
        }
        for (entry in (this.third as ValuesBuilder).values.entries) {
            val key = entry.key as String
            val list = entry.value as List<String>
            val headers = (request.builder as RequestBuilder).headers
            if (!headers.values.containsKey(key)) {
                (request.builder as RequestBuilder).headers.set(key, list.last())
            }
        }
        return request
    }

    /**
     * Same routing as logWarning, at Trace level.
     */
    override fun trace(exception: Throwable?, message: Function0<*>) {
        ContextLogging.log(
            this.first as CoroutineContext,
            LogLevel.Trace,
            this.third as String?,
            exception,
            message
        )
    }

    override fun forLevel(level: LogLevel): LevelLog {
        return (this.second as TaggedLogger).forLevel(level)
    }

    /**
     * Runs the constructor's initializer at most once per success. The mutex is held across the
     * call, so concurrent callers suspend until the first finishes and then see the stored value.
     * After a successful run the initializer is dropped from second. If it throws, third keeps the
     * marker and the next caller runs it again, and the finally block releases the lock on both
     * paths.
     */
    suspend fun awaitValue(): Any? {
        val mutex = this.first as SuspendMutex
        mutex.lock()
        try {
            if (this.third === SharedMarkers.UNINITIALIZED) {
                val initializer = this.second as suspend () -> Any?
                this.third = initializer()
                this.second = null
            }
            return this.third
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * The canvas, density, layout direction and size accessors all read or write the params of the
     * DrawingScope in third, so a value set through a setter is what the matching getter returns.
     */
    fun getCanvas(): DrawingCanvas? {
        return (this.third as DrawingScope).params.canvas
    }

    fun getDensity(): ScreenDensity? {
        return (this.third as DrawingScope).params.density
    }

    /**
     * Adds a DeferredAction on this object to the completer's cancellation future, when it has
     * one, to run on the direct executor. It then publishes the completer in the CompleterHolder
     * in third. The returned string is a label built from the Callable in second.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        val listener = DeferredAction(this, 20.toByte())
        val executor = DirectExecutor.getInstance()
        val cancellationFuture = completer.cancellationFuture
        if (cancellationFuture != null) {
            cancellationFuture.addListener(listener, executor)
        }
        (this.third as CompleterHolder).completerRef.set(completer)
        return "HandlerScheduledFuture-" + (this.second as Callable<*>).toString()
    }

    fun getLayoutDirection(): LayoutDirectionValue? {
        return (this.third as DrawingScope).params.layoutDirection
    }

    fun getSize(): Long {
        return (this.third as DrawingScope).params.size
    }

    /**
     * A CancellationException fails the completer with CancelledOperationException, whose message
     * is the name in third plus " cancelled.", for example "Capture cancelled."; any other failure
     * completes it with null instead of an error.
     */
    override fun onFailure(t: Throwable) {
        val isCancelled = t is CancellationException
        val completer = this.second as FutureCompleter
        if (isCancelled) {
            Conditions.check(
                null,
                completer.setException(CancelledOperationException((this.third as String).plus(" cancelled."), t))
            )
            return
        }
        completer.set(null)
    }

    /**
     * The surface argument is not used: completion comes from propagating the pending result in
     * first into the completer in second on the direct executor.
     */
    override fun onSuccess(result: Surface?) {
        FutureUtils.propagate(
            true,
            this.first as PendingResult?,
            this.second as FutureCompleter?,
            DirectExecutor.getInstance()
        )
    }

    /**
     * Returns true without showing anything when the message carries gcm.n.noui. Returns false
     * when the device is not locked and this process is in the foreground, leaving the message to
     * the app. Otherwise it builds the notification and attaches an image from gcm.n.image if one
     * downloads within 5 seconds. It then posts the notification with the message tag and id 0 and
     * returns true.
     */
    fun handleNotification(): Boolean {
        if ((this.third as SharedDelegate).getBoolean("gcm.n.noui")) {
            return true
        }
        val context: Context = this.second as FirebaseMessagingService
        // A locked device skips the foreground check, so the notification is shown whatever the
        // process state; a null process list counts as not foreground.
        if (!(context.getSystemService("keyguard") as KeyguardManager).inKeyguardRestrictedInputMode()) {
            val myPid = android.os.Process.myPid()
            val runningAppProcesses: List<ActivityManager.RunningAppProcessInfo>? =
                (context.getSystemService("activity") as ActivityManager).runningAppProcesses
            if (runningAppProcesses != null) {
                for (info in runningAppProcesses) {
                    if (info.pid == myPid) {
                        // 100 is the foreground importance: the app shows the message itself
                        if (info.importance == 100) {
                            return false
                        }
                        // This process was found and is not foreground, so the rest of the list is
                        // not scanned.
                        break
                    }
                }
            }
        }
        val imageUrl: String? = (this.third as SharedDelegate).getString("gcm.n.image")
        val download: ImageFetch?
        if (!TextUtils.isEmpty(imageUrl)) {
            download = try {
                ImageFetch(URL(imageUrl))
            } catch (e: MalformedURLException) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl)
                null
            }
        } else {
            download = null
        }
        // The download is submitted to the executor in first before the notification is built, so
        // the two overlap; its task is what the wait below blocks on.
        if (download != null) {
            val executor = this.first as ExecutorService
            val source = TaskCompletionSource<Any?>()
            download.future = executor.submit(DownloadRunnable(download, source, 26.toByte()))
            download.task = source.task
        }
        val info = NotificationFactory.create(this.second as FirebaseMessagingService, this.third as SharedDelegate)
        val builder = info.builder as NotificationDraft
        if (download != null) {
            try {
                val task = download.task
                Checks.checkNotNull(task)
                // Blocks at most 5 seconds; a timeout, interruption or failed download is logged
                // and the notification is posted without the image.
                val bitmap = Tasks.await(task, 5L, TimeUnit.SECONDS) as Bitmap?
                val largeIcon: IconCompat?
                if (bitmap == null) {
                    largeIcon = null
                } else {
                    // The large icon gets a reduced copy while the picture style keeps the full
                    // bitmap; a null bitmap leaves both empty.
                    val reduced = NotificationCompat.reduceLargeIconSize(builder.context, bitmap)
                    largeIcon = IconCompat.createWithBitmap(reduced)
                }
                builder.largeIcon = largeIcon
                val style = PictureStyle(3.toByte(), false)
                val picture: IconCompat?
                if (bitmap == null) {
                    picture = null
                } else {
                    picture = IconCompat.createWithBitmap(bitmap)
                }
                style.picture = picture
                style.largeIconOverride = null
                style.largeIconOverrideSet = true
                builder.applyStyle(style)
            } catch (e: ExecutionException) {
                Log.w("FirebaseMessaging", "Failed to download image: " + e.cause)
            } catch (e: InterruptedException) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it")
                download.close()
                // Restores the interrupt flag that catching InterruptedException cleared, so code
                // further up the stack can still see it.
                Thread.currentThread().interrupt()
            } catch (e: TimeoutException) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it")
                download.close()
            }
        }
        // 3 is Log.DEBUG, so the line is logged only when debug logging is enabled for the tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Showing notification")
        }
        ((this.second as FirebaseMessagingService).getSystemService("notification") as NotificationManager)
            .notify(info.tag as String?, 0, (info.builder as NotificationDraft).build())
        return true
    }

    /**
     * Adds a node wrapping this object to the owner's pipeline in the After phase.
     */
    fun install(owner: PipelineOwner) {
        val pipeline = (owner.holder as PipelineHolder).pipeline as PipelineNode
        val phase = Phase.After
        pipeline.add(PipelineNode(this, 2.toByte()), phase)
    }

    /**
     * Turns the password result into a zzalh credential from its identifier, secret and timestamp
     * and passes it to signIn on third, along with the callback target from first and this object.
     */
    override fun onResult(result: ResultPayload) {
        val data = result as PasswordSignInData
        val credential = zzalh(data.identifier, data.secret, data.timestamp)
        val callbackTarget = this.first as AuthCallbackTarget?
        (this.third as SharedDelegate).signIn(credential, null, "password", false, null, callbackTarget, this)
    }

    /**
     * Loads the measure record in second from the widget's behaviours and current size, lets
     * measurer fill in the results, then copies width, height, baseline presence and baseline
     * distance back. measuredNeedsSolverPass is cleared beforehand, so the result is false unless
     * the measurer sets it.
     */
    fun measureWidget(strategy: Int, constraintWidget: LayoutWidget, measurer: WidgetMeasurer): Boolean {
        val measureSpec: WidgetMeasure = this.second as WidgetMeasure
        val behaviours = constraintWidget.dimensionBehaviours
        val defaults = constraintWidget.matchConstraintDefaults
        measureSpec.horizontalBehaviour = behaviours[0]
        measureSpec.verticalBehaviour = behaviours[1]
        measureSpec.horizontalDimension = constraintWidget.getWidth()
        measureSpec.verticalDimension = constraintWidget.getHeight()
        measureSpec.measuredNeedsSolverPass = false
        // Conversion to Byte keeps only the low 8 bits, so a strategy above 127 wraps; for example
        // 200 becomes -56.
        measureSpec.measureStrategy = strategy.toByte()
        val horizontalMatchConstraint: Boolean = measureSpec.horizontalBehaviour == SizeBehaviour.MATCH_CONSTRAINT
        val verticalMatchConstraint: Boolean = measureSpec.verticalBehaviour == SizeBehaviour.MATCH_CONSTRAINT
        val horizontalUseRatio: Boolean = horizontalMatchConstraint && constraintWidget.dimensionRatio > 0.0f
        val verticalUseRatio: Boolean = verticalMatchConstraint && constraintWidget.dimensionRatio > 0.0f
        // An axis with MATCH_CONSTRAINT, a positive dimension ratio and default 4 is reported to
        // the measurer as FIXED. Example: horizontal MATCH_CONSTRAINT, ratio 1.5 and defaults[0]
        // of 4 give FIXED; ratio 0 keeps MATCH_CONSTRAINT.
        if (horizontalUseRatio && defaults[0] == 4) {
            measureSpec.horizontalBehaviour = SizeBehaviour.FIXED
        }
        if (verticalUseRatio && defaults[1] == 4) {
            measureSpec.verticalBehaviour = SizeBehaviour.FIXED
        }
        measurer.measure(constraintWidget, measureSpec)
        constraintWidget.setWidth(measureSpec.measuredWidth)
        constraintWidget.setHeight(measureSpec.measuredHeight)
        constraintWidget.hasBaseline = measureSpec.measuredHasBaseline
        constraintWidget.setBaselineDistance(measureSpec.measuredBaseline)
        // The strategy is reset after measuring so the shared record does not carry it into the
        // next call.
        measureSpec.measureStrategy = 0
        return measureSpec.measuredNeedsSolverPass
    }

    /**
     * A dispatch still held in third runs synchronously first. A new PendingDispatch for the
     * target in first and the event then replaces it and goes to the front of the queue of the
     * handler in second.
     */
    fun dispatchNow(event: DispatchEvent) {
        val pending = this.third as PendingDispatch?
        if (pending != null) {
            pending.run()
        }
        val next = PendingDispatch(this.first as DispatchTarget?, event)
        this.third = next
        (this.second as Handler).postAtFrontOfQueue(next)
    }

    /**
     * Writes the same params field that getCanvas reads; the other setters below follow the same
     * pattern.
     */
    fun setCanvas(canvas: DrawingCanvas?) {
        (this.third as DrawingScope).params.canvas = canvas
    }

    fun setDensity(density: ScreenDensity?) {
        (this.third as DrawingScope).params.density = density
    }

    fun setLayoutDirection(layoutDirection: LayoutDirectionValue?) {
        (this.third as DrawingScope).params.layoutDirection = layoutDirection
    }

    fun setSize(size: Long) {
        (this.third as DrawingScope).params.size = size
    }

    /**
     * Forwards each value to the consumer in second unchanged.
     */
    override fun onValue(value: String?) {
        (this.second as StringConsumer).handleValue(value)
    }
}
