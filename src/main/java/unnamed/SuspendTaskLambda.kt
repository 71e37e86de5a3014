/*
 * Packs many unrelated suspend blocks into one SuspendLambda: the byte variant picks which block
 * invokeSuspend runs, and create rebuilds an instance of the same variant for each call. Callers
 * go through invoke, which runs a new instance built by create and starts it with a successful
 * Unit result. Each block is a small state machine. The flag field records that its one suspending
 * call has been made, so on resume the block skips to reading the delivered result. For variants
 * 8, 9, 11, 17 and 20 the flag instead carries a boolean argument into the block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import co.vellezo.offerwall.core.data.dto.request.AgreementRequestData
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import org.xmlpull.v1.XmlPullParser

/**
 * Each variant casts target to the type its own branch expects, so a target of the wrong type
 * fails with ClassCastException only when the block runs. Arity 2 matches the value and
 * continuation pair that invoke receives.
 */
class SuspendTaskLambda(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val variant: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // Set once the body has started; on resume it selects the continuation path.
    @JvmField
    var flag: Boolean = false

    /**
     * Builds variant 20 with the player as target. Here flag holds the boolean later passed to the
     * player's b call, not a progress marker.
     */
    constructor(
        player: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.n,
        flag: Boolean,
        completion: Continuation<Any?>?
    ) : this(player, completion, 20) {
        this.flag = flag
    }

    /**
     * Builds variant 17. Here flag decides whether the block acts on the activity at all, rather
     * than whether a suspension has happened.
     */
    constructor(flag: Boolean, activity: Activity, completion: Continuation<Any?>?) : this(activity, completion, 17) {
        this.flag = flag
    }

    /**
     * Only variants 8, 9 and 11 take their flag from value, which must then be a Boolean or the
     * cast throws. Variants 17 and 20 copy this instance's flag, and every other copy starts with
     * flag false so its block runs from the top.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // Variant bytes outside 0..28 are mapped to 29, which has no case of its own and so lands
        // in the else branch of invokeSuspend. For example, a variant of -3 becomes 29.
        val lambda = when (variant.toInt()) {
            8, 9, 11 -> SuspendTaskLambda(target, continuation, variant).also { it.flag = value as Boolean }
            17 -> SuspendTaskLambda(flag, target as Activity, continuation)
            20 -> SuspendTaskLambda(
                target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.n,
                flag,
                continuation
            )
            in 0..28 -> SuspendTaskLambda(target, continuation, variant)
            else -> SuspendTaskLambda(target, continuation, 29)
        }
        return lambda as Continuation<Unit>
    }

    /**
     * p2 must be a Continuation. The new instance starts at once, so the value returned is either
     * the block's own result or COROUTINE_SUSPENDED if the block parked.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SuspendTaskLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Each branch calls result.getOrThrow before any call of its own, so a failure delivered on
     * resume is rethrown first. Most suspending branches rely on flag being true on re-entry to
     * skip their call instead of repeating it.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (variant.toInt()) {
            0 -> {
                result.getOrThrow()
                if (!flag) {
                    val task = target as ScheduledTask
                    // flag is set before the call, not after. A suspension returns from this
                    // method immediately, and the resumed run must see the call as already made.
                    flag = true
                    if (ScheduledTask.perform(task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            1 -> {
                val agreementRepositoryImpl = target as AgreementRepositoryImpl
                result.getOrThrow()
                if (!flag) {
                    // The request id is read on the first run only and wrapped into the agreement
                    // payload. On resume the send is not repeated, and whatever it returned is
                    // dropped in favour of Unit.
                    val requestId = agreementRepositoryImpl.sessionRepository.getRequestId()
                    val agreementData = AgreementRequestData(requestId)
                    val api = agreementRepositoryImpl.api
                    flag = true
                    if (api.sendAgreement(agreementData, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            2 -> {
                result.getOrThrow()
                if (!flag) {
                    // The processor is read from a static field, and the work moves to
                    // DispatcherPool.background. This coroutine resumes only after the
                    // ProcessorLambda has finished there.
                    val processor: com.facebook.login.k = com.moloco.sdk.acm.b.b
                    val group = target as com.moloco.sdk.acm.d
                    flag = true
                    val outcome = ContextRunner.runWith(
                        DispatcherPool.background,
                        ProcessorLambda(processor, group, null, 25),
                        this
                    )
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            3 -> {
                result.getOrThrow()
                if (!flag) {
                    val processor: com.facebook.login.k = com.moloco.sdk.acm.b.b
                    // Same shape as variant 2, but the record comes first in the RecorderLambda
                    // arguments and the processor second.
                    val record = target as com.moloco.sdk.acm.h
                    flag = true
                    val outcome = ContextRunner.runWith(
                        DispatcherPool.background,
                        RecorderLambda(record, processor, null, 6),
                        this
                    )
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            4 -> {
                result.getOrThrow()
                if (!flag) {
                    val eventRecordHolder = target as com.moloco.sdk.internal.ilrd.e
                    flag = true
                    // The holder's d call does the work. Any value it returns other than
                    // COROUTINE_SUSPENDED is dropped, and the branch yields Unit.
                    if (eventRecordHolder.d(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            5 -> {
                // body is either the value read directly or, after a suspension, the value
                // delivered in result. Both paths must yield a ByteArray for the final cast.
                val body: Any?
                if (flag) {
                    body = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    MolocoLogger.info("InitApi", "Successful Init")
                    val call = (target as InitResponse).call()
                    val type = ByteArray::class
                    // Any failure from typeOf is swallowed and the KType falls back to null,
                    // leaving BodyTypeInfo with only the ByteArray class.
                    val kotlinType: KType? = try {
                        typeOf<ByteArray>()
                    } catch (_: Throwable) {
                        null
                    }
                    val typeInfo = BodyTypeInfo(type, kotlinType)
                    flag = true
                    body = call.readBody(typeInfo, this)
                    if (body === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Runs on both the direct and the resumed path, so the body is passed on exactly
                // once per run. Its return becomes the branch result.
                com.moloco.sdk.t2.u(body as ByteArray)
            }
            6 -> {
                val service = target as com.moloco.sdk.internal.services.b0
                result.getOrThrow()
                // Polls until a Wi-Fi, cellular or Ethernet network is available.
                while (true) {
                    // The service is looked up again on every pass, so each wake-up checks
                    // whichever network is active at that moment.
                    val manager = service.a.getSystemService("connectivity") as ConnectivityManager
                    val activeNetwork: Network? = manager.activeNetwork
                    if (activeNetwork != null) {
                        val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                        // A network whose capabilities are null, or that lists none of these three
                        // transports, counts as no connection and leads to another wait.
                        if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        ) {
                            // The block finishes only with true, which becomes the coroutine's
                            // result; it never finishes with false.
                            return true
                        }
                    }
                    MolocoLogger.info("ConnectivityServiceImpl", "waiting because of no network connection")
                    flag = true
                    // After the 100 ms pause the coroutine re-enters this branch and restarts the
                    // loop, since this branch never reads flag. The log line repeats on every
                    // failed pass, about ten times a second.
                    if (Delays.pause(100L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            7 -> {
                // Both paths produce the branch result. The first run returns whatever the
                // loader's i call returns, including COROUTINE_SUSPENDED, and a resume returns the
                // delivered value.
                if (flag) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val adLoader = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p
                    val vastLoader = adLoader.c
                    val bid = adLoader.a
                    val adm = bid.a
                    val mtid = bid.d.b
                    // A missing mtid is replaced with the literal "UNKNOWN_MTID", so the loader
                    // always receives a non-null id.
                    val id = mtid ?: "UNKNOWN_MTID"
                    flag = true
                    (vastLoader as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.x)
                        .i(adm, id, false, this)
                }
            }
            // Writes the flag that create took from value into the target's state holder. Nothing
            // suspends, so flag is not a progress marker here.
            8 -> {
                result.getOrThrow()
                (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d0).a_3.setState(null, flag)
                Unit
            }
            9 -> {
                result.getOrThrow()
                // Same as variant 8, but the flag is written to a different state holder on a
                // different target type.
                val state = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.e0).w
                state.setState(null, flag)
                Unit
            }
            10 -> {
                // Same two-path shape as variant 7: the first run passes firstOf's return straight
                // out, and a resume returns the delivered value.
                if (flag) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val renderer = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.c).d
                    // CombinedFlow joins the renderer's e and i flows through CombineLambda, and
                    // the FlowStepLambda is handed to firstOf alongside it.
                    val combined = CombinedFlow(renderer.e, renderer.i, CombineLambda(3, null, 3))
                    val step = FlowStepLambda(2, null, 11)
                    flag = true
                    FlowOperations.firstOf(combined, step, this)
                }
            }
            11 -> {
                result.getOrThrow()
                // Builds a script string from the flag, so a flag of true gives
                // mraidbridge.setIsViewable(true). It is passed to b on the binding's id without
                // any suspension.
                val registerEmailBinding = target as RegisterEmailBinding
                (registerEmailBinding.id as com.facebook.d0).b("mraidbridge.setIsViewable($flag)")
                Unit
            }
            12 -> {
                if (flag) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Mirrors variant 10, using the controller's f and j flows and different
                    // lambda codes.
                    val controller = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.g).c
                    val combined = CombinedFlow(controller.f, controller.j, CombineLambda(3, null, 4))
                    val step = FlowStepLambda(2, null, 13)
                    flag = true
                    FlowOperations.firstOf(combined, step, this)
                }
            }
            // Four variants share one body. Each emits Unit once to the target's events; the emit
            // may suspend, and a resume skips the emit and yields Unit.
            13, 14, 15, 16 -> {
                result.getOrThrow()
                if (!flag) {
                    val events = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.c).c
                    flag = true
                    if (events.emit(Unit, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            17 -> {
                result.getOrThrow()
                // l0.b is called only when the constructor's flag was true. With false, the block
                // just completes with Unit.
                if (flag) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l0.b(target as Activity)
                }
                Unit
            }
            18 -> {
                result.getOrThrow()
                if (!flag) {
                    // Events from VastActivity.e are mapped through MappingLambda with the Subject
                    // target and collected. The branch yields Unit only once collectAll has
                    // returned or resumed.
                    val events = VastActivity.e
                    val mapping = MappingLambda(target as Subject, null, 25)
                    val flow = TransformedFlow(events, mapping, 3)
                    val step = FlowStepLambda(2, null, 14)
                    flag = true
                    if (FlowOperations.collectAll(flow, step, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            19 -> {
                if (flag) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val parser = target as XmlPullParser
                    // The parser must be an XmlPullParser. The r call's return, or the value
                    // delivered on resume, is the branch result.
                    flag = true
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.n1.r(parser, this)
                }
            }
            20 -> {
                // Passes the flag set by the variant 20 constructor to b and finishes without
                // suspending.
                result.getOrThrow()
                (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.n).b(flag)
                Unit
            }
            21 -> {
                result.getOrThrow()
                if (!flag) {
                    // Runs the compose.l task built with 0 on the main dispatcher. Variant 23 uses
                    // the same task type with 2 and a different target type.
                    val dispatcher = MainDispatcherHolder.dispatcher
                    val task = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.l(
                        target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g,
                        null,
                        0
                    )
                    flag = true
                    if (ContextRunner.runWith(dispatcher, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            22 -> {
                result.getOrThrow()
                if (!flag) {
                    val screen = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.n
                    // The screen's nested p field must be a ValueFlow. It is collected with an r0
                    // collector built from the screen.
                    val flow = screen.a.p as ValueFlow
                    val collector = com.moloco.sdk.internal.publisher.r0(screen, 6)
                    flag = true
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached both after collect returns directly and after a resume, so the branch
                // always ends with FlowEnd.reached and a null result rather than Unit.
                FlowEnd.reached()
                null
            }
            23 -> {
                result.getOrThrow()
                if (!flag) {
                    val dispatcher = MainDispatcherHolder.dispatcher
                    val task = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.l(
                        target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b,
                        null,
                        2
                    )
                    flag = true
                    if (ContextRunner.runWith(dispatcher, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            24 -> {
                result.getOrThrow()
                if (!flag) {
                    val screen = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.d0
                    // Unlike variant 22, the screen's a field is collected directly, and the
                    // branch yields Unit once collection ends.
                    val events = screen.a
                    val collector = com.moloco.sdk.internal.publisher.r0(screen, 7)
                    flag = true
                    if (events.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            25 -> {
                result.getOrThrow()
                if (!flag) {
                    val dispatcher = MainDispatcherHolder.dispatcher
                    // target must be a Function0<Unit>. It is wrapped in CallbackLambda and run on
                    // the main dispatcher, and the branch finishes after that run completes.
                    val task = CallbackLambda(target as Function0<Unit>, null, 2)
                    flag = true
                    if (ContextRunner.runWith(dispatcher, task, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            26 -> {
                result.getOrThrow()
                if (!flag) {
                    val overlay = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.w1
                    // The overlay's a field must be the ad type cast here. Its e_3 holder's flow
                    // is collected with an r0 collector, and the branch ends like variant 22.
                    val progress = (overlay.a as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.p).e_3
                    val collector = com.moloco.sdk.internal.publisher.r0(overlay, 8)
                    flag = true
                    if ((progress.flow as ValueFlow).collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                FlowEnd.reached()
                null
            }
            27 -> {
                val banner = target as Banner
                result.getOrThrow()
                if (!flag) {
                    val current = banner.holder as com.facebook.login.k?
                    val count = banner.count
                    // With no holder yet, a new one is made from count and banner.source.
                    // Otherwise the existing holder's b_3 state is overwritten with a value built
                    // from count and that holder's own source.
                    if (current == null) {
                        banner.holder = com.facebook.login.k(count, banner.source as FlowSource)
                    } else {
                        val state = current.b_3 as ValueFlow
                        val progress = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r0.a(
                            count,
                            current.a as FlowSource,
                            null
                        )
                        state.setState(null, progress)
                    }
                    // The holder is read again because the branch above may have just set it. If
                    // it or its c_3 flow is null, the branch completes without suspending and flag
                    // stays false.
                    val updated = banner.holder as com.facebook.login.k?
                    if (updated != null) {
                        val flow = updated.c_3 as ReadOnlyValueFlow?
                        if (flow != null) {
                            // The BannerLambda receives the banner so the collected values can act
                            // on it; a resume skips this whole block and yields Unit.
                            val lambda = BannerLambda(banner, null, 5)
                            flag = true
                            if (FlowCollectors.collectFrom(flow, lambda, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                }
                Unit
            }
            28 -> {
                result.getOrThrow()
                // Publishes the playback position every 500 ms.
                while (true) {
                    val player = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.j
                    val handle = player.p
                    // When the player handle is null nothing is published, but the loop still
                    // waits 500 ms and checks again.
                    if (handle != null) {
                        val progress = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.m(
                            handle.position(),
                            handle.duration()
                        )
                        player.f.setState(null, progress)
                    }
                    flag = true
                    // Each resume re-enters at the top of the loop, since flag is not read in this
                    // branch. The loop ends only through an exception, such as one rethrown by
                    // getOrThrow on resume.
                    if (Delays.pause(500L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            else -> {
                if (flag) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Reached for variant 29, including any value that create mapped to it. d_3
                    // must be a one-argument function that accepts this continuation, and its
                    // return, including COROUTINE_SUSPENDED, becomes the result.
                    val block = (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d1).d_3 as Function1<Any?, Any?>
                    flag = true
                    block.invoke(this)
                }
            }
        }
    }
}
