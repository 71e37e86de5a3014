/*
 * Runs one of twenty-nine numbered coroutine bodies, or a default body, chosen by taskId, all
 * behind a single two-argument suspend lambda. The bodies include periodic adapter refresh loops,
 * single suspending calls, an address lookup, parsing of fetched settings, assembly of ad tabs and
 * a reconnect retry. create makes a fresh copy for each invocation, and invoke starts that copy's
 * invokeSuspend with a Unit result. Each body is a small state machine driven by the resumed flag.
 * Where a body must keep something across a suspension, such as its scope or a launched job, it
 * stores it back into input. Whenever a call returns COROUTINE_SUSPENDED, the body returns it too,
 * and the runtime later calls invokeSuspend again with the outcome of that call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.TextView

import co.vellezo.offerwall.core.data.dto.AdData
import co.vellezo.offerwall.core.data.dto.AdsData
import co.vellezo.offerwall.core.data.dto.TabData
import co.vellezo.offerwall.core.data.dto.getRewardTypeData
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AORewardType
import co.vellezo.offerwall.model.entity.AOSortType
import co.vellezo.offerwall.model.entity.aoGetTotalReward

import com.moloco.sdk.internal.MolocoLogger
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MyItemActivity
import com.quaranex.meeff.activity.RubyQuestActivity
import com.quaranex.meeff.activity.RubyRechargeActivity
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.activity.TodayBiddingActivity
import com.quaranex.meeff.model.BaseViewHolder
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.DateUtil
import com.tapjoy.TJPlacement

import java.net.InetAddress

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.delay
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda body shared by many call sites; [taskId] selects which body runs.
 */
