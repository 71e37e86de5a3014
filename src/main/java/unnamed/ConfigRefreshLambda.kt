/*
 * Packs eighteen two-argument suspend bodies into one SuspendLambda class, with the variant byte
 * choosing the body. A call to invoke casts the first argument to the type that body expects and
 * builds a fresh instance of the same variant holding it in input. It then runs invokeSuspend on
 * that instance once, passing a successful Unit result. No body suspends, so each call finishes in
 * that single step. Most bodies are yes-or-no tests on a state value; the rest log a message,
 * return the input, call a companion method or notify a listener.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.util.Log
import co.vellezo.offerwall.core.VellezoCore
import co.vellezo.offerwall.model.entity.AOParticipate
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

// One class backs several suspend lambdas; variant selects which body runs.
class ConfigRefreshLambda(i: Int, continuation: Continuation<Any?>?, val variant: Byte) : SuspendLambda(i, continuation), Function2<Any?, Any?, Any?> {
	/**
	 * The value a body reads. It is set on the new instance before invokeSuspend runs, and the
	 * instance that invoke is called on never has its own input changed.
	 */
	var input: Any? = null

	/**
	 * Each branch keeps the variant and fixes arity at 2. Any byte above 16, or any negative byte,
	 * maps to 17, so a variant of 20 yields a copy with variant 17.
	 */
	override fun create(input: Any?, continuation: Continuation<*>): Continuation<Unit> = when (variant) {
		0.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 0).apply { this.input = input }
		1.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 1).apply { this.input = input }
		2.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 2).apply { this.input = input }
		3.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 3).apply { this.input = input }
		4.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 4).apply { this.input = input }
		5.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 5).apply { this.input = input }
		6.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 6).apply { this.input = input }
		7.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 7).apply { this.input = input }
		8.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 8).apply { this.input = input }
		9.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 9).apply { this.input = input }
		10.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 10).apply { this.input = input }
		11.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 11).apply { this.input = input }
		12.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 12).apply { this.input = input }
		13.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 13).apply { this.input = input }
		14.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 14).apply { this.input = input }
		15.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 15).apply { this.input = input }
		16.toByte() -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 16).apply { this.input = input }
		else -> ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 17).apply { this.input = input }
	}

	/**
	 * A wrong argument type fails at the cast here, before any body runs. The second argument must
	 * always be a Continuation. The body's result is returned, except for variant 0.
	 */
	override fun invoke(o: Any?, o1: Any?): Any? = when (variant) {
		0.toByte() -> {
			(create(o as HttpCallResponse?, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
			// Variant 0 runs only for its side effect and returns null whatever the body gives
			// back.
			null
		}
		1.toByte() -> (create(o as LoadState2?, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
		2.toByte() -> (create(o as WorkerState?, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
		3.toByte() -> (create(o as String?, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
		// Variant 4 does no cast, so any object, including null, is passed through.
		4.toByte() -> (create(o, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
		5.toByte() -> (create(o as LaunchPhase?, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
		6.toByte() -> (create(o as com.moloco.sdk.internal.g?, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
		7.toByte() -> (create(o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
		8.toByte() -> (create(o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
		9.toByte() -> (create(o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d?, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
		10.toByte() -> (create(o as Pair<*, *>?, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
		11.toByte() -> (create(o as Pair<*, *>?, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
		12.toByte() -> (create(o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f0?, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
		13.toByte() -> (create(o as Pair<*, *>?, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
		14.toByte() -> (create(o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d?, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
		15.toByte() -> (create(o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a0?, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
		16.toByte() -> (create(o as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?, o1 as Continuation<*>) as ConfigRefreshLambda).invokeSuspend(Result.success(Unit))
		else -> {
			// This branch builds the instance directly instead of going through create, which
			// gives the same variant 17 with input set. A non-AOParticipate or null argument fails
			// at this cast.
			val participate = o as AOParticipate
			val continuation = o1 as Continuation<*>
			ConfigRefreshLambda(2, continuation as Continuation<Any?>?, 17).apply { this.input = participate }.invokeSuspend(Result.success(Unit))
		}
	}

	/**
	 * The result parameter is ignored; each branch works only from input.
	 */
	override fun invokeSuspend(result: Result<Any?>): Any? = when (variant) {
		0.toByte() -> {
			// Reports only when the request's attribute set holds a value under AttributesKey.key.
			// A null input fails at the cast.
			if ((input as HttpCallResponse).request.context().attributes.getOrNull(AttributesKey.key) != null) ErrorReporter.report()
			null
		}
		// True unless the state is an ErrorSignal, so a null state also gives true.
		1.toByte() -> !((input as LoadState2?) is ErrorSignal)
		// True only for ShutDown; null gives false.
		2.toByte() -> (input as WorkerState?) == WorkerState.ShutDown
		3.toByte() -> {
			// The cast applies to input before concatenation, so a null input is logged as the
			// text null. The body returns Unit.
			Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + input as String?)
			Unit
		}
		4.toByte() -> input
		// True for every phase except START, null included.
		5.toByte() -> (input as LaunchPhase?) != LaunchPhase.START
		// True when an error value is present, false for null; variants 7, 8, 9, 12 and 16 test
		// the same way.
		6.toByte() -> (input as com.moloco.sdk.internal.g?) != null
		7.toByte() -> (input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?) != null
		8.toByte() -> (input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?) != null
		9.toByte() -> (input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d?) != null
		// True when the flag is true or an error is present: (false, null) gives false, while
		// (false, e) and (true, null) give true. The pair must be non-null and its first element a
		// Boolean.
		10.toByte() -> {
			val pair = input as Pair<*, *>
			val booleanValue = pair.first as Boolean
			val error = pair.second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.d?
			booleanValue || error != null
		}
		11.toByte() -> {
			val pair = input as Pair<*, *>
			val booleanValue = pair.first as Boolean
			val error = pair.second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?
			booleanValue || error != null
		}
		12.toByte() -> (input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f0?) != null
		13.toByte() -> {
			val pair = input as Pair<*, *>
			val booleanValue = pair.first as Boolean
			val error = pair.second as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.f0?
			booleanValue || error != null
		}
		14.toByte() -> {
			// True when the state is a c or equals b.d; null and every other state give false.
			val adState = input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d?
			adState is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c || adState == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d
		}
		15.toByte() -> {
			val adEvent = input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a0?
			var companionAd: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h? = null
			// Only w and x carry an a; any other event or null leaves companionAd null, so e is
			// skipped.
			if (adEvent is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.w) {
				companionAd = adEvent.a
			} else if (adEvent is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.x) companionAd = adEvent.a

			companionAd?.e()
			Unit
		}
		16.toByte() -> (input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.g?) != null
		else -> {
			// The landing URL goes to the participate success listener only if one is set; with
			// none, nothing happens and Unit is returned.
			val participate = input as AOParticipate
			VellezoCore.getParticipateSuccessListener()?.onSuccess(participate.getLandingUrl())
			Unit
		}
	}
}
