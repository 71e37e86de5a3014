/*
 * Holds four values and a type tag in one object that serves as several callback types, and each
 * interface method gives owner, first, second and third their meaning through the casts it
 * applies. Most methods only cast the stored values and pass them, with the call's own arguments,
 * to a static method. apply opens a camera capture session and builds a second instance whose
 * field order matches the casts in completeSession. completeSession takes use counts on the
 * surfaces and starts session creation. onSuccess starts an in-app update, and onFailure routes
 * credential errors by _type.
 */
package unnamed

import android.app.Activity
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.CancellationSignal
import android.os.Handler
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.quaranex.meeff.activity.SplashActivity
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

/**
 * Shared callback holder: the four stored arguments are forwarded to the target
 * that matches the interface method being invoked.
 */
class UpdateCheckSuccessListener(
    @JvmField val owner: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val _type: Byte
) :
    OnFailureListener,
    OnSuccessListener<Any?>,
    ValueMapper,
    OnCompleteHandler,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    com.applovin.impl.sdk.d.c,
    com.applovin.impl.d.b,
    com.applovin.impl.w2.a {

    /**
     * A stored value of the wrong type throws ClassCastException here; item and holder follow the
     * four stored values in the call.
     */
    override fun a(item: com.applovin.impl.n2?, holder: com.applovin.impl.v2?) {
        com.applovin.impl.l.j(
            owner as com.applovin.impl.l?, first as com.applovin.impl.sdk.l?,
            second as com.applovin.impl.n?, third as com.applovin.impl.o?, item, holder
        )
    }

    /**
     * With closeQuirk enabled, every session in the repository snapshot is force-closed first,
     * outside session.lock. If the opener is disabled, the result is an ImmediateFuture holding a
     * CancellationException; otherwise it is a future for the open.
     */
    override fun apply(result: Any?): Deferred2 {
        val session = owner as SynchronizedSession
        val device = first as CameraDevice?
        val setup = second as SessionSetup?
        val surfaces = third as List<*>?
        val list = result as List<*>?
        if (session.closeQuirk.enabled) {
            val sessions = session.repository.snapshotSessions()
            val size = sessions.size
            var i = 0
            while (i < size) {
                val other = sessions[i]
                i++
                (other as SynchronizedSession).forceClose()
            }
        }
        session.debugLog("start openCaptureSession")
        val failed = synchronized(session.lock) {
            if (!session.openerDisabled) {
                val repository = session.repository
                // Locks are taken as session.lock, then repository.lock; any other code that holds
                // both should take them in the same order so the two cannot deadlock.
                synchronized(repository.lock) {
                    (repository.openingSessions as LinkedHashSet<Any?>).add(session)
                }
                val handler: Handler = session.handler
                val holder = DeviceHolder()
                // On API 28 and up, a null device throws NullPointerException through
                // requireNonNull; older levels wrap the device together with the session's
                // handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    holder.device = CameraDeviceWrapperApi28(Objects.requireNonNull(device), null)
                } else {
                    holder.device = CameraDeviceWrapper(device, HandlerHolder(handler, 5.toByte()))
                }
                // Stores session, surfaces, holder and setup in exactly the order completeSession
                // casts owner, first, second and third.
                val future = FutureAdapter.create(UpdateCheckSuccessListener(session, surfaces, holder, setup, 3.toByte()))
                session.openFuture = future
                val onDone = ActionRunnable(session, 24.toByte())
                val executor = DirectExecutor.getInstance()
                future.addListener(FutureListener(future, onDone, 0.toByte()), executor)
                // This return leaves apply from inside the inline synchronized block and releases
                // the lock on the way out, so failed only ever holds the disabled-opener future.
                return FutureUtils.wrap(session.openFuture)
            }
            val e = CancellationException("Opener is disabled")
            ImmediateFuture(e, 1.toByte())
        }
        return failed
    }

    @Throws(OpenSessionException::class, SurfaceClosedException::class)
    override fun completeSession(result: TaskCallback): Any {
        val session = owner as SynchronizedSession
        val surfaces = first as List<*>
        val holder = second as DeviceHolder
        val setup = third as SessionSetup?
        synchronized(session.lock) {
            var completerFree: Boolean
            // JVM monitors are reentrant, so entering session.lock again on the same thread does
            // not block.
            synchronized(session.lock) {
                synchronized(session.lock) {
                    val held = session.heldSurfaces
                    // Old surfaces are released before the new ones are counted, so a surface in
                    // both lists drops by one and then rises by one again.
                    if (held != null) {
                        for (surface in held as List<SurfaceHandle>) {
                            surface.decrementUseCount()
                        }
                        session.heldSurfaces = null
                    }
                }
                // An empty list skips counting and is still stored as heldSurfaces.
                val empty = surfaces.isEmpty()
                completerFree = false
                if (!empty) {
                    var index = 0
                    try {
                        do {
                            (surfaces[index] as SurfaceHandle).incrementUseCount()
                            index++
                        } while (index < surfaces.size)
                    } catch (e: SurfaceClosedException) {
                        // Release the surfaces acquired before the failure.
                        var previous = index - 1
                        // If index 2 of three surfaces fails, indices 1 and 0 are decremented;
                        // heldSurfaces stays null because the old list was already released above.
                        while (previous >= 0) {
                            (surfaces[previous] as SurfaceHandle).decrementUseCount()
                            previous--
                        }
                        throw e
                    }
                }
                session.heldSurfaces = surfaces
            }
            // completerFree is always false at this point, so the check passes only while
            // openCompleter is null, which lets a session's completer be set just once.
            Checks.checkState(
                "The openCaptureSessionCompleter can only set once!",
                if (session.openCompleter == null) true else completerFree
            )
            session.openCompleter = result
            (holder.device as CameraDeviceWrapper).createCaptureSession(setup)
            return "openCaptureSession[session=$session]"
        }
    }

    /**
     * Passes the stored manager, listener, error and helper, then the loaded form, to the static
     * handler.
     */
    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        com.applovin.impl.privacy.cmp.a.j(
            owner as com.applovin.impl.privacy.cmp.a?,
            first as com.applovin.impl.privacy.cmp.a.a?, second as FormError?, third as com.applovin.impl.m0?, consentForm
        )
    }

    override fun onFailure(e: Exception) {
        val type = _type
        val callback = third
        val executor = second
        val signal = first
        val provider = owner
        // The type tag selects which credential provider receives the failure.
        when (type.toInt()) {
            // Tag 0 selects the digital-credential controller; any other value, not only 1, goes
            // to the Play Services provider. No other method here reads _type.
            0 -> {
                CredentialProviderGetDigitalCredentialController.`$r8$lambda$g1NK9BtcsObnn4c8oTppRxi0Lyw`(
                    provider as CredentialProviderGetDigitalCredentialController?,
                    signal as CancellationSignal?, executor as Executor?, callback as CredentialResultCallback?, e
                )
                return
            }
            else -> {
                CredentialProviderPlayServicesImpl.`$r8$lambda$KPnyPsbzUo0kEQwputkdgA68I1Y`(
                    provider as CredentialProviderPlayServicesImpl?,
                    signal as CancellationSignal?, executor as Executor?, callback as CredentialResultCallback?, e
                )
                return
            }
        }
    }

    /**
     * Does nothing if the activity is finishing or destroyed. Otherwise it registers an
     * update-state listener and starts the update flow, and any exception from either step falls
     * through to the catch.
     */
    override fun onSuccess(result: Any?) {
        val activity = owner as SplashActivity
        val updateManager = first as UpdateManager
        val secondText = second as String?
        val thirdText = third as String?
        val info = result as UpdateInfo?
        val state = SplashActivity.staticState
        if (!activity.isFinishing && !activity.isDestroyed) {
            try {
                val listener = UpdateStateListener(updateManager, 1.toByte())
                // Takes the updateManager lock, then the registry lock, before adding the listener
                // and refreshing the registration.
                synchronized(updateManager) {
                    val registry = updateManager.listenerRegistry
                    synchronized(registry) {
                        registry.logger.log("registerListener")
                        registry.listeners.add(listener)
                        registry.updateRegistration()
                    }
                }
                val launcher = activity.appUpdateResultLauncher
                // Validates that all required update options were set.
                val setFlags = ((0 or 1) or 2).toByte()
                if (setFlags.toInt() != 3) {
                    val builder = StringBuilder()
                    if ((setFlags.toInt() and 1) == 0) {
                        builder.append(" appUpdateType")
                    }
                    if ((setFlags.toInt() and 2) == 0) {
                        builder.append(" allowAssetPackDeletion")
                    }
                    throw IllegalStateException("Missing required properties:" + builder.toString())
                }
                // info is passed on as received, even if null, together with the activity's result
                // launcher and options built with 1.
                UpdateManager.startUpdateFlow(info, launcher, UpdateOptions(1))
                return
            } catch (e: Exception) {
                // Launches a SuspendTask in the activity's scope as the fallback, passing
                // thirdText before secondText, the reverse of the stored field order.
                Launcher.launch(
                    ScopeProvider.scopeOf(activity), null, null,
                    SuspendTask(activity, thirdText, secondText, null, 8.toByte()), 3
                )
                return
            }
        }
    }

    /**
     * Casts the four stored values to their target types and passes them on with the activity,
     * which must be a MaxDebuggerAdUnitDetailActivity or null.
     */
    override fun a(activity: Activity?) {
        com.applovin.impl.l.h(
            owner as com.applovin.impl.v2?, first as com.applovin.impl.n?,
            second as com.applovin.impl.o?, third as com.applovin.impl.sdk.l?, activity as MaxDebuggerAdUnitDetailActivity?
        )
    }

    /**
     * Passes the four stored values, cast, followed by the ad and text arguments to the static
     * call.
     */
    override fun a(ad: com.applovin.impl.sdk.ad.b?, text: String?) {
        com.applovin.impl.sdk.e.i(
            owner as com.applovin.impl.sdk.e?, first as com.applovin.impl.sdk.e.a?,
            second as com.applovin.impl.sdk.d.a?, third as com.applovin.impl.u?, ad, text
        )
    }
}
