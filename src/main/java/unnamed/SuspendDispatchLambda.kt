/*
 * Runs one of 29 short bodies, chosen by kind, as a two-argument suspend lambda over a single
 * target object. create builds a fresh instance with the same target and kind around a new
 * completion, ignoring its value argument, and invoke makes such a copy and calls invokeSuspend on
 * it at once with a successful Unit result. Each branch returns its result straight from
 * invokeSuspend; any kind outside 0 to 28 returns Unit.
 */
package unnamed

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import co.vellezo.offerwall.base.presenter.detail.AOBaseDetailViewModel
import co.vellezo.offerwall.base.presenter.show.AOShowViewModel
import co.vellezo.offerwall.base.ui.L1
import co.vellezo.offerwall.base.ui.show.ShowActivity
import com.airbnb.lottie.LottieAnimationView
import com.moloco.sdk.internal.MolocoLogger
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.RubyQuestActivity
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchChoiceFragment
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchFinalNotifyFragment
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchLandingFragment
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchWaitRoomFragment
import com.quaranex.meeff.feature.coupon.activity.CouponInputActivity
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationCompleteFragment
import com.quaranex.meeff.feature.faceverification.fragment.FaceVerificationFailedFragment
import com.quaranex.meeff.kr.R
import com.tapjoy.TJPlacement
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

