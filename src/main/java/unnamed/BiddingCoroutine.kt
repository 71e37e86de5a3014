/*
 * Packs many unrelated suspend bodies into one function object: the constructor stores a target, a
 * flag and a byte selector, and each invoke call runs the branch chosen by the selector. Most
 * branches cast the target to the type that branch expects and hand the work to it or to a helper
 * built around it, such as a lifecycle-bound loop, a REST request, a flow collection or a cached
 * value. The scope argument is never read. Most branches return Unit, while a few return what they
 * loaded, and a target of the wrong type fails with a ClassCastException at the branch's cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.CoroutineWorker
import co.vellezo.offerwall.core.data.dto.getRewardTypeData
import co.vellezo.offerwall.model.entity.aoGetTotalReward
import co.vellezo.offerwall.model.enums.AOFrom
import com.airbnb.lottie.LottieAnimationView
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.ChatActivity
import com.quaranex.meeff.activity.LoungeEditActivity
import com.quaranex.meeff.activity.RubyRechargeActivity
import com.quaranex.meeff.activity.ShopActivity
import com.quaranex.meeff.activity.SplashActivity
import com.quaranex.meeff.activity.TodayBiddingActivity
import com.quaranex.meeff.activity.UserDetailActivity
import com.quaranex.meeff.kr.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine bodies shared by several screens and data classes; [kind] selects which body runs on [target].
 */
