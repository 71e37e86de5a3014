/*
 * One adapter object answers many unrelated callback interfaces, and each callback casts the
 * stored target to the one type it works on and forwards the call to it. The kind byte picks the
 * branch in the methods that serve several uses (b, d, onApplyWindowInsets, onConfigureTab,
 * onPaidEvent), and the other methods ignore it. In each of those methods an else branch takes
 * every kind the method does not name. A target of the wrong type for the callback that runs fails
 * with ClassCastException at the cast. The object keeps no state of its own besides target and
 * kind.
 */
package unnamed

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talralin.ads.common.OnPaidEventListener
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.MainActivity
import com.quaranex.meeff.activity.PhoneAuthWebActivity
import com.quaranex.meeff.activity.RubyExpirationActivity
import com.quaranex.meeff.activity.TodayBiddingActivity
import com.quaranex.meeff.util.apprtc.PeerConnectionManager
import java.util.concurrent.Executor
import kotlin.collections.CollectionsKt
import org.webrtc.StatsReport

/**
 * Neither target nor kind is checked when the object is built, so the caller must pair each target
 * with the callback that will run and, where it matters, the right kind.
 */
class MultiListener(
    val target: Any,
    val kind: Byte,
) : OnPaidEventListener, my6, ra5, org.webrtc.StatsObserver, dv6,
            mz, dj4, aka, z94, mp2, vfa,
            bs7,
            tf1, com.tapjoy.TJTaskHandler<Any?>, m7a, ega {

            /**
             * Both the first argument and the content description are read from delegate.d when
             * the callback fires, so they describe the same object at that moment.
             */
            override fun a() {
                val delegate = target as w5a
                bj5.v0(delegate.d, delegate.i, delegate.d.getContentDescription())
            }
            /**
             * The result of ro is cast to fe6, so a function that returns any other type throws
             * ClassCastException here rather than at the caller.
             */
            override fun apply(o: Any?): fe6 =
                (target as ro).invoke(o) as fe6
            override fun b(hm: hm8) {
                when (kind) {
                    // Kind 14 stores the current value of hm into sm8.a and overwrites any earlier
                    // value. Every other kind registers the subscriber below.
                    14.toByte() -> {
                        (target as sm8).a = hm.get()
                    }
                    else -> {
                        val subscriber = target as j52
                        val state = ((hm.get() as s34) as ry8).b("firebase").k
                        (state.e as MutableSet<Any?>).add(subscriber)
                        val task = (state.b as yv1).b()
                        // The success callback runs on the state's own executor rather than on the
                        // caller's thread, and it receives the state, the task and the subscriber.
                        task.addOnSuccessListener(
                            state.d as Executor,
                            cx0(state, task, subscriber, 15),
                        )
                        // The message is built and logged only when the Crashlytics tag is enabled
                        // at DEBUG level.
                        if (android.util.Log.isLoggable("FirebaseCrashlytics", android.util.Log.DEBUG))
                            android.util.Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
                    }
                }
            }
            /**
             * The method returns 1 only when candidate.b equals format.l or ny6.b(format), and
             * candidate.c(format, false) also holds. For example, if b matches l but c returns
             * false, the result is 0.
             */
            override fun c(o: Any): Int {
                val format = target as oe4
                val candidate = o as cy6
                return when {
                    candidate.b != format.l && candidate.b != ny6.b(format) -> 0
                    !candidate.c(format, false) -> 0
                    else -> 1
                }
            }
            override fun d() {
                when (kind) {
                    // Kind 17 stops the refresh spinner before it reloads, while the other branch
                    // reloads first and then stops the spinner. Both branches call load(true).
                    17.toByte() -> {
                        val activity = target as RubyExpirationActivity
                        (activity.viewBinding_.refreshLayout as SwipeRefreshLayout).isRefreshing = false
                        activity.viewModel_.load(true)
                    }
                    else -> {
                        val activity = target as TodayBiddingActivity
                        activity.viewModel.load(true)
                        activity.binding.refreshLayout.setRefreshing(false)
                    }
                }
            }
            override fun e(dialog: ev6, action: ev2) {
                val activity = target as PhoneAuthWebActivity
                // If refreshSession throws, logout is skipped. An IllegalStateException from
                // either call is reported with the activity tag and goes no further, while any
                // other exception still escapes.
                try {
                    activity.refreshSession()
                    GlobalApplication.instance.authHandler.logout(activity, n88(activity, 0))
                } catch (e: IllegalStateException) {
                    ErrorReporter.report(e, activity.tag)
                }
            }
            override fun execute(): Any? {
                val store = (target as o1d).i as ka9
                val database = store.h()
                // Both statements run in one transaction. If either one throws,
                // setTransactionSuccessful is never reached, and endTransaction in the finally
                // block rolls both back.
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The timestamp is written into the SQL text itself instead of being bound as
                    // a parameter, so each call compiles a new statement.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=${store.b.time}").execute()
                    database.setTransactionSuccessful()
                    return null
                } finally {
                    database.endTransaction()
                }
            }
            /**
             * The incoming listener is wrapped in a new adapter of kind 12 and stored in tj8.a,
             * which replaces any earlier wrapper. Kind 12 takes the else branch of every method
             * that checks kind.
             */
            override fun f(listener: l84) {
                ((target as cj2).b as tj8).a = MultiListener(listener, 12)
            }
            override fun g(item: sa5) {
                val owner = target as i47
                // Only the increment of c is guarded by the lock on owner.a. The call to owner.g
                // that follows runs outside it.
                synchronized(owner.a) {
                    owner.c++
                }
                owner.g(item)
            }
            fun updateFlows() {
                val observer = target as Function2<*, *, *>
                // Holding gz9.c makes the read of gz9.h and the write back to it one step, so two
                // calls of this method cannot interleave.
                synchronized(gz9.c) {
                    gz9.h = CollectionsKt.Q(observer, gz9.h)
                }
            }
            fun iterateMatches(splitter: bg5, sequence: CharSequence): Iterator<*> =
                y2a(splitter, sequence, target as ce1)
            fun sendPayload(bytes: ByteArray) {
                (target as bh5).r(
                    o80(bytes, fg8.DEFAULT, null),
                    n2a(28),
                )
            }
            override fun onApplyWindowInsets(
                view: View,
                windowInsets: gxb,
            ): gxb {
                when (kind) {
                    19.toByte() -> {
                        val dialog = target as ProfileDialog
                        val bars = windowInsets.a.i(527)
                        dialog.binding.contentLayout.setPadding(0, 0, 0, bars.d)
                        return windowInsets
                    }
                    else -> {
                        val holder = target as fha
                        val items = holder.b
                        val a = windowInsets.a
                        val current = ei5.b(a.i(519), a.i(64))
                        val ignoringVisibility = ei5.b(a.j(519), a.j(64))
                        // Items are notified only when either computed value differs from the one
                        // stored in the holder. Repeated identical insets therefore cause no
                        // calls, and the stored pair is updated before the loop.
                        if (current != holder.c || ignoringVisibility != holder.d) {
                            holder.c = current
                            holder.d = ignoringVisibility
                            // notify the registered items from last to first
                            var i = items.size
                            // The post-decrement visits indices from size−1 down to 0: with 3
                            // items it visits 2, 1 and 0, and with none it visits nothing. Each
                            // item gets both values before item.c() runs, so that call sees the
                            // new pair.
                            while (i-- > 0) {
                                val item = items[i] as al8
                                item.c = current
                                item.d = ignoringVisibility
                                item.c()
                            }
                        }
                        return windowInsets
                    }
                }
            }
            override fun onComplete(o: Any?) {
                val owner = target as ela
                // The string is stored in the static field before the task is posted, so the task
                // can read it when it runs on owner.h. A null or non-String result throws at the
                // cast.
                dja.g = o as String
                owner.h.execute(dla(owner, 1))
            }
            override fun onConfigureTab(tab: xja, position: Int) {
                // Kinds 9 and 10 both use ProfileEditDialog, taking interest and question
                // categories respectively, and any other kind uses InterestEditDialog. In every
                // branch the tab position indexes categoryKey, so a position past its end throws.
                when (kind) {
                    9.toByte() -> {
                        val dialog = target as ProfileEditDialog
                        val interestData = dialog.interestData
                        tab.b(interestData.getCategoryTitle(
                            interestData.categoryKey[position] as String))
                    }
                    10.toByte() -> {
                        val dialog = target as ProfileEditDialog
                        val questionData = dialog.questionData
                        tab.b(questionData.getCategoryTitle(
                            questionData.categoryKey[position] as String))
                    }
                    else -> {
                        val dialog = target as InterestEditDialog
                        val interestData = dialog.interestData
                        tab.b(interestData.getCategoryTitle(
                            interestData.categoryKey[position] as String))
                    }
                }
            }
            override fun onPaidEvent(d: Double) {
                when (kind) {
                    0.toByte() -> {
                        val activity = target as MainActivity
                        com.quaranex.meeff.util.Logg.d("adx-meeff", "onPaidEvent : $d")
                        // The reported amount is the callback value divided by 1000; for example,
                        // d = 2500 is reported as 2.5 USD. The same figure goes to AppsFlyer and
                        // to the Firebase ad_impression event.
                        val revenue = d / 1000
                        com.appsflyer.AppsFlyerLib.getInstance().logAdRevenue(
                            com.appsflyer.share.AFAdRevenueData("adx_sdk",
                                com.appsflyer.share.MediationNetwork.CUSTOM_MEDIATION, "USD", revenue),
                            mapOf("ad_unit" to "iaa_adx_interstitial"),
                        )
                        val instance = com.google.firebase.analytics.FirebaseAnalytics.getInstance(activity)
                        val bundle = android.os.Bundle()
                        bundle.putString("ad_platform", "adx_sdk")
                        bundle.putString("ad_format", "iaa_adx_interstitial")
                        bundle.putDouble("value", revenue)
                        bundle.putString("currency", "USD")
                        instance.logEvent("ad_impression", bundle)
                    }
                    else -> {
                        val loader = target as BannerAdLoader
                        com.quaranex.meeff.util.Logg.d("adx-meeff", "onPaidEvent : $d")
                        val revenue = d / 1000
                        com.appsflyer.AppsFlyerLib.getInstance().logAdRevenue(
                            com.appsflyer.share.AFAdRevenueData("adx_sdk",
                                com.appsflyer.share.MediationNetwork.CUSTOM_MEDIATION, "USD", revenue),
                            mapOf("ad_unit" to "iaa_adx_banner"),
                        )
                        val instance = com.google.firebase.analytics.FirebaseAnalytics.getInstance(loader.context)
                        val bundle = android.os.Bundle()
                        bundle.putString("ad_platform", "adx_sdk")
                        bundle.putString("ad_format", "iaa_adx_banner")
                        bundle.putDouble("value", revenue)
                        bundle.putString("currency", "USD")
                        instance.logEvent("ad_impression", bundle)
                    }
                }
            }
            /**
             * This works like apply, but the cast is to mg8.
             */
            override fun transform(o: Any?): Any? =
                (target as qx6).invoke(o) as mg8
            /**
             * The stats array is passed on unchanged to the peer connection event handler.
             */
            override fun onComplete(reports: Array<StatsReport>) {
                (target as PeerConnectionManager.PeerConnectionEvents).onPeerConnectionStatsReady(reports)
            }
        }