// One suspend lambda class shared by many call sites; kind selects the body that runs.
internal class SuspendDispatchLambda(
    private val target: Any?,
    completion: Continuation<Any?>?,
    private val kind: Byte,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendDispatchLambda(target, completion as Continuation<Any?>, kind)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as SuspendDispatchLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here before any branch runs; invoke itself always passes
        // success.
        result.getOrThrow()
        when (kind.toInt()) {
            0 -> {
                ((target as ShowActivity).f.value as AOShowViewModel).showRouteFromSavedState()
                return Unit
            }
            1 -> {
                ((target as L1).y() as AOBaseDetailViewModel).loadDetailAd()
                return Unit
            }
            2 -> {
                val nav = NavigationHelper.findNavController(target as BlindMatchChoiceFragment)
                val entry = nav.currentBackStackEntry
                // Kinds 2 to 5 navigate only while the fragment's own destination is current, so a
                // second trigger after the first navigation, or one arriving once another
                // destination is on top, does nothing.
                if (entry != null && entry.destination.id == R.id.blindMatchChoiceFragment) {
                    nav.navigate(R.id.action_blindMatchChoiceFragment_to_blindMatchChoiceResultFragment, null)
                }
                return Unit
            }
            3 -> {
                val nav = NavigationHelper.findNavController(target as BlindMatchFinalNotifyFragment)
                val entry = nav.currentBackStackEntry
                if (entry != null && entry.destination.id == R.id.blindMatchFinalNotifyFragment) {
                    nav.navigate(R.id.action_blindMatchFinalNotifyFragment_to_blindMatchChoiceFragment, null)
                }
                return Unit
            }
            4 -> {
                val nav = NavigationHelper.findNavController(target as BlindMatchLandingFragment)
                val entry = nav.currentBackStackEntry
                if (entry != null && entry.destination.id == R.id.blindMatchLandingFragment) {
                    nav.navigate(R.id.action_blindMatchLandingFragment_to_blindMatchChatFragment, null)
                }
                return Unit
            }
            5 -> {
                val nav = NavigationHelper.findNavController(target as BlindMatchWaitRoomFragment)
                val entry = nav.currentBackStackEntry
                if (entry != null && entry.destination.id == R.id.blindMatchWaitRoomFragment) {
                    nav.navigate(R.id.action_blindMatchWaitRoomFragment_to_blindMatchLandingFragment, null)
                }
                return Unit
            }
            // Returns the Callable's value; an exception from call passes out of invokeSuspend
            // unchanged.
            6 -> return (target as Callable<*>).call()
            7 -> {
                val activity = target as CouponInputActivity
                val couponInput = activity.getBinding().couponInput
                // Focus is cleared before the text is read; a null or empty code sends no request
                // and leaves loading untouched.
                couponInput.clearFocus()
                val text = couponInput.text
                if (text != null) {
                    val viewModel = activity.viewModel.value as CouponInputViewModel
                    val couponCode = text.toString()
                    if (couponCode.isNotEmpty()) {
                        // loading becomes true before the POST to the coupon endpoint, whose
                        // response goes to ResponseCallback variant 8 wrapping ResultHandler
                        // variant 7 for this view model.
                        viewModel.loading.setValue(true)
                        val handler = ResultHandler(viewModel, 7)
                        val body = JsonBody()
                        body.addProperty("couponCode", couponCode)
                        RestClient.post("/event/coupon/v1", body, ResponseCallback(handler, 8), true)
                    }
                }
                return Unit
            }
            8 -> {
                val writer = target as JournalCache
                synchronized(writer) {
                    // All work holds the cache's monitor; before initialization or after close the
                    // branch returns without touching it.
                    if (!writer.initialized || writer.closed) return Unit
                    try {
                        // A failed trim only sets trimFailed, so the journal check below still
                        // runs.
                        writer.trimToSize()
                    } catch (ignored: IOException) {
                        writer.trimFailed = true
                    }
                    try {
                        // The journal is rebuilt only once operationCount reaches 2000 (1999
                        // skips, 2000 rebuilds); a failed rebuild sets rebuildFailed and replaces
                        // journalWriter with a BufferedSinkWrapper around a DiscardingSink instead
                        // of throwing.
                        if (writer.operationCount >= 2000) writer.rebuildJournal()
                    } catch (ignored: IOException) {
                        writer.rebuildFailed = true
                        writer.journalWriter = BufferedSinkWrapper(DiscardingSink())
                    }
                }
                return Unit
            }
            // Blocks the running thread until the process exits and returns its exit code.
            9 -> return (target as Process).waitFor()
            10 -> {
                val viewBinding = (target as FaceVerificationCompleteFragment).viewBinding
                (viewBinding.animationView as LottieAnimationView).playAnimation()
                return Unit
            }
            11 -> {
                // Unlike kinds 2 to 5, this navigation runs without checking the current
                // destination.
                val nav = NavigationHelper.findNavController(target as FaceVerificationFailedFragment)
                nav.navigate(R.id.action_faceVerificationFailedFragment_to_faceVerificationPhotoFragment, null)
                return Unit
            }
            12 -> {
                val myId = GlobalApplication.instance.dataHandler.getMe().getId()
                val dialog = target as SaleDiscountDialog
                // The settings call gets the current user's id and whether the option layout is
                // selected; the toast and dismiss run as soon as the call returns.
                RestClient.updateSettings(
                    myId, true, true, true, true,
                    ((dialog.binding as LayoutBinding).optionLayout as LinearLayout).isSelected, true, null,
                )
                Toast.makeText(
                    dialog.hostContext,
                    R.string.ids_renewal_00465,
                    Toast.LENGTH_SHORT,
                ).show()
                dialog.dismiss()
                return Unit
            }
            13 -> {
                val adapter = (target as MatchingLounge).currentAdapter()
                // currentAdapter may be null, in which case nothing is refreshed.
                adapter?.notifyDataSetChanged()
                return Unit
            }
            14 -> {
                val fragment = target as MainTabsFragment
                fragment.refreshState()
                fragment.refreshViews()
                return Unit
            }
            15 -> {
                val activity = target as RubyQuestActivity
                val loadingDialog = activity.loadingDialog
                // loadingDialog may be null; the PlacementListener is built with whatever it
                // holds, shown or not.
                loadingDialog?.show()
                val listener = PlacementListener(loadingDialog)
                // The registry lookup and the TJPlacement construction both happen while holding
                // PlacementRegistry.lock; the placement is then handed, with the activity, to a
                // DeferredTaskLambda launched in the activity's lifecycle scope before the event
                // is logged.
                val placement = synchronized(PlacementRegistry.lock) {
                    val corePlacement = PlacementRegistry.getPlacement("Offerwall-Plus", false)
                    TJPlacement(corePlacement, listener)
                }
                CoroutineLauncher.launch(
                    LifecycleScopeProvider.scopeOf(activity),
                    null,
                    null,
                    DeferredTaskLambda(placement, activity, null, 12),
                    3,
                )
                (target as RubyQuestActivity).logEvent(Bundle(), "rubyquest_mine3")
                return Unit
            }
            16 -> {
                val source = target as ByteSource
                // use closes the source whether or not the read succeeds; a source that is already
                // a BufferedByteSource is read directly, any other is wrapped first.
                return source.use {
                    val buffer = if (source is BufferedByteSource) {
                        source
                    } else {
                        ByteSourceReader(SourceAdapter(SourceHandle.adapt(source)))
                    }
                    buffer.readByteArray()
                }
            }
            // Returns the target itself, cast to PendingValue.
            17 -> return target as PendingValue
            18 -> {
                val activity = target as ShopActivity
                // getBoolean defaults to false, so the tooltip runnable is posted while the
                // preference is unset or false; post queues it on myItemView's message queue to
                // run later on the main thread.
                if (!activity.getPrefs().getBoolean("my_item_tooltip_show", false)) {
                    activity.getBinding().myItemView.post(ActivityRunnable(activity, 3))
                }
                return Unit
            }
            19 -> {
                val items = target as List<Any?>?
                return ArrayList<Any>().apply {
                    // A null or empty list yields an empty result. Otherwise items 0 to 2 form a
                    // header, items 3 to 8 form pairs starting at 3, 5 and 7, and the rest form
                    // triples from 9. With 14 items: header 0 to 2, pairs at 3, 5, 7, triples at 9
                    // (9 to 11) and 12 (12, 13), then the EmptyScheduler.INSTANCE trailer.
                    if (!items.isNullOrEmpty()) {
                        add(HeaderGroup(items.take(3)))

                        items.drop(3).take(6).chunked(2).forEachIndexed { index, group ->
                            add(PairGroup(group, 3 + (index shl 1)))
                        }

                        items.drop(9).chunked(3).forEachIndexed { index, group ->
                            add(TripleGroup(group, 9 + index * 3))
                        }

                        add(EmptyScheduler.INSTANCE)
                    }
                }
            }
            20 -> {
                val writer = target as LifecycleBinding
                val call = writer.activeObserver
                // The observer's job is cancelled before it is removed from its lifecycle; its
                // source is removed too when it is a LifecycleListener, and activeObserver is
                // cleared even when it was already null.
                if (call != null) {
                    val waiter = call.lifecycle
                    call.job.cancel(null)
                    val exchange = call.source
                    if (exchange is LifecycleListener) waiter.removeObserver(exchange)
                    waiter.removeObserver(call)
                }
                writer.activeObserver = null
                return Unit
            }
            21 -> {
                val fragment = target as BaseAdListFragment
                CoroutineLauncher.launch(
                    LifecycleScopeProvider.scopeOf(fragment),
                    null,
                    null,
                    BackgroundTaskLambda(fragment, null, 1),
                    3,
                )
                return Unit
            }
            22 -> {
                val processor = target as com.moloco.sdk.acm.eventprocessing.h
                (processor.a as com.facebook.internal.y).a()
                return Unit
            }
            23 -> {
                val processor = target as com.moloco.sdk.acm.services.a
                processor.a.a()
                return Unit
            }
            24 -> {
                val observer = target as com.facebook.login.k
                // compareAndSet lets only the first call that flips the flag add the observer,
                // even when calls race.
                if ((observer.c_3 as AtomicBoolean).compareAndSet(false, true)) {
                    com.moloco.sdk.acm.services.c.b("ApplicationLifecycleObserver", "Start observing application lifecycle events")
                    (observer.a as ObservableLifecycle).addObserver(observer.b_3 as com.moloco.sdk.acm.services.a)
                }
                return Unit
            }
            25 -> {
                val handler = target as com.moloco.sdk.internal.error.crash.b
                // The wrapper is installed once: the previous default handler is saved in
                // handler.b first, and later calls see b set and return.
                if (handler.b == null) {
                    handler.b = Thread.getDefaultUncaughtExceptionHandler()
                    Thread.setDefaultUncaughtExceptionHandler(com.moloco.sdk.internal.error.crash.a(handler))
                }
                return Unit
            }
            26 -> {
                val service = target as com.moloco.sdk.internal.ilrd.n
                val statuses = (service.d as JobHandle).getValue() as List<com.moloco.sdk.internal.ilrd.m>

                for (subscriber in statuses) {
                    // Each subscriber's state picks the action: p logs a warning, r subscribes
                    // now, q is skipped.
                    when (val status = subscriber.getState().getValue() as com.moloco.sdk.internal.ilrd.s) {
                        is com.moloco.sdk.internal.ilrd.p -> {
                            MolocoLogger.warn(
                                "IlrdService",
                                "Failed to subscribe to ${subscriber.a()} ILRD: ${status.a}",
                            )
                        }
                        is com.moloco.sdk.internal.ilrd.r -> {
                            val subscribeResult = subscriber.b()
                            // exceptionOrNull is non-null exactly when isFailure is true, so a
                            // subscriber either gets the warning or is added to service.e with its
                            // c() flow collected in service.a, never both.
                            val failure = subscribeResult.exceptionOrNull()
                            if (failure != null) {
                                MolocoLogger.warn(
                                    "IlrdService",
                                    "Failed to subscribe to ${subscriber.a()} ILRD: $failure",
                                )
                            }
                            if (!subscribeResult.isFailure) {
                                (service.e as MutableSet<com.moloco.sdk.internal.ilrd.m>).add(subscriber)
                                Checks.launchIn(
                                    FlowOnEach(
                                        subscriber.c(),
                                        SuspendActionLambda(service, null, 14),
                                        3,
                                    ),
                                    service.a as TaskScope,
                                )
                            }
                        }
                        is com.moloco.sdk.internal.ilrd.q -> Unit
                    }
                }

                return Unit
            }
            // commit writes the cleared preferences synchronously before the branch returns.
            27 -> {
                (target as com.moloco.sdk.internal.services.init.f).a.edit().clear().commit()
                return Unit
            }
            28 -> {
                val renderer = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j0
                val creativeType = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s0.a(renderer.c.a)
                // The resolved creativeType is stored on renderer.g, logged and returned as the
                // lambda's result.
                renderer.g = creativeType
                MolocoLogger.debug(
                    "AggregatedFullscreenAd",
                    "Native ad resolved creativeType: $creativeType",
                )
                return creativeType
            }
            else -> return Unit
        }
    }
}