class SuspendTaskLambda3(
    @JvmField var input: Any?,
    @JvmField val argument: Any?,
    continuation: Continuation<Any?>?,
    @JvmField val taskId: Byte
) : SuspendLambda(2, continuation), (Any?, Any?) -> Any? {
    /**
     * State flag for the current body. It is set just before each suspending call, so the next
     * invokeSuspend treats arg as that call's outcome instead of starting the body over. The loop
     * bodies set it on every pass but never read it: on re-entry they recheck the scope at the top
     * of the loop and carry on.
     */
    @JvmField
    var resumed: Boolean = false

    /**
     * Leaves input null. create uses this form for the task ids whose input is the invocation
     * argument and assigns that argument right after construction.
     */
    constructor(argument: Any?, continuation: Continuation<Any?>?, taskId: Byte) :
        this(null, argument, continuation, taskId)

    /**
     * Stores executor as input and request as argument, which is the layout body 10 casts them
     * back from.
     */
    constructor(continuation: Continuation<Any?>?, executor: RequestExecutor, request: ExecutorRequest, taskId: Byte) :
        this(executor, request, continuation, taskId)

    /**
     * Returns a new instance on every call, so resumed starts false and two invocations never
     * share input or progress. For the listed ids the invocation argument becomes input: a body-0
     * invocation with a WorkScope receiver stores that scope, which the loop then casts. For every
     * other id the captured input is kept and arg is ignored.
     */
    override fun create(arg: Any?, continuation: Continuation<*>): Continuation<Any?> = when (taskId.toInt()) {
        // These bodies receive the invocation argument as their input.
        0, 2, 4, 7, 9, 11, 15, 21, 22, 23 ->
            SuspendTaskLambda3(argument, continuation as Continuation<Any?>, taskId).also { it.input = arg }
        else -> {
            // Copies the captured input and argument, and arg is dropped.
            SuspendTaskLambda3(input, argument, continuation as Continuation<Any?>, taskId)
        }
    }

    /**
     * The copy starts with Result.success(Unit), so the first getOrThrow in any body passes. The
     * value returned is either the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(arg: Any?, continuation: Any?): Any? =
        (create(arg, continuation as Continuation<*>) as SuspendTaskLambda3).invokeSuspend(Result.success(Unit))

    /**
     * Called first with Unit, then once per resumption with the suspended call's value or failure.
     * Each body calls getOrThrow so a failed call rethrows inside the body that made it.
     */
    public override fun invokeSuspend(arg: Result<Any?>): Any? {
        val flag = COROUTINE_SUSPENDED
        when (taskId.toInt()) {
            0 -> {
                // On resumption the scope is read back from input, which the loop rewrites before
                // each delay.
                val scope = input as WorkScope
                arg.getOrThrow()
                // Refreshes every view holder once per second for as long as the scope is active.
                // A null adapter skips that tick's refresh but keeps the loop going.
                while (ScopeState.isActive(scope)) {
                    (argument as ViewHolderHost).adapter?.let { adapter ->
                        adapter.viewHolders.forEach { element -> (element as BaseViewHolder).onUpdateViewHolder() }
                    }
                    // Keeps the scope in input so that the cast above finds it after a resumption.
                    input = scope
                    resumed = true
                    // The delay runs with this object as its continuation. If it suspends, the
                    // body returns the marker and later re-enters at the top of this branch. If it
                    // completes immediately, the loop simply continues.
                    if ((suspend { delay(1000L) }).startCoroutineUninterceptedOrReturn(this) == flag) return flag
                }
                return Unit
            }
            1 -> {
                val activity = input as MyItemActivity
                arg.getOrThrow()
                if (!resumed) {
                    val lifecycle = activity.lifecycle
                    // The block gets argument and the activity. runWhileAtLeast runs it while the
                    // lifecycle is at least RESUMED, and this body ends when that call finishes.
                    val block = LifecycleBlockLambda(argument, activity, null, 19)
                    resumed = true
                    if (LifecycleRunner.runWhileAtLeast(lifecycle, LifecycleStage.RESUMED, block, this) == flag) return flag
                }
                return Unit
            }
            2 -> {
                arg.getOrThrow()
                if (!resumed) {
                    val collector = input as ValueCollector
                    val rewardType: AORewardType? = (argument as OfferwallAdsRepository).rewardType
                    // A fixed fallback label is used when the repository has no reward type yet;
                    // body 8 sets that reward type after each fetch.
                    val name = rewardType?.name ?: "\ub9ac\uc6cc\ub4dc"
                    // Builds four sort options: the default, plus ids 1 to 3 with comparators 8, 9
                    // and 10. The labels for ids 2 and 3 start with the reward type name.
                    val sortTypes = ListFactory.of(
                        arrayOf(
                            AOSortType.DEFAULT,
                            AOSortType(1, "\ucd5c\uc2e0\uc21c", AdComparator(8)),
                            AOSortType(2, name + " \ub9ce\uc740\uc21c", AdComparator(9)),
                            AOSortType(3, name + " \uc801\uc740\uc21c", AdComparator(10))
                        )
                    )
                    resumed = true
                    // Emits the list once. After a resumption, the guard skips straight to Unit.
                    if (collector.emit(sortTypes, this) == flag) return flag
                }
                return Unit
            }
            3 -> {
                arg.getOrThrow()
                if (!resumed) {
                    val controller = (input as ScrollStateHolder).controller
                    val block = argument as (Any?, Any?) -> Any?
                    resumed = true
                    // The block runs through the scroll controller at UserInput priority, and the
                    // body finishes when the scroll does.
                    if (controller.scroll(MutationPriority.UserInput, block, this) == flag) return flag
                }
                return Unit
            }
            4 -> {
                val job: TaskJob
                val result: Any?
                if (resumed) {
                    // On resumption input holds the job launched on the first pass, so it can
                    // still be cancelled here.
                    job = input as TaskJob
                    result = try {
                        arg.getOrThrow()
                        // Reached only after getOrThrow has confirmed success, so this is the
                        // awaited value.
                        arg.getOrNull()
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                } else {
                    arg.getOrThrow()
                    // Launches a companion job in the input scope that lives only while the await
                    // below is pending.
                    job = CoroutineLauncher.launch(input as CoroutineScope, null, null, LaunchedBlockLambda(2, null, 1) as suspend CoroutineScope.() -> Unit, 3)
                    result = try {
                        val pending = argument as PendingResult
                        // Input is swapped from the scope to the job before suspending, because
                        // only the job is needed afterwards.
                        input = job
                        resumed = true
                        pending.await(this)
                    } catch (e: Throwable) {
                        job.cancel(null)
                        throw e
                    }
                    // While suspended, the job keeps running. Each exit path below or in the catch
                    // blocks cancels it.
                    if (result == flag) return flag
                }
                // Cancels the job on normal completion as well, so it does not outlive the awaited
                // result.
                job.cancel(null)
                return result
            }
            5 -> {
                val resolved: Any?
                if (resumed) {
                    resolved = arg.getOrThrow()
                } else {
                    arg.getOrThrow()
                    val host = argument as String
                    resumed = true
                    // The lookup runs on Dispatchers.IO. On resumption, its list arrives through
                    // arg instead.
                    resolved = CoroutineLauncher.runIn(Dispatchers.IO, HostLookupLambda(host, null, 0) as suspend CoroutineScope.() -> Any?, this)
                    if (resolved == flag) return flag
                }
                val records = resolved as List<ResolvedAddress>
                // The capacity comes from sizeOrDefault, with 10 as the fallback.
                val addresses = ArrayList<InetAddress>(IterableSizes.sizeOrDefault(records, 10))
                for (record in records) {
                    // getByAddress pairs each stored host name with its raw bytes, so the list
                    // keeps the record order: two records give two addresses in the same order.
                    addresses.add(InetAddress.getByAddress(record.hostName, record.address.toBytes()))
                }
                return addresses
            }
            6 -> {
                val value = arg.getOrThrow()
                // On resumption the value is the executor's result and is returned unchanged.
                if (resumed) return value
                val executor = (input as ExecutorHolder).executor
                val request = argument as ExecutorRequest
                resumed = true
                // Returns execute's result directly, which is either the final value or
                // COROUTINE_SUSPENDED.
                return executor.execute(request, this)
            }
            7 -> {
                val scope = input as WorkScope
                arg.getOrThrow()
                while (ScopeState.isActive(scope)) {
                    try {
                        // Once per second, updates the pass status views. When there is no current
                        // user, that tick leaves the views untouched.
                        val user: User? = GlobalApplication.getCurrentUser()
                        if (user != null) {
                            val hourPassFragment = argument as HourPassStatusFragment
                            val validUntil = user.subscriptionValidUntil()
                            // The pass views are shown only for a pass user with a non-empty
                            // expiry string. In every other case the default group is shown.
                            if (user.isHourPassUser() && validUntil.length > 0) {
                                // parseDate gives milliseconds, and dividing by 1000 gives
                                // seconds: 1,700,000,000,000 becomes 1,700,000,000.
                                val timeLeft = DateUtil.getLongHourPassTsLeft(
                                    DateUtil.parseDate(validUntil).time / 1000L,
                                    hourPassFragment.activityContext
                                )
                                // When no time-left text is produced, the previous text stays, but
                                // the pass views are still made visible.
                                if (timeLeft != null) {
                                    val remainingTimeText: TextView = hourPassFragment.binding().remainingTimeText
                                    val format = hourPassFragment.activityContext.getString(
                                        com.quaranex.meeff.kr.R.string.ids_renewal_01678
                                    )
                                    remainingTimeText.text = String.format(format, timeLeft)
                                }
                                hourPassFragment.binding().hourPassGroup.visibility = View.VISIBLE
                                hourPassFragment.binding().remainingTimeText.visibility = View.VISIBLE
                                hourPassFragment.binding().defaultGroup.visibility = View.GONE
                            } else {
                                hourPassFragment.binding().hourPassGroup.visibility = View.GONE
                                hourPassFragment.binding().remainingTimeText.visibility = View.GONE
                                hourPassFragment.binding().defaultGroup.visibility = View.VISIBLE
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception during an update is printed and the loop keeps running, so
                        // one bad tick does not stop the timer.
                        e.printStackTrace()
                    }
                    input = scope
                    resumed = true
                    if ((suspend { delay(1000L) }).startCoroutineUninterceptedOrReturn(this) == flag) return flag
                }
                return Unit
            }
            8 -> {
                val repository = input as OfferwallAdsRepository
                val response: Any?
                if (resumed) {
                    response = arg.getOrThrow()
                } else {
                    arg.getOrThrow()
                    val tabId = argument as String
                    resumed = true
                    // Fetches ads for the tab id. On resumption, the response comes in through
                    // arg.
                    response = OfferwallAdsRepository.fetchAds(repository, tabId, this)
                    if (response == flag) return flag
                }
                val data = response as AdsData
                val rewardTypeData = getRewardTypeData(data.rewardTypes)
                // The reward type is stored before the entities are built, and body 2 reads it to
                // label its sort options.
                repository.rewardType = rewardTypeData.toEntity()
                val ads = data.ads
                val adEntities = ArrayList<AOAd>(IterableSizes.sizeOrDefault(ads, 10))
                for (ad: AdData in ads) {
                    adEntities.add(ad.toEntity(rewardTypeData))
                }
                // The total across all converted ads is pushed to the reward summary before the
                // tabs are built.
                val totalReward = adEntities.aoGetTotalReward()
                repository.rewardSummary.setTotalValidRewards(totalReward)
                val tabs = data.tabs
                val tabEntities = ArrayList<Any?>(IterableSizes.sizeOrDefault(tabs, 10))
                // Each tab receives every ad that TabAdFilter accepts for it, so one ad can appear
                // in several tabs. The result keeps the order of data.tabs.
                for (tab: TabData in tabs) {
                    tabEntities.add(
                        tab.toEntity(SequenceOps.toList(SequenceOps.filter(adEntities.asSequence(), TabAdFilter(tab, 0))))
                    )
                }
                return tabEntities
            }
            9 -> {
                val source = argument as SessionSettingsSource
                arg.getOrThrow()
                if (!resumed) {
                    val response = input as JSONObject
                    Log.d("FirebaseSessions", "Fetched settings: $response")
                    // Each value stays null when its key is missing. Without an app_quality
                    // object, all four stay null.
                    var sessionsEnabled: Boolean? = null
                    var samplingRate: Double? = null
                    var sessionTimeout: Int? = null
                    var cacheDuration: Int? = null
                    if (response.has("app_quality")) {
                        val appQuality = response.get("app_quality") as JSONObject
                        // A JSONException stops reading the remaining keys, but the values already
                        // read are kept.
                        try {
                            sessionsEnabled = if (appQuality.has("sessions_enabled"))
                                appQuality.get("sessions_enabled") as Boolean else null
                            samplingRate = if (appQuality.has("sampling_rate"))
                                appQuality.get("sampling_rate") as Double else null
                            sessionTimeout = if (appQuality.has("session_timeout_seconds"))
                                appQuality.get("session_timeout_seconds") as Int else null
                            if (appQuality.has("cache_duration")) {
                                cacheDuration = appQuality.get("cache_duration") as Int
                            }
                        } catch (e: JSONException) {
                            Log.e("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                        }
                    }
                    val cache = source.settingsCache
                    // A missing cache_duration falls back to the source's default duration.
                    val duration = cacheDuration ?: SessionSettingsSource.defaultCacheDuration
                    val fetchedAt = source.timeProvider.currentTime().millis
                    // The fetch time is saved with the values, and the body ends once the cache
                    // update completes.
                    val config = RemoteSessionConfig(sessionsEnabled, samplingRate, sessionTimeout, duration, fetchedAt)
                    resumed = true
                    if (cache.updateConfigs(config, this) == flag) return flag
                }
                return Unit
            }
            10 -> {
                val value = arg.getOrThrow()
                if (resumed) return value
                // Same as body 6, except that input is the executor itself rather than its holder.
                val executor = input as RequestExecutor
                val request = argument as ExecutorRequest
                resumed = true
                return executor.execute(request, this)
            }
            11 -> {
                arg.getOrThrow()
                if (!resumed) {
                    val owner = argument as EventFlowOwner
                    val flow = owner.events.flow
                    // The collector gets the owner and the captured input, and the body ends when
                    // collection ends.
                    val collector = EventCollectorLambda(owner, input, 2)
                    resumed = true
                    if (EventFlow.collectWith(flow, collector, this) == flag) return flag
                }
                return Unit
            }
            12 -> {
                val placement = input as TJPlacement
                val questActivity = argument as RubyQuestActivity
                arg.getOrThrow()
                if (!resumed) {
                    // When connected, calls placement.a() and finishes without scheduling a retry.
                    if (ConnectionState.current().connected) {
                        placement.a()
                        return Unit
                    }
                    // Gives up once the activity's retry count reaches 10 or more.
                    if (questActivity.retryCount >= 10) return Unit
                    resumed = true
                    // Waits 2000 ms, then launches a fresh copy in the activity's lifecycle scope.
                    // The copy starts with its own resumed flag set to false.
                    if ((suspend { delay(2000L) }).startCoroutineUninterceptedOrReturn(this) == flag) return flag
                }
                // Retry with a fresh copy of this task.
                CoroutineLauncher.launch(
                    LifecycleScopeProvider.scopeOf(questActivity), null, null,
                    SuspendTaskLambda3(placement, questActivity, null, 12) as suspend CoroutineScope.() -> Unit, 3
                )
                // The shared count on the activity limits the whole chain of copies, not just this
                // one.
                questActivity.retryCount++
                return Unit
            }
            13 -> {
                arg.getOrThrow()
                if (!resumed) {
                    resumed = true
                    // Waits one second before the purchase. After a resumption, the guard skips
                    // the wait and goes straight to the purchase.
                    if ((suspend { delay(1000L) }).startCoroutineUninterceptedOrReturn(this) == flag) return flag
                }
                val mainActivity = input as RubyRechargeActivity
                val productId = argument as String
                mainActivity.purchaseProduct(productId)
                return Unit
            }
            14 -> {
                arg.getOrThrow()
                if (!resumed) {
                    val delta = input as ScrollDelta
                    // reversed negates both parts of the offset: x 3.0 and y -2.0 become -3.0 and
                    // 2.0.
                    val sign = if (delta.reversed) -1.0f else 1.0f
                    val controller = (argument as ScrollNode).controller
                    // The offset packs x in the high 32 bits and y in the low 32 bits.
                    val packed = delta.packedOffset
                    val x = Float.fromBits((packed shr 32).toInt()) * sign
                    val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                    // The scaled pair is repacked in the same layout, with x in the high 32 bits
                    // and y in the low 32 bits.
                    val scaled = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    resumed = true
                    if (controller.scrollBy(scaled, false, this) == flag) return flag
                }
                return Unit
            }
            15 -> {
                val scope = input as WorkScope
                arg.getOrThrow()
                while (ScopeState.isActive(scope)) {
                    (argument as ShopActivity).itemAdapter?.let { adapter ->
                        adapter.viewHolders.forEach { element -> (element as BaseViewHolder).onUpdateViewHolder() }
                    }
                    input = scope
                    resumed = true
                    if ((suspend { delay(1000L) }).startCoroutineUninterceptedOrReturn(this) == flag) return flag
                }
                return Unit
            }
            16 -> {
                val value = arg.getOrThrow()
                if (resumed) return value
                val host = input as RunnerHost
                val runner = host.runner
                val holder = argument as RunContextHolder
                val runContext = holder.runContext
                // The block runs in the holder's run context through the host's runner, and its
                // result is returned directly.
                val block = RunnerBlockLambda(holder, host, null, 5)
                resumed = true
                return runner.runIn(runContext, block, this)
            }
            17 -> {
                arg.getOrThrow()
                if (!resumed) {
                    val stream = input as EventStream
                    // The collector wraps argument, and the body ends when the stream's collection
                    // completes.
                    val collector = StreamCollectorLambda(argument, 3)
                    resumed = true
                    if (stream.collect(collector, this) == flag) return flag
                }
                return Unit
            }
            18 -> {
                arg.getOrThrow()
                if (!resumed) {
                    val animator = (input as AnimationHolder).animator as FloatAnimator
                    val spec = argument as MotionSpec
                    resumed = true
                    // Animates the value to 0.0 with the given spec and finishes when the
                    // animation returns.
                    if (FloatAnimator.animateTo(animator, 0.0f, spec, this) == flag) return flag
                }
                return Unit
            }
            19 -> {
                arg.getOrThrow()
                if (!resumed) {
                    val dispatcher = input as EventDispatcher
                    val event = argument as DispatchEvent
                    resumed = true
                    // Dispatches the event once. After a resumption, the guard goes straight to
                    // Unit.
                    if (dispatcher.dispatch(event, this) == flag) return flag
                }
                return Unit
            }
            20 -> {
                val value = arg.getOrThrow()
                if (resumed) return value
                val key = argument as String
                resumed = true
                val preferences: SharedPreferences? = PreferenceStore.preferences
                // Does not suspend. The result is null when no preferences are available or the
                // key is absent.
                return preferences?.getString(key, null)
            }
            21 -> {
                val scope = input as WorkScope
                arg.getOrThrow()
                while (ScopeState.isActive(scope)) {
                    (argument as TodayBiddingActivity).biddingAdapter?.let { adapter ->
                        adapter.viewHolders.forEach { element -> (element as BaseViewHolder).onUpdateViewHolder() }
                    }
                    input = scope
                    resumed = true
                    if ((suspend { delay(60000L) }).startCoroutineUninterceptedOrReturn(this) == flag) return flag
                }
                return Unit
            }
            22 -> {
                (argument as BiddingListFragment).let { fragment ->
                    val scope = input as WorkScope
                    arg.getOrThrow()
                    while (ScopeState.isActive(scope)) {
                        // Each tick updates the timer state before refreshing the holders, then
                        // waits one second.
                        fragment.updateTimerState()
                        fragment.biddingAdapter?.let { adapter ->
                            adapter.viewHolders.forEach { element -> (element as BaseViewHolder).onUpdateViewHolder() }
                        }
                        input = scope
                        resumed = true
                        if ((suspend { delay(1000L) }).startCoroutineUninterceptedOrReturn(this) == flag) return flag
                    }
                }
                return Unit
            }
            23 -> {
                val value = input
                arg.getOrThrow()
                if (!resumed) {
                    val collector = argument as ValueCollector
                    // Input is cleared before emitting, so this instance stops holding the value.
                    // The value itself stays alive in a local for the emit.
                    input = null
                    resumed = true
                    if (collector.emit(value, this) == flag) return flag
                }
                return Unit
            }
            24 -> {
                val driver = input as CompositionDriver
                val view = argument as View
                // On first entry the Unit result is checked outside the try. On resumption it is
                // checked inside the try, so a failed wait also reaches the cleanup.
                if (!resumed) arg.getOrThrow()
                try {
                    if (resumed) {
                        arg.getOrThrow()
                    } else {
                        resumed = true
                        // Suspends until the driver's state flow yields a value accepted by the
                        // predicate.
                        if (FlowAwait.firstMatching(driver.stateFlow, StatePredicateLambda(2, null, 2), this) == flag) {
                            return flag
                        }
                    }
                } catch (e: Throwable) {
                    // The composition-context tag is cleared only if it still points to this
                    // driver, so a context installed later is left alone.
                    if (ViewCompositionTags.compositionContextOf(view) == driver) {
                        view.setTag(com.quaranex.meeff.kr.R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                // Success path: the same conditional clearing runs after the wait has completed.
                if (ViewCompositionTags.compositionContextOf(view) == driver) {
                    view.setTag(com.quaranex.meeff.kr.R.id.androidx_compose_ui_view_composition_context, null)
                }
                return Unit
            }
            25 -> {
                arg.getOrThrow()
                if (!resumed) {
                    val recorder = input as com.facebook.login.k
                    val event = argument as com.moloco.sdk.acm.d
                    val eventName = event.b
                    val eventType = com.moloco.sdk.acm.db.b.COUNT
                    val eventValue = event.c
                    val tags = event.a
                    // The tags are converted element by element into a new list. The event type is
                    // always COUNT.
                    val convertedTags = ArrayList<Any?>(IterableSizes.sizeOrDefault(tags, 10))
                    for (tag in tags) {
                        convertedTags.add(
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.e(
                                tag as com.moloco.sdk.acm.e
                            )
                        )
                    }
                    resumed = true
                    if (recorder.j(eventName, eventType, eventValue, convertedTags, this) == flag) return flag
                }
                return Unit
            }
            26 -> {
                arg.getOrThrow()
                if (!resumed) {
                    val tracker = input as com.moloco.sdk.internal.ilrd.j
                    val session = com.moloco.sdk.internal.ilrd.i(tracker.c(), tracker.b(), tracker.f, tracker.d)
                    // The session snapshot is serialized to JSON and logged before storing.
                    val encoded = JsonCodec.DEFAULT.encode(com.moloco.sdk.internal.ilrd.i.Companion.serializer(), session)
                    MolocoLogger.info("IlrdEventsRepository", "Storing current session: " + encoded)
                    val store = (argument as com.moloco.sdk.internal.ilrd.e).l
                    resumed = true
                    // The encoded snapshot is written under the key ilrd_session_store.
                    if (store.a("ilrd_session_store", encoded, this) == flag) return flag
                }
                return Unit
            }
            27 -> {
                arg.getOrThrow()
                if (!resumed) {
                    MolocoLogger.info("IlrdScheduler", "Task ${(input as com.moloco.sdk.internal.ilrd.n).d} invoked")
                    // The task runs with this object as its continuation, so its suspension
                    // becomes this body's suspension.
                    val task = argument as (Continuation<Any?>) -> Any?
                    resumed = true
                    if (task(this) == flag) return flag
                }
                return Unit
            }
            28 -> {
                arg.getOrThrow()
                if (!resumed) {
                    val flow = (input as com.moloco.sdk.internal.ilrd.provider.c).g
                    val event = argument as com.moloco.sdk.internal.ilrd.l
                    resumed = true
                    // Emits the event once into the provider's flow.
                    if (flow.emit(event, this) == flag) return flag
                }
                return Unit
            }
            else -> {
                arg.getOrThrow()
                if (!resumed) {
                    val flow = input as EventFlow
                    val collector = com.moloco.sdk.internal.publisher.r0(
                        argument as com.moloco.sdk.internal.publisher.t0, 0
                    )
                    resumed = true
                    // The collector wraps argument. Code after this line runs only if collectWith
                    // returns normally.
                    if (EventFlow.collectWith(flow, collector, this) == flag) return flag
                }
                FlowErrors.neverReturns()
                return null
            }
        }
    }
}
