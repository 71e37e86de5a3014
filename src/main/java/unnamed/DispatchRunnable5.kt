/*
 * Runs one deferred action per instance, picked in run by the kind code, after casting target and
 * argument to the types that action needs. A kind paired with the wrong kinds of objects fails
 * with ClassCastException when run executes. The actions include feeding a lazily filled provider
 * set, pushing a value to observers, settling a worker's future, crash report work, credential
 * controller callbacks, refreshing a location screen, running a task under a thread priority,
 * releasing an audio track, acquiring a session, view bounds, fragment effects, and camera surface
 * setup and teardown. The three fields are fixed at construction and read only by run and its
 * audio helper.
 */
package unnamed

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.AudioTrack
import android.os.StrictMode
import android.util.Log
import android.view.KeyEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.CustomLocationActivity
import java.util.Collections
import kotlin.jvm.internal.Ref

/** Runs one of several deferred actions on [target] and [argument], selected by [kind]. */
class DispatchRunnable5(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val kind: Byte) : Runnable {

    /**
     * Fixes kind 4, so run builds a NonFatalEventTask from the holder and error and runs it on the
     * calling thread.
     */
    constructor(core: CrashlyticsHolder, error: Throwable) : this(core, error, 4)

    // The first argument is not used.
    constructor(owner: Any?, callback: KeyEvent.Callback?, argument: Any?, kind: Byte) : this(callback, argument, kind)

