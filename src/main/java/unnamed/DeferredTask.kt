/*
 * Runnable that holds a target, an argument and a taskType byte and, when run, casts the first two
 * to the types that taskType's branch needs, so a wrong pairing shows up as a ClassCastException
 * only at run time. Branches 1 to 28 each do one job: some forward to static helpers, others
 * scroll chat lists, route verification commands, re-queue failed event batches, animate tab
 * strips to the selected tab, or manage camera session listeners and use cases. Every other value
 * lands in the else branch, which completes a provider that may be given a value only once.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.hardware.camera2.TotalCaptureResult
import android.os.Bundle
import android.util.Log
import android.util.LongSparseArray
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.talralin.ads.common.CustomEvent
import com.talralin.ads.mediation.controller.AdController
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.internal.InternalCallback
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.category.Category
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.android.material.tabs.TabLayout
import com.google.firebase.perf.metrics.AppStartTrace
import com.mbridge.msdk.config.component.cal.CalCpt
import com.quaranex.meeff.activity.AdminChatActivity
import com.quaranex.meeff.activity.AdminVerifyActivity
import com.quaranex.meeff.activity.ChatActivity
import com.quaranex.meeff.util.Logg
import java.util.Date
import org.json.JSONObject

class DeferredTask public constructor(val target: Any, val argument: Any, val taskType: Byte) : Runnable {
    public override fun run() {
        when (taskType.toInt()) {
            1 -> {
                // Branches 1, 2, 4, 7, 12 to 15 and 20 pass target and argument unchanged to a
                // static method of the class that target is cast to.
                AWSMobileClient.a(target as AWSMobileClient, argument as InternalCallback<*>)
            }
            2 -> {
                AWSMobileClient.b(target as AWSMobileClient, argument as Callback<*>)
            }
            3 -> {
                val helper = target as ExperimentActivator
                val payload = argument as ExperimentPayload
                try {
                    FiamLogger.logd("Updating active experiment: $payload")
                    val abTesting = helper.abTesting
                    // Since addExperiments is the last call, an AbtException thrown by any earlier
                    // step leaves no experiment added and ends the branch with only the log line.
                    val info = ExperimentInfo(
                        payload.getExperimentId(),
                        payload.getVariantId(),
                        payload.getTriggerEvent(),
                        Date(payload.getExperimentStartTimeMillis()),
                        payload.getTriggerTimeoutMillis(),
                        payload.getTimeToLiveMillis()
                    )
                    abTesting.ensureAnalyticsAvailable()
                    ExperimentInfo.validate(info.toStringMap())
                    val experiments = ArrayList<ExperimentInfo>()
                    val map = info.toStringMap()
                    // Only the map handed to fromMap loses its triggerEvent entry; validate above
                    // was given a separate, complete toStringMap result.
                    map.remove("triggerEvent")
                    experiments.add(ExperimentInfo.fromMap(map))
                    abTesting.addExperiments(experiments)
                } catch (e: AbtException) {
                    Log.e("FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + e.message)
                }
            }
            4 -> {
                AdController.dispatchMediationLoaded(target as AdController, argument as CustomEvent)
            }
            5 -> {
                with(target as AdminChatActivity) {
                    // Scrolls to the last index, chats.size - 1 (index 4 for five chats, -1 for
                    // none), then marks scrolledToEnd.
                    val response = argument as AdminChatAdapter
                    (binding.recyclerView as RecyclerView).scrollToPosition(response.chats.size-1)
                    scrolledToEnd = true
                }
            }
            6 -> {
                with(target as JSONObject) {
                    with (argument as AdminVerifyActivity) {
                        // optString reads cmd; a missing cmd or any value other than the two below
                        // matches nothing and leaves the activity as it is.
                        when(optString("cmd")) {
                            "inspectionStateApprove"-> finish()
                            "inspectionStateDeny"-> { //인증 반려 시 다음 화면으로 전환
                                // Advances only while statusLayout is the child on screen, so a
                                // repeated deny message cannot flip past the view that follows it.
                                if ((viewBinding.viewFlipper as ViewFlipper).currentView == (viewBinding.statusLayout as LinearLayout))
                                    (viewBinding.viewFlipper as ViewFlipper).showNext()
                            }
                        }
                    }
                }
            }
            7 -> {
                Amplify.a(target as Category<*>, argument as Context)
            }
            8 -> { ResponseDispatcher.deliver(target as ResponseTarget, argument as LongSparseArray<*>) }
            9 -> { (argument as MessageHandler).handle(target as MessageContext) }
            10 -> { val executor = target as SerialExecutor
                val task = argument as Runnable
                // scheduleNext sits in finally, so the executor moves on to its next task even
                // when this one throws; the exception still propagates afterwards.
                try {
                    task.run()
                } finally {
                    executor.scheduleNext()
                }
                 }
            11 -> {
                // Codes in SUCCESS_CODES change nothing, codes in RETRYABLE_CODES re-queue the
                // batch, and any other code drops it.
                if (target as Int in EventBatchState.SUCCESS_CODES) {
                } else if (target as Int in EventBatchState.RETRYABLE_CODES) {
                    (argument as List<Any>).also {
                        // eventCount counts re-queues across calls: with counts 0 to 4 the batch
                        // goes back in and the count rises by one; the call that finds 5 clears
                        // every transformed event, this batch included, and restarts the count at
                        // 0.
                        if (EventBatchState.eventCount >= 5) {
                            EventBatchState.getTransformedEvents().clear()
                            EventBatchState.eventCount = 0
                        } else {
                            // Index 0 puts the retried events ahead of any queued after them.
                            EventBatchState.getTransformedEvents().addAll(0, it)
                            EventBatchState.eventCount++
                        }
                    }
                }
            }
            12 -> {
                AppLovinAdServiceImpl.h(target as AppLovinAdLoadListener, argument as com.applovin.impl.sdk.ad.b)
            }
            13 -> {
                AppLovinAdapterAdViewListener.a(target as AppLovinAdapterAdViewListener, argument as AppLovinAd)
            }
            14 -> {
                AppLovinFullscreenActivity.e(target as AppLovinFullscreenActivity, argument as Long)
            }
            15 -> {
                AppLovinFullscreenActivity.f(target as AppLovinFullscreenActivity, argument as com.applovin.impl.r2)
            }
            16 -> {
                val trace = target as AppStartTrace
                val builder = argument as TraceMetricBuilder
                trace.b.c(builder.build() as TraceRecord, ProcessState.FOREGROUND_BACKGROUND)
            }
            17 -> {
                (target as AudioEventDispatcher).run {
                    synchronized(argument as DecoderCounters) {

                    }
                    // The event time is computed for the period that the period tracker reports as
                    // playing.
                    val collector = listener.player.analyticsCollector
                    collector.sendEvent(
                        collector.eventTimeFor(collector.periodTracker.playingPeriodId as MediaPeriodKey),
                        1013,
                        EventInvocation(19)
                    )
                }
            }
            18 -> {
                val dialog = argument as RenewalDialog
                val parent = target as TabViewState
                // end centres the selected tab in the strip: with callback left 800, callback
                // width 200 and strip width 1000, end is 800 + 100 - 500 = 400, and scrollX is
                // animated from its current value to 400.
                val offset = (parent.callback.width / 2)
                val end = (parent.callback.left + offset - dialog.binding.tabLayout.width / 2)
                val start = dialog.binding.tabLayout.scrollX
                // animator 를 통해 선택된 탭 위치로 스크롤한다.
                ValueAnimator.ofInt(start,end).apply {
                    duration = 300
                    // The animation lasts 300 ms and its frames go to AnimatorUpdateHandler
                    // variant 0 with the RenewalDialog; branch 19 passes its dialog with variant
                    // 1.
                    addUpdateListener(AnimatorUpdateHandler(dialog, 0))
                }.start()
            }
            19 -> {
                val dialog = argument as BuySubscriptionDialog
                val parent = target as TabViewState
                val offset = (parent.callback.width / 2)
                // Same centring as branch 18, measured against the TabLayout inside
                // cosmeticPriceHolder's tab bar.
                val end = (parent.callback.left + offset - (dialog.cosmeticPriceHolder.tabBar.tabLayout as TabLayout).width /2)
                val start = (dialog.cosmeticPriceHolder.tabBar.tabLayout as TabLayout).scrollX

                // animator 를 통해 선택된 탭 위치로 스크롤한다.
                ValueAnimator.ofInt(start,end).apply {
                    duration = 300
                    addUpdateListener(AnimatorUpdateHandler(dialog, 1))
                }.start()
            }
            20 -> {
                CalCpt.s(target as CalCpt, argument as HashMap<*, *>)
            }
            21 -> {
                (target as CaptureSessionControl).run {
                    // matcher is the id of the next session update; the TaskCallback, its
                    // PendingResult cancellation and its CompleterFuture are linked before the
                    // listener is registered, so the future already exists to receive a failure.
                    val matcher = nextSessionUpdateId()
                    val tcs = TaskCallback<Any>()
                    tcs.cancellation = PendingResult()
                    val future = CompleterFuture(tcs)
                    tcs.future = future
                    tcs.tag = AdLogger::class.java

                    try {
                        // If registration throws, the future fails with that exception and tag
                        // keeps the class value; on success tag becomes a label naming the awaited
                        // id. Either way the future's outcome is then propagated to the argument
                        // TaskCallback.
                        addSessionListener(CameraSessionUpdateMatcher(matcher, tcs))
                        tcs.tag = "waitForSessionUpdateId:$matcher"
                    } catch (e: java.lang.Exception) {
                        future.setException(e)
                    }
                    FuturePropagation.propagate(true, future, argument as TaskCallback<*>, DirectExecutor.instance())
                }
            }
            22 -> {
                val dispatcher = target as CaptureResultDispatcher
                val result = argument as TotalCaptureResult
                // Finished listeners are gathered first and removed after the loop, since removing
                // from a HashSet while iterating it throws ConcurrentModificationException; a
                // listener returning false stays registered for the next result.
                val completed = HashSet<CaptureResultListener>()
                @Suppress("UNCHECKED_CAST")
                val listeners = dispatcher.listeners as HashSet<CaptureResultListener>
                for (listener in listeners) {
                    if (listener.onCaptureResult(result)) {
                        completed.add(listener)
                    }
                }
                if (completed.isNotEmpty()) {
                    listeners.removeAll(completed)
                }
            }
            23 -> {
                (target as PlayerController2).run {
                    val tcs = (argument as TaskCallback<Boolean?>)
                    val useCase = repeatingUseCase
                    // No repeating use case means false; otherwise the answer is whether
                    // attachState has that use case's id attached.
                    if (useCase == null) {
                        tcs.set(false)
                    } else {
                        val reason = PlayerController2.useCaseIdOf(useCase)
                        tcs.set(attachState.isAttached(reason))
                    }
                }
            }
            24 -> {
                (target as PlayerController2).run {
                    val useCaseId = argument as String
                    debugLog("Use case $useCaseId INACTIVE", null)

                    @Suppress("UNCHECKED_CAST")
                    val useCases = attachState.attachments as LinkedHashMap<String, UseCaseAttachInfo>
                    // The entry is marked inactive and dropped only if it is not attached as well;
                    // updateSessionConfig runs in every case, even for an unknown id.
                    if(useCases.containsKey(useCaseId)) {
                        val useCaseInfo = (useCases[useCaseId] as UseCaseAttachInfo)
                        useCaseInfo.active = false
                        if(!useCaseInfo.attached)
                            useCases.remove(useCaseId)
                    }
                    updateSessionConfig()
                }
            }
            25 -> {
                (target as SessionErrorListener).onError(argument as CameraSessionConfig, SessionError.SESSION_ERROR_SURFACE_NEEDS_RESET)
             }
            26 -> {
                with (target as ChatActivity) {
                    val adapter = argument as ChatAdapter
                    viewBinding.chatListView.scrollToPosition((adapter.dataSource as ArrayList<*>).size - 1)
                    scrolledToEnd = true
                }
            }
            27 -> {
                val eventName = target as String
                val parameters = argument as Bundle
                // Once EventLoggingTask is listed among CrashShield's crashing objects this branch
                // does nothing; any Throwable from logging goes to CrashShield.handleThrowable
                // rather than out of run.
                if (!CrashShield.crashingObjects.contains(EventLoggingTask::class.java)) {
                    try {
                        val context = com.facebook.w.a()
                        com.facebook.appevents.l(context, null).d(parameters, eventName)
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(EventLoggingTask::class.java, e)
                    }
                }
            }

            28 -> {
                with (target as ComponentActivity) {
                    lifecycle.addObserver(LifecycleOwnerObserver(argument as LazyReporter, this, 0))
                }
            }
            else -> {
                (target as DeferredProvider).run {
                    argument as AnalyticsLoggerProvider
                    // The first call, while value is still PENDING, takes the waiting handler and
                    // stores the value under the provider's monitor, then calls onProvided after
                    // leaving the monitor; any later call fails.
                    if (this.value === DeferredProvider.PENDING) {
                        var pending: ProviderHandler? = null
                        synchronized(this@run) {
                            pending = this.handler
                            this.handler = null
                            this.value = argument
                        }
                        pending!!.onProvided(argument)
                    } else {
                        StateChecks.fail("provide() can be called only once.")
                    }
                }
            }
        }
    }
}