class BiddingCoroutine(
    val target: Any?,
    val flag: Boolean,
    val kind: Byte
) : suspend (Any?) -> Any? {

    /**
     * Leaves flag false, so branch 2 passes false to its callback and branch 5 leaves
     * refreshRequested as it was.
     */
    constructor(target: Any?, kind: Byte) : this(target, false, kind)

    /**
     * Only target, flag and kind steer the work. Any kind outside 0 to 28, negative bytes
     * included, falls to the else branch, which expects a UserDetailActivity.
     */
    override suspend fun invoke(scope: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val observer = target as ChangeObserver
                // The source and the transform both wrap the same observer; the transform is
                // applied to values from the source.
                val source = FlowFactory.fromSource(SourceProvider(observer, 2))
                val transform = MappingTransform(TargetTask(observer, 2), 0)
                val flow: CollectableFlow = LatestTransformFlow(
                    transform,
                    source,
                    EmptyCoroutineContext,
                    -2,
                    BufferPolicy.SUSPEND
                )
                // Collection runs inside this call, so branch 0 returns only after collect
                // returns.
                flow.collect(ChangeCollector(observer, 0))
                Unit
            }
            1 -> {
                (target as ServiceHolder).service.load()
            }
            2 -> {
                val model = target as BlindMatchViewModel
                val channelId = model.channelId
                // With no channel id no request is sent and the branch just returns Unit.
                if (channelId != null) {
                    // The response is handled by this callback, which receives the model and the
                    // flag; this branch does not wait for or read a result.
                    val callback = BlindMatchInfoCallback(0, model, flag)
                    val request = HashMap<String, String>()
                    request["channelId"] = channelId

                    RestClient.request(
                        "/blindmatch/info/v3",
                        request,
                        callback,
                        true
                    )
                }
                Unit
            }
            3 -> {
                (target as PageLoader).loadPage(1)
            }
            4 -> {
                // Returns the fetched tags mapped one by one to entities, so an empty tag list
                // gives an empty list.
                val tagsData = (target as TagRepository).dataSource.api.fetchTags()
                tagsData.tags.map { it.toEntity() }
            }
            5 -> {
                val block = target as ChatActivity
                val handler = block.handler
                // Once true, refreshRequested stays true here, because a false flag never clears
                // it.
                block.refreshRequested = block.refreshRequested || flag
                // Chats are reloaded on every call, before and regardless of the banner checks
                // below.
                block.chatAdapter.loadChats()

                val chatRoom = block.chatRoom

                // The banner needs four things at once: a non-premium room, a resume count of at
                // least 3, no true value stored under the room's key, and translation language
                // codes that differ between the room's user and the current user.
                if (chatRoom != null && !chatRoom.isPremium) {
                    if (block.resumeCount >= 3) {
                        // The key is per room: a room id of 42 gives "42:checkPremiumChatBanner".
                        // A missing key reads as false, so the check passes.
                        val key = chatRoom.id + ":checkPremiumChatBanner"

                        if (!block.getPrefs().getBoolean(key, false)) {
                            if (!chatRoom.user.firstTranslateLanguageCodeString.equals(
                                    GlobalApplication.getCurrentUser().firstTranslateLanguageCodeString
                                )
                            ) {
                                block.viewBinding.run {

                                    bannerPremium.run {
                                        // The click listener is set before the banner is shown, so
                                        // the banner never appears without a handler.
                                        setOnClickListener(ChatClickListener(block, 12))

                                        this.setCompoundDrawablesWithIntrinsicBounds(
                                            2131231985,
                                            0,
                                            2131231675,
                                            0
                                        )

                                        // The banner text is a formatted string filled with the
                                        // other user's name.
                                        text = block.getString(R.string.ids_renewal_01848, chatRoom.user.name)

                                        this.setTextColor(Color.WHITE)
                                        setBackgroundColor(-9625345)
                                    }

                                    bannerPremiumBg.apply {
                                        setBackgroundResource(2131233305)
                                    }

                                    containerPremiumChatBanner.run {
                                        // The tag marks the container with the same suffix used in
                                        // the preference key.
                                        tag = "checkPremiumChatBanner"
                                        visibility = View.VISIBLE
                                    }

                                }
                            }
                        }
                    }
                }

                // Clearing every pending callback and message first keeps this path from stacking
                // delayed runnables: two calls 300 ms apart leave one ChatRunnable, due one second
                // after the second call.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(ChatRunnable(block, 1), 1000L)
                Unit
            }
            6 -> {
                val block = target as Fragment
                // repeatOnLifecycle suspends until the lifecycle is destroyed, starting the task
                // each time the fragment reaches RESUMED and cancelling it when the fragment drops
                // below that state.
                block.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, TargetTask(block, 10))
                Unit
            }
            7 -> {
                val block = target as CoroutineWorker
                try {
                    // The result of doWork is put into the worker's future. Any throwable,
                    // cancellation included, is stored there as an exception instead of being
                    // thrown, so this branch always returns Unit.
                    val output = block.doWork()
                    block.future.set(output)
                } catch (t: Throwable) {
                    block.future.setException(t)
                }
                Unit
            }
            8 -> {
                (target as Synchronizer).synchronize()
                Unit
            }
            9 -> {
                StreamCollectors.collectAll(target as DataStream)
                Unit
            }
            10 -> {
                WorkUtils.await(target as PendingWork, null)
                Unit
            }
            11 -> {
                // Waits half a second before the animation starts; if the coroutine is cancelled
                // during the wait, the animation never plays.
                delay(500L)
                ((target as HotPickDefaultFragment).viewBinding.lottieAnimationView as LottieAnimationView).playAnimation()
                Unit
            }
            12 -> {
                // Takes the first stored value, or null if none arrives. A null entry or a null
                // value both fall back to EmptyValue.
                val stored = StreamReaders.firstOrNull((target as PreferenceStore).accessor.data)
                stored?.value() ?: EmptyValue
            }
            13 -> {
                val offset = (target as SheetController).offset as AnimatedValue
                // Springs the sheet offset back to 0 with stiffness 400, stopping once it is
                // within 0.5 of the target.
                Animations.animateTo(
                    offset,
                    0.0f,
                    AnimationSpecs.spring(stiffness = 400.0f, visibilityThreshold = 0.5f),
                    AnimationCallback(12)
                )
                Unit
            }
            14 -> {
                // Returns whatever the client's execute call returns for the holder's key.
                RemoteApi.client.execute(ApiRequest((target as RequestHolder).key, 5))
            }
            15 -> {
                val block = target as LoungeListAdapter
                val oldList = block.items
                val loungeHandler = GlobalApplication.instance.loungeHandler
                // Only the exact key "tab_mode_like" selects the one-room list and its next flag;
                // every other key uses the special-like list.
                val isLikeTab: Boolean = block.tabInfo.key == "tab_mode_like"

                // The rooms are copied into a new ArrayList before being handed to the builder.
                val newRooms = ArrayList(
                    if (isLikeTab) loungeHandler.getOneRooms() else loungeHandler.getSpecialLikeRooms()
                )
                val hasNext = if (isLikeTab) loungeHandler.hasOneNext() else loungeHandler.hasSpecialLikeNext()

                // The builder runs on the worker dispatcher, and this call suspends until it
                // finishes; the adapter list is touched only after that.
                val processedData = ContextSwitcher.runWith(
                    BackgroundDispatchers.worker,
                    LoungeListBuilder(newRooms, isLikeTab, hasNext)
                )

                // Clearing and refilling keeps the same list instance the adapter already holds.
                // An exception is printed and not rethrown, so a failure after clear can leave the
                // list empty.
                try {
                    oldList.clear()
                    oldList.addAll(processedData)

                    block.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
            16 -> {
                val block = target as LoungeEditActivity
                block.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, TargetTask(block, 21))
                Unit
            }
            17 -> {
                val block = target as Fragment
                block.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, TargetTask(block, 22))
                Unit
            }
            18 -> {
                val block = target as Fragment
                block.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, TargetTask(block, 23))
                Unit
            }
            19 -> {
                (target as SessionHolder).session.restore()
            }
            20 -> {
                val block = target as LifecycleHost
                block.lifecycleRegistry().repeatOnLifecycle(Lifecycle.State.RESUMED, OwnerTask(block, 7))
                Unit
            }
            21 -> {
                // Wipes the locally stored preferences, if they were ever opened
                val preferences = LocalPreferences.prefs
                if (preferences != null) {
                    val editor = preferences.edit()
                    editor.clear()
                    editor.apply()
                }
                Unit
            }
            22 -> {
                // Waits one second, then shows the indeterminate refresh indicator.
                delay(1000L)
                (target as RubyRechargeActivity).showRefreshLoadIndeterminate()
                Unit
            }
            23 -> {
                (target as ContentLoader).reload()
                Unit
            }
            24 -> {
                val block = target as ShopActivity
                block.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, OwnerTask(block, 15))
                Unit
            }
            25 -> {
                // Waits one second before the splash screen's initialisation call.
                delay(1000L)
                (target as SplashActivity).initFirebase()
                Unit
            }
            26 -> {
                val repository = target as AdsRepositoryImpl
                val parameterRepository = repository.parameterRepository
                // Server time is the local clock plus the stored gap: a gap of 5000 and a local
                // time of 1,000,000 give 1,005,000, so an expiry of 1,010,000 still counts as
                // valid.
                val serverNow = parameterRepository.serverTimeGap + System.currentTimeMillis()
                val tooltipValid = parameterRepository.toolTipExpiredAt > serverNow
                val cachedTotal = parameterRepository.totalValidRewards

                // A cached total is reused while the tooltip has not expired
                if (tooltipValid && cachedTotal != -1) {
                    // A total of -1 means nothing is cached, so the code always falls through and
                    // fetches.
                    return cachedTotal
                }

                // The ads are fetched with the tooltip source, and their reward types are resolved
                // before each ad is mapped.
                val data = repository.fetchAds(AOFrom.TOOLTIP.from)
                val rewardTypeData = getRewardTypeData(data.rewardTypes)
                val ads = data.ads.map { it.toEntity(rewardTypeData) }
                // The new total is stored first and then read back, so the cache and the return
                // value match.
                parameterRepository.totalValidRewards = aoGetTotalReward(ads)
                parameterRepository.totalValidRewards
            }
            27 -> {
                val block = target as CacheUpdater
                val holder = ResultHolder()
                // withContext suspends until the update task finishes on the io dispatcher; the
                // task receives the new holder and the updater.
                CoroutineLauncher.withContext(block.dispatchers.io, CacheUpdateTask(holder, block) as suspend CoroutineScope.() -> Any?)
                Unit
            }
            28 -> {
                val block = target as TodayBiddingActivity
                block.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, OwnerTask(block, 21))
                Unit
            }
            else -> {
                // Every kind not matched above lands here and must carry a UserDetailActivity.
                val block = target as UserDetailActivity
                block.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, UserDetailTask(block))
                Unit
            }
        }
    }
}
