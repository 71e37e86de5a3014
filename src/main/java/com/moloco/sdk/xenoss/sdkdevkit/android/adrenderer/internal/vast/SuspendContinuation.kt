/*
 * Carries a suspended VastCollector.collectAll call across suspension: on resume, invokeSuspend
 * saves the delivered value, marks state and re-enters collectAll with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import java.util.ArrayList

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    public var result: Any? = null
    public var state: Int = 0
    public var queue: ArrayList<Any?>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is the raw stored value, so a failure arrives here as its wrapper instead
        // of being thrown.
        this.result = result.value
        // Flags the continuation as resumed before re-entering the suspend function
        this.state = this.state or Int.MIN_VALUE
        val continuation = this
        return VastCollector.collectAll(null, continuation)
    }
}
