/*
 * Packs a deferred call into one Runnable: the constructor keeps up to three arguments and a byte
 * opcode, and run casts the arguments to the types that opcode expects and carries out the
 * matching action. Most branches forward the arguments to another object's method or callback. A
 * few hold their own logic, such as logging personalization assignments once per cohort key,
 * failing cancelled calls, completing task callbacks and querying through reflective proxies.
 * Arguments that do not fit the opcode's casts throw ClassCastException only when run executes,
 * not when the runnable is built.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.camera2.CameraCaptureSession
import android.os.Bundle
import android.util.Pair
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.amplifyframework.hub.AWSHubPlugin
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.quaranex.meeff.model.PushMeta
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.ListenerSet
import com.vungle.ads.internal.AnalyticsClient
import com.vungle.ads.internal.protos.Sdk

import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor

import kotlin.jvm.internal.Ref

import org.json.JSONObject
import org.webrtc.EglRenderer

/**
 * Runs one of several deferred actions; [opcode] selects the action and the three
 * arguments are unpacked according to it.
 */
class SwitchRunnable(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val opcode: Byte
) : Runnable {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun run() {
        // The byte widens to Int, so any value not listed below, whether 29 to 127 or negative,
        // takes the else branch at the end.
        when (opcode.toInt()) {
            // Opcodes 0 and 1 pass the three cast arguments straight to static helpers, in the
            // order they were given, with no logic of their own.
            0 -> AWSHubPlugin.b(
                arg1 as AWSHubPlugin,
                arg2 as HubChannel,
                arg3 as HubEvent
            )
            1 -> AnalyticsClient.b(
                arg1 as Sdk.SDKError.Reason,
                arg2 as String,
                arg3 as com.vungle.ads.internal.util.s
            )
            // The helper takes the ad before the listener, so the second and third arguments are
            // swapped relative to how they are stored.
            2 -> {
                val outer: AppLovinAdServiceImpl = arg1 as AppLovinAdServiceImpl
                val loadListener: AppLovinAdLoadListener = arg2 as AppLovinAdLoadListener
                AppLovinAdServiceImpl.i(outer, arg3 as AppLovinAd, loadListener)
            }
            3 -> AppLovinAdServiceImpl.e(
                arg1 as AppLovinAdServiceImpl,
                arg2 as AppLovinError,
                arg3 as AppLovinAdLoadListener
            )
            4 -> {
                // Hands the prepared session and surface to the holder's stateCallback.
                val holder = arg1 as SurfacePreparedListener
                holder.stateCallback.onSurfacePrepared(
                    arg2 as CameraCaptureSession,
                    arg3 as Surface
                )
            }
            // Logs a personalization assignment for cohortKey through the logger the holder's
            // provider returns; when the provider gives null, nothing happens.
            5 -> {
                val outer: PersonalizationManager = arg1 as PersonalizationManager
                val cohortKey: String = arg2 as String
                val payload: PersonalizationPayload = arg3 as PersonalizationPayload
                val holder2: DelegatingHolder = outer.delegate
                val analyticsLogger: AnalyticsLogger? =
                    (holder2.loggerProvider as AnalyticsLoggerProvider).get() as AnalyticsLogger?
                if (analyticsLogger != null) {
                    val choicesJson: JSONObject = payload.metadata
                    // Nothing is logged when metadata or configValues is empty, when metadata has
                    // no object under cohortKey, or when that object's choiceId is missing or
                    // empty.
                    if (choicesJson.length() >= 1) {
                        val assignedChoicesJson: JSONObject = payload.configValues
                        if (assignedChoicesJson.length() >= 1) {
                            val json1: JSONObject? = choicesJson.optJSONObject(cohortKey)
                            if (json1 != null) {
                                val choiceId: String = json1.optString("choiceId")
                                if (!choiceId.isEmpty()) {
                                    val cohortKeyToChoice: MutableMap<String, String> =
                                        holder2.loggedChoices as MutableMap<String, String>
                                    // The check and the insert share one lock so two runs for the
                                    // same key and choice cannot both log, and the return leaves
                                    // run entirely. Example: with "k" already mapped to "c1", a
                                    // choiceId of "c1" returns early, while "c2" replaces the
                                    // entry and logs both events.
                                    synchronized(cohortKeyToChoice) {
                                        if (choiceId == (holder2.loggedChoices as MutableMap<String, String>)[cohortKey]) {
                                            return
                                        }
                                        (holder2.loggedChoices as MutableMap<String, String>).put(cohortKey, choiceId)
                                    }
                                    val params: Bundle = bundleOf("arm_key" to cohortKey)
                                    params.putString("arm_value", assignedChoicesJson.optString(cohortKey))
                                    params.putString("personalization_id", json1.optString("personalizationId"))
                                    // armIndex falls back to -1 when the cohort object lacks it.
                                    params.putInt("arm_index", json1.optInt("armIndex", -1))
                                    params.putString("group", json1.optString("group"))
                                    analyticsLogger.logEvent(
                                        "fp",
                                        "personalization_assignment",
                                        params
                                    )
                                    // A second event carries only the choiceId under the _fpid
                                    // key.
                                    val i: Bundle = Bundle()
                                    i.putString("_fpid", choiceId)
                                    analyticsLogger.logEvent("fp", "_fpc", i)
                                }
                            }
                        }
                    }
                }
            }
            6 -> {
                val holder = arg1 as CallDelivery
                val callback = arg2 as CallbackListener
                val response = arg3 as CallResponse
                val call: CallRequest = holder.call as CallRequest
                // A cancelled call never receives its response; the callback gets an IOException
                // with the message Canceled instead.
                if (call.canceler.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }
            7 -> {
                val holder = arg1 as CallDelivery
                val callback = arg2 as CallbackListener
                val throwable = arg3 as Throwable
                // Failures are delivered to the callback with the holder's call, whether or not
                // that call was cancelled.
                callback.onFailure(holder.call as CallRequest, throwable)
            }
            8 -> {
                val container = arg1 as ViewGroup
                val view = arg2 as View
                val info = arg3 as androidx.fragment.app.c
                // The view transition is ended on the container before the info object's follow-up
                // call runs.
                container.endViewTransition(view)
                info.c.a.c(info)
            }
            9 -> {
                val from = arg1 as androidx.fragment.app.e0
                val to = arg2 as androidx.fragment.app.e0
                val info = arg3 as androidx.fragment.app.g
                val outFragment: Fragment = from.c
                val inFragment: Fragment = to.c
                val inIsPop: Boolean = info.o
                val sharedElementTransition: TransitionHandler = TransitionRegistry.platformImpl
                if (inIsPop) {
                    inFragment.getEnterTransitionCallback()
                } else {
                    outFragment.getEnterTransitionCallback()
                }
            }
            10 -> {
                val task = arg1 as CancelableTask
                val profile = arg2 as DynamicRangeProfile
                val map = Collections.EMPTY_MAP
                val completion = arg3 as TaskCallback
                // Only a RuntimeException is routed to setException; any other Throwable escapes
                // run and leaves completion unset.
                try {
                    task.sessionProcessor.applyDynamicRange(profile)
                    completion.set(null)
                } catch (e: RuntimeException) {
                    completion.setException(e)
                }
            }
            11 -> {
                val task = arg1 as CancelableTask
                val first = arg2 as Runnable
                val second = arg3 as Runnable
                // Exactly one of the two runnables runs: first when the task is released, second
                // otherwise.
                if (task.released) {
                    first.run()
                } else {
                    second.run()
                }
            }
            12 -> {
                val holder = arg1 as TaskResultHolder
                val callback = arg2 as TaskResultListener
                val error = arg3 as Exception
                // Hands the holder's result and details, together with the error, to one callback
                // call.
                callback.onComplete(holder.result, holder.details, error)
            }
            13 -> {
                val holder = arg1 as RequestQueueTaskHolder
                val profile = arg2 as DynamicRangeProfile
                val map = Collections.EMPTY_MAP
                val completion = arg3 as TaskCallback
                // Same flow as opcode 10, but the profile is applied through the holder's
                // requestProcessor.
                try {
                    holder.requestProcessor.applyDynamicRange(profile)
                    completion.set(null)
                } catch (e: RuntimeException) {
                    completion.setException(e)
                }
            }
            14 -> {
                val task = arg1 as RequestQueueTaskHolder
                val first = arg2 as Runnable
                val second = arg3 as Runnable
                // Runs first when the holder is closed and second otherwise, mirroring opcode 11.
                if (task.closed) {
                    first.run()
                } else {
                    second.run()
                }
            }
            15 -> {
                val renderer = arg1 as EglRenderer
                val latch = arg2 as CountDownLatch
                val listener = arg3 as EglRenderer.FrameListener
                // Forwards the renderer, latch and frame listener unchanged to a static helper.
                EglRenderer.b(renderer, latch, listener)
            }
            16 -> {
                val loader = arg1 as EmojiInitTask
                val callback = arg2 as EmojiInitCallback
                val executor = arg3 as ThreadPoolExecutor
                try {
                    // A null font config turns into a RuntimeException, which the catch below
                    // reports through onFailed.
                    val config: EmojiCompatConfig = CoroutineFlow.createFontConfig(loader.context)
                            ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val fontLoader: FontRequestLoader = config.loader as FontRequestLoader
                    // The executor is stored on the loader under its lock before load starts, so
                    // the loader sees it when the load begins.
                    synchronized(fontLoader.lock) {
                        fontLoader.executor = executor
                    }
                    config.loader.load(LoadCallbackAdapter(callback, executor))
                } catch (t: Throwable) {
                    // On any failure, including one thrown by load itself, the callback is told
                    // and the executor is shut down.
                    callback.onFailed(t)
                    executor.shutdown()
                }
            }
            17 -> {
                val holder = arg1 as IntentHandlerHolder
                val intent: Intent? = arg2 as Intent?
                val taskSource = arg3 as TaskCompletionSource<Any?>
                // setResult(null) runs even when handleIntent throws; the exception still leaves
                // run after the task source completes.
                try {
                    holder.handleIntent(intent)
                } finally {
                    taskSource.setResult(null)
                }
            }
            18 -> {
                val outer: com.applovin.impl.sdk.l = arg1 as com.applovin.impl.sdk.l
                val bitmap: Bitmap = arg2 as Bitmap
                val imageView: ImageView = arg3 as ImageView
                ImageViewUtils.g(outer, bitmap, imageView)
            }
            19 -> {
                val holder = arg1 as Ref.ObjectRef<*>
                val req = arg2 as InitRequest
                val context: Context = arg3 as Context
                // Returns without querying once InitServiceHolder's class is in reportedObjects;
                // any Throwable from the query is passed to reportError under that class instead
                // of being thrown.
                if (ErrorReporter4.reportedObjects.contains(InitServiceHolder::class.java)) {
                    return
                }
                try {
                    val listener = holder.element as BillingListener
                    // The listener held in the ref is asked for SUBS products, with a callback
                    // that keeps the request, the context and tag 1.
                    listener.query(ProductType.SUBS, BillingCallback(req, context, 1.toByte()))
                } catch (tt: Throwable) {
                    ErrorReporter4.reportError(InitServiceHolder::class.java, tt)
                }
            }
            20 -> {
                val holder = arg1 as ProxyReflectionHandler
                val type: ProductType = arg2 as ProductType
                val callback = arg3 as Runnable?
                if (!ErrorReporter4.reportedObjects.contains(ProxyReflectionHandler::class.java)) {
                    try {
                        val listenerInterface: Class<*> = holder.listenerClass
                        // The proxy implements listenerClass and routes its calls to
                        // ProxyCallbackHandler with the holder, type and callback; queryMethod is
                        // then invoked reflectively on the client with the type's type value and
                        // the proxy.
                        val proxy: Any = Proxy.newProxyInstance(
                            listenerInterface.classLoader,
                            arrayOf(listenerInterface),
                            ProxyCallbackHandler(holder, type, callback)
                        )
                        ReflectionHelper.invokeMethod(
                            holder.clientClass, holder.getClient(), holder.queryMethod,
                            *arrayOf<Any?>(type.type, proxy)
                        )
                    } catch (t: Throwable) {
                        ErrorReporter4.reportError(ProxyReflectionHandler::class.java, t)
                    }
                }
            }
            21 -> {
                val holder = arg1 as PurchaseBridge
                val type: ProductType = arg2 as ProductType
                val callback = arg3 as Runnable?
                if (!ErrorReporter4.reportedObjects.contains(PurchaseBridge::class.java)) {
                    try {
                        val listenerInterface: Class<*> = holder.listenerClass
                        val proxy: Any = Proxy.newProxyInstance(
                            listenerInterface.classLoader,
                            arrayOf(listenerInterface),
                            ProxyHandler(holder, arrayOf<Any?>(type, callback), 2.toByte())
                        )
                        // Unlike opcode 20, the type is converted by toQueryArgument, and the
                        // proxy handler gets type and callback as an array with tag 2.
                        ReflectionHelper.invokeMethod(
                            holder.clientClass, holder.getClient(), holder.queryMethod,
                            *arrayOf<Any?>(holder.toQueryArgument(type), proxy)
                        )
                    } catch (t: Throwable) {
                        ErrorReporter4.reportError(PurchaseBridge::class.java, t)
                    }
                }
            }
            22 -> {
                // Opcodes 22 and 23 pass the set and payload to static notify helpers on
                // ListenerSet.
                val set = arg1 as ListenerSet<Any>
                val user = arg2 as User
                val data = arg3 as JSONObject
                ListenerSet.callNotifyUserJsonToAllUser(set, user, data)
            }
            23 -> {
                val set = arg1 as ListenerSet<Any>
                val meta = arg2 as PushMeta
                val data = arg3 as JSONObject
                ListenerSet.callNotifyPushMetaToAll(set, meta, data)
            }
            // Opcodes 24 to 26 forward the cast arguments unchanged to static helpers of the ad
            // classes.
            24 -> MaxAdViewImpl.n(
                arg1 as MaxAdViewImpl,
                arg2 as com.applovin.impl.mediation.ads.a.a_2,
                arg3 as com.applovin.impl.i
            )
            25 -> MaxFullscreenAdImpl.b.c(
                arg1 as MaxFullscreenAdImpl.b,
                arg2 as com.applovin.impl.g3,
                arg3 as MaxAd?
            )
            26 -> MaxFullscreenAdImpl.b.b(
                arg1 as MaxFullscreenAdImpl.b,
                arg2 as String,
                arg3 as MaxError?
            )
            27 -> {
                val outer: ConfigSource3 = arg1 as ConfigSource3
                val holder = arg2 as ConfigValue
                val configService = arg3 as ConfigService2
                val builder: ConfigBuilder2 = outer.builder
                val values: ConfigItemList = holder.collectItems()
                val model: ConfigManager2 = builder.model
                val serializerRegistry: SerializerRegistry = builder.serializerRegistry
                // entries is replaced by a copy of the items collected from the holder.
                model.entries = ConfigList.copyOf(values)
                // When no items were collected, firstItem and requestedItem keep whatever values
                // they held before.
                if (!values.isEmpty()) {
                    // The first item must be a ConfigService2, or this cast throws.
                    model.firstItem = values.get(0) as ConfigService2
                    model.requestedItem = configService
                }
                // The cache is resolved only while it is null, so a cache built on an earlier run
                // survives later runs even when entries change.
                if (model.cache as ConfigService2? == null) {
                    model.cache = ConfigManager2.resolve(
                        serializerRegistry,
                        model.entries as ConfigList?,
                        model.firstItem as ConfigService2?,
                        model.period as ConfigPeriod?
                    )
                }
                // The model is updated with a fresh registry snapshot only after entries,
                // firstItem and cache are set.
                model.update(serializerRegistry.snapshot())
            }
            28 -> {
                val holder = arg1 as CallbackHandler
                val service = arg2 as ConfigObserver
                val configService = arg3 as ModelSlot?
                service.onItemChanged(holder.position, holder.item as ConfigService2?, configService)
            }
            else -> {
                // The Pair's first and second, cast to Int? and ConfigService2?, are passed with
                // the slot to the context builder's onItemChanged.
                val holder = arg1 as InterestKeysBinding
                val callback = arg2 as Pair<*, *>
                val holderPosition = arg3 as ModelSlot?
                ((holder.context as ClientContext).builder as ConfigBuilder2).onItemChanged(
                    callback.first as Int?, callback.second as ConfigService2?, holderPosition
                )
            }
        }
    }

    /**
     * Fixes the opcode at 10, so run applies the profile through the task's sessionProcessor and
     * completes the callback.
     */
    @Suppress("UNUSED_VARIABLE")
    constructor(task: CancelableTask, profile: DynamicRangeProfile, completion: TaskCallback) :
        this(task, profile, completion, 10) {
        val map = Collections.EMPTY_MAP
    }

    /**
     * Fixes the opcode at 13, so run applies the profile through the holder's requestProcessor and
     * completes the callback.
     */
    @Suppress("UNUSED_VARIABLE")
    constructor(holder: RequestQueueTaskHolder, profile: DynamicRangeProfile, completion: TaskCallback) :
        this(holder, profile, completion, 13) {
        val map = Collections.EMPTY_MAP
    }
}
