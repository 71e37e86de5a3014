package unnamed

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.model.User
import java.util.Date

/**
 * Variants 0 to 7 each collect one view model event flow forever, variant 8 runs a block while
 * started, and 9 is a polling loop.
 */
class MainActivityLambda(private val activity: MainActivity, private val variant: Byte) : suspend (CoroutineVerifier) -> Unit {
    override suspend fun invoke(scope: CoroutineVerifier) {
        when (variant.toInt()) {
            0 -> {
                val mainActivityStatic = MainActivity.DEFAULT_INDEX

                activity.viewModel.chatEventsFlow.collect(
                    EventCollector(activity, 0)
                )
            }
            1 -> {
                val mainActivityStatic = MainActivity.DEFAULT_INDEX

                activity.viewModel.loungeEventsFlow.collect(
                    EventCollector(activity, 1)
                )
            }
            2 -> {
                val mainActivityStatic = MainActivity.DEFAULT_INDEX

                activity.viewModel.dialogEventsFlow.collect(
                    EventCollector(activity, 2)
                )
            }
            3 -> {
                val mainActivityStatic = MainActivity.DEFAULT_INDEX

                activity.viewModel.noticeEventsFlow.collect(
                    EventCollector(activity, 3)
                )
            }
            4 -> {
                val mainActivityStatic = MainActivity.DEFAULT_INDEX

                activity.viewModel.pushEventsFlow.collect(
                    EventCollector(activity, 4)
                )
            }
            5 -> {
                val mainActivityStatic = MainActivity.DEFAULT_INDEX

                activity.viewModel.refreshEventsFlow.collect(
                    EventCollector(activity, 5)
                )
            }
            6 -> {
                val mainActivityStatic = MainActivity.DEFAULT_INDEX

                activity.viewModel.errorEventsFlow.collect(
                    EventCollector(activity, 6)
                )
            }
            7 -> {
                val mainActivityStatic = MainActivity.DEFAULT_INDEX

                activity.viewModel.tabEventsFlow.collect(
                    EventCollector(activity, 7)
                )
            }
            8 -> {
                val state: LifecycleState = LifecycleState.STARTED
                val suspendLambda = StartedBlock(activity, null, 1)

                DocumentSerializer.repeatWhileOwnerAtLeast(
                    activity,
                    state,
                    suspendLambda
                )
            }
            9 -> {
                // Runs once a second until cancelled; the else branch restarts it only while the
                // activity is at least resumed.
                while(true) {
                    val mainActivityStatic = MainActivity.DEFAULT_INDEX

                    // refresh the matching count at most every ten minutes
                    val matchViewModel = activity.viewModel
                    val currentTimeMillis = System.currentTimeMillis()
                    // 600000 ms is ten minutes; the check uses the stored timestamp, so the
                    // request repeats each second until the callback updates it.
                    if (currentTimeMillis - matchViewModel.lastMatchCountAt > 600000L) {
                        val matchCountCallback = MatchCountCallback(matchViewModel, currentTimeMillis)
                        ApiClient.get("/misc/findmatching/count/v1", HashMap(), matchCountCallback, true)
                    }

                    val biddingViewModel = activity.viewModel
                    val user: User? = GlobalApplication.currentUser()
                    if (user != null) {
                        val todayExpireAt: Date? = user.todayExpireAt
                        // The today report is posted only after the expiry time has passed and the
                        // preference says a report is pending.
                        if (todayExpireAt != null && System.currentTimeMillis() > todayExpireAt.time
                            && biddingViewModel.getPreferences().getBoolean("hasTodayBiddingReport", false)) {
                            val reportCallback = ActionCallback5(biddingViewModel, 2)
                            ApiClient.post("/today/report/v1", ReportParams(), ResponseHandler(reportCallback, 7), true)
                        }
                    }

                    val boostViewModel = activity.viewModel
                    val user1: User? = GlobalApplication.currentUser()
                    // A null boost valid date is taken as an expired boost; the report is fetched
                    // only while its preference flag stays set.
                    if (user1 != null && user1.isItemBoostValidDate() == null
                        && boostViewModel.getPreferences().getBoolean("hasBoostItemReport", false)) {
                        val reportCallback = ActionCallback5(boostViewModel, 0)
                        ApiClient.get("/user/v1/statistics/items/boost", HashMap(), ResponseHandler(reportCallback, 9), true)
                    }

                    // The one-second pause keeps this loop from spinning; removing it would fire
                    // the checks continuously.
                    CoroutineDelay.delay(1000L)
                }
            }
            else -> {
                val lifecycle = activity.lifecycle

                // Leaving the resumed state cancels the polling loop and resuming starts it again.
                DocumentSerializer.repeatWhileAtLeast(lifecycle, LifecycleState.RESUMED, MainActivityLambda(activity, 9))
            }
        }
    }
}
