/*
 * Backs the main screen with a badge state and a set of one-shot event channels, and listens to
 * the app-wide lounge, chat and visitor handlers. The constructor registers this instance with all
 * three handlers and onCleared unregisters it, so the two must stay paired. Each handler callback
 * recomputes the badge from the handlers' counts. UI requests such as a toast, a tab choice or a
 * MainEvent return at once and launch a coroutine that runs an action object built with this
 * ViewModel. Separately, it decides at most once per local day whether to offer a peak-time boost,
 * driven by a remote config JSON entry.
 */
package unnamed;

import android.text.format.DateUtils;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.model.FindMatchingCount;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.util.ChatHandler;
import com.quaranex.meeff.util.ExploreHandler;
import com.quaranex.meeff.util.LoungeHandler;
import com.quaranex.meeff.util.ObscuredSharedPreferences;
import com.quaranex.meeff.util.VisitorHandler;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class SettingsViewModel extends ViewModel implements LoungeHandler.OnLoungeChangedListener, ChatHandler.OnChatRoomsChangedListener, VisitorHandler.OnVisitorChangedListener {
    public long lastRefreshTime;
    public Job pendingJob;
    /**
     * Holds the pending tab and sub-tab indexes under fixed keys so they survive process
     * recreation.
     */
    public final SavedStateHandle savedState;

    /**
     * LazyInitializer2 builds the preferences on the first getPrefs call, and later calls reuse
     * that same object.
     */
    public final Lazy prefsLazy;

    /**
     * Starts with all three flags false; updateBadgeCount only ever changes the first flag and
     * copies the other two through.
     */
    public final MutableStateFlow<BadgeUiState> badgeState;

    /**
     * Read-only view of badgeState for collectors; writes go through badgeState.
     */
    public final StateFlow<BadgeUiState> badgeFlow;
    public final Channel tabEvents;
    public final Flow tabEventsFlow;
    public final Channel chatEvents;
    public final Flow chatEventsFlow;
    public final Channel visitorEvents;
    public final Flow visitorEventsFlow;

    public final MutableResult<FindMatchingCount> throttle;
    public final Channel loungeEvents;
    public final Flow loungeEventsFlow;
    public final Channel noticeEvents;
    public final Flow noticeEventsFlow;
    public final Channel dialogEvents;
    public final Flow dialogEventsFlow;
    public final Channel pushEvents;
    public final Flow pushEventsFlow;
    public final Channel refreshEvents;
    public final Flow refreshEventsFlow;
    public final Channel errorEvents;
    public final Flow errorEventsFlow;

    public SettingsViewModel(@NotNull SavedStateHandle pendingStore) {
        pendingStore.getClass();
        this.savedState = pendingStore;
        this.prefsLazy = LazyKt.lazy(new LazyInitializer2(this));
        this.badgeState = StateFlowKt.MutableStateFlow(new BadgeUiState(false, false, false));
        this.badgeFlow = FlowKt.asStateFlow(this.badgeState);
        // Every event channel is exposed read-only through a paired flow; the ViewModel
        // keeps the writable end.
        Channel a = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        // Capacity 0 with SUSPEND makes each channel a rendezvous: a send suspends until a
        // collector takes the event, so no event is buffered while nobody collects.
        this.tabEvents = a;
        // receiveAsFlow hands each event to only one collector, even when several collectors are
        // active.
        this.tabEventsFlow = FlowKt.receiveAsFlow(a);
        Channel a2 = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.chatEvents = a2;
        this.chatEventsFlow = FlowKt.receiveAsFlow(a2);
        Channel a3 = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.visitorEvents = a3;
        this.visitorEventsFlow = FlowKt.receiveAsFlow(a3);
        this.throttle = new MutableResult();
        Channel a4 = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.loungeEvents = a4;
        this.loungeEventsFlow = FlowKt.receiveAsFlow(a4);
        Channel a5 = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.noticeEvents = a5;
        this.noticeEventsFlow = FlowKt.receiveAsFlow(a5);
        Channel a6 = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.dialogEvents = a6;
        this.dialogEventsFlow = FlowKt.receiveAsFlow(a6);
        Channel a7 = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.pushEvents = a7;
        this.pushEventsFlow = FlowKt.receiveAsFlow(a7);
        Channel a8 = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.refreshEvents = a8;
        this.refreshEventsFlow = FlowKt.receiveAsFlow(a8);
        Channel a9 = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.errorEvents = a9;
        this.errorEventsFlow = FlowKt.receiveAsFlow(a9);
        // Registration needs GlobalApplication.instance to be set already, because getClass throws
        // on null; from here until onCleared the handlers can call back into this instance.
        GlobalApplication companion = GlobalApplication.instance;
        companion.getClass();
        companion.loungeHandler.registerLoungeChangedListener(this);
        GlobalApplication companion2 = GlobalApplication.instance;
        companion2.getClass();
        companion2.chatHandler.registerChatRoomsChangedListener(this);
        GlobalApplication companion3 = GlobalApplication.instance;
        companion3.getClass();
        companion3.visitorHandler.registerVisitorChangedListener(this);
    }

    /**
     * Starts an explore query only when none has finished and none is running, and the location
     * handler reports that GPS is usable; otherwise it does nothing. Being static, it touches only
     * the app-wide handlers.
     */
    public static void exploreIfAllowed() {
        GlobalApplication companion = GlobalApplication.instance;
        companion.getClass();
        ExploreHandler exploreHandler = companion.exploreHandler;
        if (!exploreHandler.isExplored() && !exploreHandler.isExploring()) {
            GlobalApplication companion2 = GlobalApplication.instance;
            companion2.getClass();
            if (companion2.locationHandler.canUseGps()) {
                exploreHandler.queryExplore();
            }
        }
    }

    /**
     * Runs PushEventAction with the message in a coroutine launched in the scope
     * NavigationHelper.scopeOf gives for this ViewModel, so the call returns before the message is
     * handled.
     */
    public final void showToast(String str) {
        CoroutineLauncher.launch(NavigationHelper.scopeOf(this), null, null, new PushEventAction(this, str), 3);
    }

    /**
     * Returns true only when three things hold: the user has no valid item boost date, the remote
     * offer JSON has enabled set to true, and the current Seoul hour equals kst_hour. It also
     * returns false if an offer was already stamped today. On a true result it stores the current
     * time first. Any exception, such as malformed JSON or a missing key, is printed and yields
     * false.
     */
    public final boolean shouldShowPeakBoost() {
        Object result;
        boolean showOffer;
        try {
            Result.Companion companion = Result.Companion;
            User user = GlobalApplication.getCurrentUser();
            // A null current user is treated the same as a user without a boost date, so the offer
            // check goes ahead.
            Date isItemBoostValidDate = user != null ? user.isItemBoostValidDate() : null;
            showOffer = false;
            if (isItemBoostValidDate == null) {
                GlobalApplication companion2 = GlobalApplication.instance;
                companion2.getClass();
                String offerConfig = companion2.getRemoteConfig().getString("peak_time_boost_offer");
                JSONObject offer = new JSONObject(offerConfig);
                if (offer.getBoolean("enabled")) {
                    // The hour of day runs 0 to 23; with kst_hour 21 the offer matches from 21:00
                    // to 21:59 Seoul time.
                    Calendar seoulTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
                    if (seoulTime.get(Calendar.HOUR_OF_DAY) == offer.getInt("kst_hour")) {
                        // Offer at most once per day
                        long lastOfferTime = getPrefs().getLong("peack_time_boost_offer", 0);
                        // A stored value of 0 means no offer has been recorded yet. isToday
                        // compares the stamp with the device's local day, while the hour check
                        // above uses Seoul time.
                        if (lastOfferTime == 0 || !DateUtils.isToday(lastOfferTime)) {
                            // commit writes synchronously, so the stamp is stored before true is
                            // returned. For example, with kst_hour 21, a first call at 21:05
                            // returns true, and a second call at 21:40 finds today's stamp and
                            // returns false.
                            getPrefs().edit().putLong("peack_time_boost_offer", System.currentTimeMillis()).commit();
                            showOffer = true;
                        }
                    }
                }
            }
            result = Boolean.valueOf(showOffer);
        } catch (Throwable th) {
            Result.Companion companion3 = Result.Companion;
            result = new Result.Failure(th);
        }
        // Unwraps the Result by hand: a Failure is printed and replaced with false, so the cast
        // below always receives a Boolean.
        Throwable failure = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (failure != null) {
            failure.printStackTrace();
            result = Boolean.FALSE;
        }
        return ((Boolean) result).booleanValue();
    }

    /**
     * The first call runs the lazy initializer; the cast assumes that it yields
     * ObscuredSharedPreferences.
     */
    public final ObscuredSharedPreferences getPrefs() {
        return (ObscuredSharedPreferences) this.prefsLazy.getValue();
    }

    /**
     * Adds the lounge one-count, the unread chat count and 1 when the visitor new badge is
     * showing, then sets the first flag when the total is positive. For example, 0 + 2 + 0 = 2
     * sets it to true, while 0 + 0 + 0 sets it to false.
     */
    public final void updateBadgeCount() {
        MutableStateFlow<BadgeUiState> stateFlow;
        BadgeUiState value;
        GlobalApplication companion = GlobalApplication.instance;
        companion.getClass();
        int oneCount = companion.loungeHandler.getOneCount();
        GlobalApplication companion2 = GlobalApplication.instance;
        companion2.getClass();
        int unreadCount = companion2.chatHandler.getUnreadCount() + oneCount;
        GlobalApplication companion3 = GlobalApplication.instance;
        companion3.getClass();
        int visitorBadge = companion3.visitorHandler.isShowNewBadge() ? 1 : 0;
        int badgeTotal = unreadCount + visitorBadge;
        boolean showBadge = false;
        // Compare-and-set retry loop: if another thread changes the state between the read and the
        // write, the loop reads the state again and retries, so the other two flags always come
        // from the latest value.
        do {
            stateFlow = this.badgeState;
            value = stateFlow.getValue();
            if (badgeTotal > 0) {
                showBadge = true;
            }
        } while (!stateFlow.compareAndSet(value, value.copy(showBadge, value.getShowTodayBadge(), value.getBadge3())));
    }

    /**
     * Runs MainEventAction with the event in a launched coroutine, so the event is handled after
     * this call returns.
     */
    public final void handleEvent(MainEvent event) {
        CoroutineLauncher.launch(NavigationHelper.scopeOf(this), null, null, new MainEventAction(this, event), 3);
    }

    /**
     * All three change callbacks only recompute the badge, because its total draws on every one of
     * the handlers.
     */
    @Override
    public void onLoungeChanged() {
        updateBadgeCount();
    }

    @Override
    public void onChatRoomsChanged() {
        updateBadgeCount();
    }

    @Override
    public void onVisitorChanged() {
        updateBadgeCount();
    }

    /**
     * Each index is stored under its own key, and each call overwrites the previously saved pair.
     */
    public final void savePendingTab(int tabIndex, int subTab) {
        this.savedState.set("pending_tab_index", Integer.valueOf(tabIndex));
        this.savedState.set("pending_sub_tab_index", Integer.valueOf(subTab));
    }

    /**
     * Runs TabSelectAction for the index in a launched coroutine, so the selection takes effect
     * after this call returns.
     */
    public final void selectTab(int tabIndex) {
        CoroutineLauncher.launch(NavigationHelper.scopeOf(this), null, null, new TabSelectAction(this, tabIndex, null), 3);
    }

    /** The boost count the main screen holds; MainEventCollector's kind 5 sets it to 0 after a boost purchase. */
    public final MutableStateFlow<Integer> boostCount = StateFlowKt.MutableStateFlow(0);

    /** Asks the main screen for the store purchase of a boost product (MainEventCollector: BoostPurchaseEvent). */
    public final void startPurchase(String item) {
        handleEvent(new BoostPurchaseEvent(item));
    }

    /**
     * StateFlow skips values equal to the current one, so setting the same count again does not
     * notify collectors.
     */
    public final void updateBoostCount(int count) {
        this.boostCount.setValue(count);
    }

    /** Asks MainActivity to open the named dialog ("adBlock", "boost" ...): it collects these with MainEventCollector's kind 4. */
    public final void open(String name) {
        // Uses the same PushEventAction path as showToast, so a dialog name and a toast message
        // travel the same way.
        CoroutineLauncher.launch(NavigationHelper.scopeOf(this), null, null, new PushEventAction(this, name), 3);
    }

    /**
     * Unregisters from all three handlers before the base cleanup, so the handlers stop holding
     * and calling this cleared instance.
     */
    @Override
    public void onCleared() {
        GlobalApplication companion = GlobalApplication.instance;
        companion.getClass();
        companion.loungeHandler.unregisterLoungeChangedListener(this);
        GlobalApplication companion2 = GlobalApplication.instance;
        companion2.getClass();
        companion2.chatHandler.unregisterChatRoomsChangedListener(this);
        GlobalApplication companion3 = GlobalApplication.instance;
        companion3.getClass();
        companion3.visitorHandler.unregisterVisitorChangedListener(this);
        super.onCleared();
    }
}
