/*
 * Suspend body for MainActivity whose variant selects the work. Variants 0 to 7 each collect one
 * view-model event flow into a MainEventCollector given the same number, and suspend for as long
 * as that collection runs. Variant 8 reruns BoostPeakTimePromptLambda each time the activity
 * reaches STARTED. Variant 9 is an endless polling loop, and any other value runs variant 9 under
 * repeatOnLifecycle(RESUMED).
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.model.User
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MainActivityLambda(private val activity: MainActivity, private val variant: Byte) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored, so this builds the same object as the primary
     * constructor.
     */
    constructor(activity: MainActivity, completion: Continuation<*>?, variant: Byte) : this(activity, variant)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant.toInt()) {
            0 -> {
                val mainActivityStatic = MainActivity.DEFAULT_INDEX

                // collect suspends this coroutine until the flow ends or the coroutine is
                // cancelled, so no later code in this branch would run while events keep arriving.
                activity.viewModel.chatEventsFlow.collect(
                    MainEventCollector(activity, 0)
                )
            }
            1 -> {
                val mainActivityStatic = MainActivity.DEFAULT_INDEX

                activity.viewModel.loungeEventsFlow.collect(
                    MainEventCollector(activity, 1)
                )
            }
            2 -> {
                val mainActivityStatic = MainActivity.DEFAULT_INDEX

                activity.viewModel.dialogEventsFlow.collect(
                    MainEventCollector(activity, 2)
                )
            }
            3 -> {
                val mainActivityStatic = MainActivity.DEFAULT_INDEX

                activity.viewModel.noticeEventsFlow.collect(
                    MainEventCollector(activity, 3)
                )
            }
            4 -> {
                val mainActivityStatic = MainActivity.DEFAULT_INDEX

                activity.viewModel.pushEventsFlow.collect(
                    MainEventCollector(activity, 4)
                )
            }
            5 -> {
                val mainActivityStatic = MainActivity.DEFAULT_INDEX

                activity.viewModel.refreshEventsFlow.collect(
                    MainEventCollector(activity, 5)
                )
            }
            6 -> {
                val mainActivityStatic = MainActivity.DEFAULT_INDEX

                activity.viewModel.errorEventsFlow.collect(
                    MainEventCollector(activity, 6)
                )
            }
            7 -> {
                val mainActivityStatic = MainActivity.DEFAULT_INDEX

                activity.viewModel.tabEventsFlow.collect(
                    MainEventCollector(activity, 7)
                )
            }
            8 -> {
                val state: Lifecycle.State = Lifecycle.State.STARTED
                val suspendLambda = BoostPeakTimePromptLambda(activity, null, 1) as suspend CoroutineScope.() -> Unit

                // repeatOnLifecycle starts the block when the activity reaches STARTED and cancels
                // it when it drops below, restarting it on each return.
                activity.repeatOnLifecycle(
                    state,
                    suspendLambda
                )
            }
            9 -> {
                while(true) {
                    val mainActivityStatic = MainActivity.DEFAULT_INDEX

                    // refresh the matching count at most every ten minutes
                    val matchViewModel = activity.viewModel
                    val currentTimeMillis = System.currentTimeMillis()
                    // The elapsed time must exceed 600000 ms; for example, if lastRefreshTime is
                    // 0, the first pass always sends the request.
                    if (currentTimeMillis - matchViewModel.lastRefreshTime > 600000L) {
                        // The callback gets the time read for this pass, not a fresh time taken
                        // when the reply arrives.
                        val matchCountCallback = MatchCountCallback(matchViewModel, currentTimeMillis)
                        RestClient.sendGet("/misc/findmatching/count/v1", HashMap<String, String>(), matchCountCallback, true)
                    }

                    val biddingViewModel = activity.viewModel
                    val user: User? = GlobalApplication.getCurrentUser()
                    if (user != null) {
                        val todayExpireAt: Date? = user.todayExpireAt
                        // A report is posted only once today's expiry time has passed and the
                        // stored hasTodayBiddingReport flag is true; a user without todayExpireAt
                        // is skipped.
                        if (todayExpireAt != null && System.currentTimeMillis() > todayExpireAt.time
                            && biddingViewModel.prefs.getBoolean("hasTodayBiddingReport", false)) {
                            val reportCallback = ActionCallback5(biddingViewModel, 2)
                            RestClient.post("/today/report/v1", JsonParams(), MainReportReply(reportCallback), true)
                        }
                    }

                    val boostViewModel = activity.viewModel
                    val currentUser: User? = GlobalApplication.getCurrentUser()
                    // The boost statistics are requested only when isItemBoostValidDate returns
                    // null and the hasBoostItemReport flag is set.
                    if (currentUser != null && currentUser.isItemBoostValidDate() == null
                        && boostViewModel.prefs.getBoolean("hasBoostItemReport", false)) {
                        val reportCallback = ActionCallback5(boostViewModel, 0)
                        RestClient.sendGet("/user/v1/statistics/items/boost", HashMap<String, String>(), MainReportReply(reportCallback), true)
                    }

                    // One-second pause between passes; delay is cancellable, so the loop ends when
                    // the enclosing coroutine is cancelled.
                    delay(1000L)
                }
            }
            else -> {
                val lifecycle = activity.lifecycle

                // Running variant 9 here ties the polling loop to the RESUMED state, so it stops
                // while the activity is paused and starts again from the top on resume.
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, MainActivityLambda(activity, 9))
            }
        }
    }
}
