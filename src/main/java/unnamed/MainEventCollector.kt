/*
 * Turns values from several flows into UI actions on a MainActivity, and the kind byte fixed at
 * construction chooses how each emitted value is cast and handled. Kind 0 takes MainEvent subtypes
 * and shows an animation, purchase dialogs or an ad; 1 selects a tab; 2 may offer a location
 * discount; 3 opens a report screen; 4 shows ad-block or boost dialogs; 5 resets the boost count;
 * 6 shows a boost result; every other kind handles NoticeState. Some dialogs are kept on the
 * activity, so a repeat emission reuses one or skips it while it is visible.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.gson.Gson
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.activity.MainNoticeActivity
import com.quaranex.meeff.activity.TodayReportActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.StatisticsItem
import com.quaranex.meeff.model.TodayReport
import com.quaranex.meeff.util.DeviceInfo
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainEventCollector(
	private val activity : MainActivity,
	private val kind : Byte
) : FlowCollector<Any?> {

    /**
     * Each branch casts the value to the type its kind expects; a value of any other type throws
     * ClassCastException.
     */
    override suspend fun emit(it: Any?) {
        when (kind) {
            0.toByte() -> {
                when (val event = it as MainEvent) {

                    is AnimationEvent -> {
                        // Hiding first means a false event only hides the view, while a true event
                        // shows it again and restarts playback with a new listener attached.
                        activity.binding.lottieAnimationView.visibility = View.GONE
                        if (event.visible) {
                            val animationView: LottieAnimationView = activity.binding.lottieAnimationView
                            animationView.visibility = View.VISIBLE
                            animationView.addAnimatorListener(MainAnimatorListener(activity, 3))
                            animationView.playAnimation()
                        }
                    }

                    is AdPopcornEvent -> {
                        activity.showAdPopcornDialog(event.params, event.productPrice)
                    }

                    is DiamondEvent -> {
                        activity.showDiamondDialog("61f23c060dd81d000100004c")
                    }

                    is BoostPurchaseEvent -> {
                        activity.showBoostPurchase(event.item)
                    }

                    is OneHourPassEvent -> {
                        activity.showHourPassPurchaseDialog(event.eventName, event.isOneHour)
                    }

                    is InterstitialAdEvent -> {
                        activity.showAdUnlessBlocked(event.adUnitId)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            1.toByte() -> {
                val value = (it as Number).toInt()
                // The tab index is applied in a coroutine on the main dispatcher within the
                // activity's lifecycle scope, so it is cancelled along with that scope.
                activity.lifecycleScope.launch(Dispatchers.Main, block = TabSelectBlock(value, activity))
            }

            2.toByte() -> {
                val enabled = it as Boolean
                val viewModel = activity.viewModel
                if (!enabled) {
                    val showCount = viewModel.prefs.getInt("DiscountCustomLocationDialog.promotion.showCount", 0)
                    // Only a false value reaches this point. Counts 0, 1 and 2 show the popup and
                    // store the count plus one, so after three showings the stored 3 stops it.
                    if (showCount < 3) {
                        // commit writes synchronously, so the raised count is stored before the
                        // dialog opens.
                        viewModel.prefs.edit().putInt("DiscountCustomLocationDialog.promotion.showCount", showCount + 1).commit()
                        LocationDiscountDialog(activity, MainActivityAction(activity, 18)).show()
                        activity.logAnalyticsEvent(Bundle(), "coupon_location_discount50_popup")
                    }
                }
            }

            3.toByte() -> {
                // A null report is skipped; otherwise it goes to the report screen as a JSON
                // string extra, started for result with request code 9003.
                val todayReport = it as TodayReport?

                todayReport?.let { it2 ->
                    val intent = Intent(activity, TodayReportActivity::class.java)
                    intent.putExtra("todayReport", Gson().toJson(it2))
                    activity.startActivityForResult(intent, 9003)
                }
            }

            4.toByte() -> {
                // Strings not matched below are ignored.
                when (it as String) {
                    "adBlock" -> {
                        (activity.adBlockDialog ?: BuyInappAdblockDialog(
                            activity,
                            AdBlockPurchaseListener(activity)
                        ).apply {
                            // The dialog has an activity of its own: these name the collector's.
                            setOnDismissListener(MainDialogDismissListener(this@MainEventCollector.activity, 0))
                            // Keeping the dialog on the activity lets later adBlock events reuse
                            // this instance; show is then skipped while it is already visible.
                            this@MainEventCollector.activity.adBlockDialog = this
                        }).takeUnless {
                            it.isShowing
                        }?.let {
                            it.show()
                        }
                    }

                    "boost_discount", "boost" -> {
                        // 인벤토리 상태 확인해서 분기하기
                        val currentUser = GlobalApplication.getCurrentUser() ?: return@emit
                        // With no current user the whole emit returns early. A missing boost item,
                        // or a count of zero or less, opens the purchase dialog, discounted only
                        // for boost_discount; otherwise the owned item is shown.
                        if (currentUser.getBoostItem() == null || currentUser.boostItem.count <= 0) {
                            (activity.diamondDialog
                                ?: BuyInappBoostDialog(activity, it == "boost_discount").apply {
                                    // The dialog has an activity of its own: these name the collector's.
                                    onProductSelected = BoostPurchaseListener(this@MainEventCollector.activity)
                                    setOnDismissListener(MainDialogDismissListener(this@MainEventCollector.activity, 1))
                                    // The purchase dialog is kept in diamondDialog, so later boost
                                    // events reuse it with the discount flag it was built with.
                                    this@MainEventCollector.activity.diamondDialog = this
                                })
                                .takeUnless { it.isShowing }
                                ?.let { it.show() }
                        } else {
                            // The null check above is what makes this !! hold.
                            BoostItemDialog(activity, currentUser.getBoostItem()!!).also {
                                it.onPurchase = MainClickListener(activity, 0)
                            }.show()
                        }

                    }
                }
            }

            5.toByte() -> {
                val purchaseType = it as String
                // Any purchase type other than boost is ignored.
                if (purchaseType == "boost") {
                    activity.viewModel.updateBoostCount(0)
                    ActivityDialog(activity).show()
                }
            }

            6.toByte() -> {
                val statisticsItem = it as StatisticsItem
                // A new result dialog is built when none is stored or the stored one is hidden;
                // while one is visible, the new item is dropped.
                if (activity.boostResultDialog?.isShowing != true) {
                    activity.boostResultDialog = BoostResultDialog(
                        activity, statisticsItem
                    ).apply {
                        onStartProfileClickListener = MainClickListener(this@MainEventCollector.activity, 4)
                        setOnDismissListener(MainDialogDismissListener(this@MainEventCollector.activity, 4))
                        show()
                    }
                }
            }

            else -> {
                // Every kind outside 0 to 6 lands here and expects a NoticeState.
                when (val state = it as NoticeState) {
                    is MainNoticeChecked -> {
                        // 메인 공지화면 진입
                        try {
                            // Failures here, from starting the notice screen or from the in-app
                            // messaging lookup, are caught and dropped, so they do not propagate
                            // out of emit.
                            if (state.shouldShow) {
                                activity.startActivityForResult(
                                    Intent(activity, MainNoticeActivity::class.java),
                                    9001
                                )
                            } else {
                                // When the notice screen is not shown, an in-app messaging trigger
                                // fires instead, using its Korean variant when the device language
                                // is ko.
                                val trigger = if (DeviceInfo.language() == "ko") {
                                    "app_main_notice_popup_ko"
                                } else {
                                    "app_main_notice_popup"
                                }
                                (FirebaseApp.getInstance().get(FirebaseInAppMessaging::class.java) as FirebaseInAppMessaging).triggerEvent(trigger)
                            }
                        } catch (ignore: Throwable) {
                        }
                    }

                    is FetchedState -> {
                        if (state.refresh) {
                            activity.refreshSession()
                        } else {
                            activity.reloadState()
                        }
                    }

                    // ToastState is matched by equality as a single object, not by a type check.
                    ToastState -> {
                        Toast.makeText(activity, R.string.ids_renewal_01263, Toast.LENGTH_SHORT)
                            .show()

                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

}
