/*
 * Acts as a callable reference bound to a receiver, whose kind byte chooses the target when it is
 * invoked with one argument. Kinds 0, 1 and 2 each cast the argument to ServiceEvent, pass it to
 * the receiver's AdControllerImpl.onEvent and return Unit. Any other kind treats the argument as a
 * continuation and returns whatever MraidController.await gives back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdControllerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ServiceEvent

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class ServiceCallbackRef : FunctionReferenceImpl, Function1<Any?, Any>, SuspendFunction {
    val kind: Byte

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which uses them to describe
     * the referenced function and its bound receiver.
     */
    public constructor(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, kind: Byte) : super(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags,
    ) {
        this.kind = kind
    }

    public override operator fun invoke(p1: Any?): Any {
        var argument = p1
        when (this.kind) {
            0.toByte() -> {
                val event = argument as ServiceEvent
                (receiver as AdController as AdControllerImpl).onEvent(event)
                return Unit
            }

            1.toByte() -> {
                val event = argument as ServiceEvent
                (receiver as AdController as AdControllerImpl).onEvent(event)
                return Unit
            }

            2.toByte() -> {
                val event = argument as ServiceEvent
                (receiver as AdController as AdControllerImpl).onEvent(event)
                return Unit
            }

            else -> {
                // The result may be the suspension marker rather than a value, as with any suspend
                // call driven directly by a continuation.
                return (receiver as MraidController).await(argument as Continuation<Unit>)
            }
        }
    }
}