    /**
     * Kind 22. The finally block opens the signal and lowers the pending count even when flush or
     * release throws, so anything waiting on the signal is not left blocked.
     */
    private fun releaseAudioTrack() {
        val audioTrack = target as AudioTrack
        val releasedSignal = argument as ReleaseSignal
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            releasedSignal.open()
            // The count and executor are shared statics, so the decrement, the zero test and the
            // shutdown form one locked step. With two releases pending, the first leaves the count
            // at 1 and only the second stops the executor.
            synchronized(AudioOutputSink.releaseExecutorLock) {
                // The shared executor is shut down once the last pending release finishes.
                if (--AudioOutputSink.pendingReleaseCount == 0) {
                    AudioOutputSink.releaseExecutor!!.shutdown()
                    AudioOutputSink.releaseExecutor = null
                }
            }
        }
    }

    /**
     * Kind is a Byte, so every value outside 0 to 28, including negatives, falls through to the
     * surface termination branch.
     */
    override fun run() {
        when (kind.toInt()) {
            // Kind 0. If the set's values list does not exist yet, the provider is queued
            // unresolved. Otherwise it is resolved at once and its value is appended.
            0 -> {
                val providerSet = target as LazyProviderSet
                val provider = argument as ValueProvider
                // Locking on the set makes the null test and the add or queue a single step for
                // other code that synchronizes on the same set.
                synchronized(providerSet) {
                    val values = providerSet.values
                    if (values == null) {
                        providerSet.pendingProviders.add(provider)
                    } else {
                        values.add(provider.get())
                    }
                }
            }
            // Kind 1. source.value is read again for each observer. Each observer records it as
            // its last value and is notified under its own key. An empty list does nothing.
            1 -> {
                val observers = target as List<*>
                val source = argument as ValueSource
                for (item in observers) {
                    val observer = item as ValueObserver
                    val value = source.value
                    observer.lastValue = value
                    observer.notifyChanged(observer.key, value)
                }
            }
            // Kind 2. Under the lock object read from worker.b, the flag in worker.c chooses
            // between two outcomes for the future in worker.d. It is either completed with a
            // RetryResult or made to follow innerFuture's outcome.
            2 -> {
                val worker = target as ConstraintTrackingWorker
                val innerFuture = argument as WorkResultFuture
                synchronized(worker.b) {
                    val constraintsUnmet = worker.c
                    val future = worker.d
                    if (constraintsUnmet) {
                        future.set(RetryResult())
                    } else {
                        future.setFuture(innerFuture)
                    }
                }
            }
            // Kind 3 finalizes the session named by the string argument and passes false as the
            // second flag.
            3 -> (target as CrashReportController).finalizeSession(argument as String, false)
            4 -> NonFatalEventTask(target as CrashlyticsHolder, argument as Throwable).run()
            // Kinds 5 to 18 pass the controller or callback and the error or reference to a static
            // handler. For each kind, the target and argument types must match the handler it
            // calls.
            5 -> CreateDigitalCredentialController.`$r8$lambda$274CEehyqW22xyQS_KeKm1ZXMUE`(
                target as CreateDigitalCredentialController, argument as CreateCredentialError)
            6 -> CreatePasswordCredentialController.`$r8$lambda$XIRfo0sGk007R50jaDwwyr4p0aU`(
                target as CreatePasswordCredentialController, argument as CreateCredentialError)
            7 -> CreatePublicKeyCredentialController.`$r8$lambda$BRPev__kVq7w295qbsSiomk3uFU`(
                target as CredentialCallback, argument as CreateCredentialTypeError)
            8 -> CreatePublicKeyCredentialController.`$r8$lambda$87J9bQWIR7JRQRUDAAURv25N6wY`(
                target as CreatePublicKeyCredentialController, argument as CreateCredentialError)
            9 -> CredentialProviderBeginSignInController.`$r8$lambda$_RaDe6ZUbrDHSJWX8gfn1FerUD0`(
                target as CredentialProviderBeginSignInController, argument as GetCredentialError)
            10 -> CredentialProviderBeginSignInController.`$r8$lambda$7zoW7PVK_eq8WIYlTX7GtGZEz6c`(
                target as CredentialProviderBeginSignInController, argument as GetCredentialTypeError)
            11 -> CredentialProviderBeginSignInController.`$r8$lambda$bX94tmVfw35tJWeqEKGAQZzZkaQ`(
                target as CredentialProviderBeginSignInController, argument as Ref.ObjectRef<*>)
            // Kind 12 passes the argument without a cast, so any value, null included, reaches the
            // handler.
            12 -> CredentialProviderController.`$r8$lambda$6Usb3RlKxkx2BBb45dTT9Y_sTP8`(
                target as CredentialCallback, argument)
            13 -> CredentialProviderCreatePasswordController.`$r8$lambda$Ouy92hLAUwNAoROWelNBYm7ZzyE`(
                target as CredentialProviderCreatePasswordController, argument as CreateCredentialError)
            14 -> CredentialProviderCreatePublicKeyCredentialController.`$r8$lambda$JQpD973YytEMzThng4Yv_N47YvY`(
                target as CredentialProviderCreatePublicKeyCredentialController, argument as CreateCredentialError)
            15 -> CredentialProviderGetSignInIntentController.`$r8$lambda$jigFRmIFm0Qy9WlfkuNIm3MbEEk`(
                target as CredentialProviderGetSignInIntentController, argument as GetCredentialError)
            16 -> CredentialProviderGetSignInIntentController.`$r8$lambda$fNn2sods0o4EhIetJSRAYQ11CJQ`(
                target as CredentialProviderGetSignInIntentController, argument as Ref.ObjectRef<*>)
            17 -> CredentialProviderGetSignInIntentController.`$r8$lambda$qynShnDH1EKYkeaXnveY_I0znos`(
                target as CredentialProviderGetSignInIntentController, argument as GetCredentialTypeError)
            18 -> CredentialProviderGetSignInIntentController.`$r8$lambda$Cmnu7D1xBd3C_XXquA4NODPoz0k`(
                target as CredentialProviderGetSignInIntentController, argument as GetCredentialIntentError)
            // Kind 19. runCatching prints any failure instead of throwing it from run. A null
            // address is shown as empty text.
            19 -> {
                val activity = target as CustomLocationActivity
                val address = argument as String?
                runCatching {
                    (activity.viewBinding.addressText as TextView).text = address ?: ""
                    val customLocation = GlobalApplication.instance.locationHandler.getCustomLocation()
                    val binding = activity.viewBinding
                    // Holds the same resource id that the no-location branch sets.
                    val selectedIcon = 2131232100
                    // With no saved custom location, the marker gets the first id and confirm is
                    // enabled. With a saved one, the marker shows the second id until the
                    // selection has changed, then the first, and confirm is enabled only after a
                    // change.
                    if (customLocation == null) {
                        (binding.markerImage as ImageView).setBackgroundResource(2131232100)
                        (activity.viewBinding.confirmButton as TextView).isEnabled = true
                    } else {
                        (binding.markerImage as ImageView).setBackgroundResource(
                            if (!activity.isSelectionChanged) 2131232101 else selectedIcon)
                        (activity.viewBinding.confirmButton as TextView).isEnabled = activity.isSelectionChanged
                    }
                }.exceptionOrNull()?.printStackTrace()
            }
            // Kind 20. Sets the priority and, when one is given, the StrictMode policy on the
            // current thread before the wrapped runnable runs. A null policy leaves the thread's
            // existing policy in place.
            20 -> {
                val factory = target as PriorityThreadFactory
                val runnable = argument as Runnable
                android.os.Process.setThreadPriority(factory.threadPriority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                // Runs on this same thread, so the priority and policy set above stay in effect
                // afterwards.
                runnable.run()
            }
            // Kind 21. Starts TextViewUpdateJob in the coroutine scope obtained from the host. run
            // returns without waiting for the job.
            21 -> {
                val host = target as ScopedTextHost
                val textView = argument as TextView
                CoroutineBuilders.launch(LifecycleScopeProvider.scopeOf(host), null, null,
                    TextViewUpdateJob(host, textView, null, 7), 3)
            }
            22 -> releaseAudioTrack()
            // Kind 23. Acquisition is skipped when manager.p is 0 or the reference is already
            // released.
            23 -> {
                val reference = target as PreacquiredSession
                val format = argument as TrackFormat
                val manager = reference.sessionManager
                if (manager.p != 0 && !reference.isReleased) {
                    // manager.t must be non-null here, or the !! throws before any session is
                    // created.
                    val looper = manager.t!!
                    // The result of manager.f is stored on the reference, and the reference is
                    // then added to manager.n.
                    reference.session = manager.f(looper, reference.eventDispatcher, format, false)
                    manager.n.add(reference)
                }
            }
            24 -> (target as androidx.fragment.app.h).a(argument as androidx.fragment.app.e0)
            // Kind 25 passes the Rect first and the view second, the reverse of the target and
            // argument order.
            25 -> {
                val view = target as View
                ViewBounds.computeBoundsOnScreen(argument as Rect, view)
            }
            // Kind 26. Walks effect.c by index. Each entry whose view is non-null has applyState
            // called on its operation.a with the view and container. Entries without a view are
            // skipped.
            26 -> {
                val effect = target as androidx.fragment.app.g
                val container = argument as ViewGroup
                val infos = effect.c
                for (i in 0 until infos.size) {
                    val operation = (infos[i] as OperationInfo).operation
                    val view = operation.c.view
                    if (view != null) {
                        operation.a.applyState(view, container)
                    }
                }
            }
            // Kind 27. Obtains the output's surface with a listener that runs on the GL executor,
            // registers the surface with the renderer, and records the output-to-surface pair in
            // outputSurfaces.
            27 -> {
                val processor = target as SurfaceProcessorImpl
                val output = argument as OutputSurface
                val surface = output.getSurface(processor.glExecutor, OutputSurfaceListener(processor, output, 1))
                processor.glRenderer.registerOutputSurface(surface)
                processor.outputSurfaces.put(output, surface)
            }
            28 -> {
                val processor = target as SurfaceProcessorImpl
                val request = argument as InputSurfaceRequest
                // The input counter is raised before the checks below, so it stays raised even if
                // a check throws.
                processor.inputSurfaceCount++
                val renderer = processor.glRenderer
                // Both checks must pass before the external texture id is read. The renderer must
                // be initialized, and this must run on its GL thread.
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkGlThread(renderer.glThread)
                val textureName = renderer.externalTextureId
                val texture = SurfaceTexture(textureName)
                // The texture buffer takes the requested resolution, for example 1920 by 1080 for
                // a 1920x1080 request.
                texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                val surface = Surface(texture)
                val executor = processor.glExecutor
                val listener = InputTransformListener(processor, request, 16)
                // The listener and executor are installed, and any existing transform info is
                // read, under the request lock. Info that was already present is then sent to the
                // new listener once on the executor.
                val info = synchronized(request.lock) {
                    request.transformListener = listener
                    request.transformExecutor = executor
                    request.transformInfo
                }
                if (info != null) {
                    executor.execute(TransformInfoDispatch(listener, info, 1))
                }
                // Hands the surface to the request. InputSurfaceReleaser is given the processor,
                // request, texture and surface.
                request.provideSurface(surface, processor.glExecutor,
                    InputSurfaceReleaser(processor, request, texture, surface))
                // The frame listener is attached last, after the surface has been provided. Frames
                // are delivered to the processor on its GL handler.
                texture.setOnFrameAvailableListener(processor, processor.glHandler)
            }
            else -> {
                // Any other kind. The argument is a stack trace captured for this surface.
                val surface = target as SurfaceHandle
                val stackTrace = argument as String
                try {
                    // get blocks this thread until the termination future completes.
                    surface.terminationFuture.get()
                    // decrementAndGet lowers the shared used count before logging, so 3 live
                    // surfaces are reported as 2. The total count is only read.
                    surface.printDebugCounts(SurfaceHandle.usedCount.decrementAndGet(),
                        SurfaceHandle.totalCount.get(), "Surface terminated")
                } catch (e: Exception) {
                    CameraLogger.error("DeferrableSurface",
                        "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace")
                    // Reads the closed flag and use count under the surface lock. The failure is
                    // rethrown as IllegalArgumentException with the original exception as its
                    // cause.
                    synchronized(surface.lock) {
                        val closed: Boolean = surface.closed
                        val useCount = surface.useCount
                        val message = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            surface, closed, useCount)
                        throw IllegalArgumentException(message, e)
                    }
                }
            }
        }
    }
}
