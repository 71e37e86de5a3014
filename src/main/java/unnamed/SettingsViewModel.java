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

import kotlin.LazyKt__LazyJVMKt;
import kotlin.Result;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Registers itself with three global handlers when built and unregisters in onCleared, so the
 * badge follows lounge, chat and visitor changes.
 */
public final class SettingsViewModel extends ViewModel implements LoungeHandler.OnLoungeChangedListener, ChatHandler.OnChatRoomsChangedListener, VisitorHandler.OnVisitorChangedListener {
    public long lastRefreshTime;
    public Job pendingJob;
    public final SavedStateHandle savedState;

    public final LazyValue prefsLazy;

    public final LiveDataHolder badgeState;

    public final ObservableState badgeFlow;
    public final Awaitable2 tabEvents;
    public final StateFlowRef tabEventsFlow;
    public final Awaitable2 chatEvents;
    public final StateFlowRef chatEventsFlow;
    public final Awaitable2 visitorEvents;
    public final StateFlowRef visitorEventsFlow;

    public final MutableResult<FindMatchingCount> throttle;
    public final Awaitable2 loungeEvents;
    public final StateFlowRef loungeEventsFlow;
    public final Awaitable2 noticeEvents;
    public final StateFlowRef noticeEventsFlow;
    public final Awaitable2 dialogEvents;
    public final StateFlowRef dialogEventsFlow;
    public final Awaitable2 pushEvents;
    public final StateFlowRef pushEventsFlow;
    public final Awaitable2 refreshEvents;
    public final StateFlowRef refreshEventsFlow;
    public final Awaitable2 errorEvents;
    public final StateFlowRef errorEventsFlow;

    public SettingsViewModel(@NotNull SavedStateHandle pendingStore) {
        pendingStore.getClass();
        this.savedState = pendingStore;
        // Preferences are created lazily on first getPrefs call.
        this.prefsLazy = LazyKt__LazyJVMKt.lazy(new LazyInitializer2(this));
        this.badgeState = MessageBuilder4.createState(new BadgeUiState(false, false, false));
        this.badgeFlow = FlowConverter.asReadOnly(this.badgeState);
        // Every event channel is exposed read-only through a paired StateFlowRef; the ViewModel
        // keeps the writable end.
        Awaitable2 a = CoroutineUtils2.createChannel(0, 7, null);
        this.tabEvents = a;
        this.tabEventsFlow = new StateFlowRef(a);
        Awaitable2 a2 = CoroutineUtils2.createChannel(0, 7, null);
        this.chatEvents = a2;
        this.chatEventsFlow = new StateFlowRef(a2);
        Awaitable2 a3 = CoroutineUtils2.createChannel(0, 7, null);
        this.visitorEvents = a3;
        this.visitorEventsFlow = new StateFlowRef(a3);
        this.throttle = new MutableResult();
        Awaitable2 a4 = CoroutineUtils2.createChannel(0, 7, null);
        this.loungeEvents = a4;
        this.loungeEventsFlow = new StateFlowRef(a4);
        Awaitable2 a5 = CoroutineUtils2.createChannel(0, 7, null);
        this.noticeEvents = a5;
        this.noticeEventsFlow = new StateFlowRef(a5);
        Awaitable2 a6 = CoroutineUtils2.createChannel(0, 7, null);
        this.dialogEvents = a6;
        this.dialogEventsFlow = new StateFlowRef(a6);
        Awaitable2 a7 = CoroutineUtils2.createChannel(0, 7, null);
        this.pushEvents = a7;
        this.pushEventsFlow = new StateFlowRef(a7);
        Awaitable2 a8 = CoroutineUtils2.createChannel(0, 7, null);
        this.refreshEvents = a8;
        this.refreshEventsFlow = new StateFlowRef(a8);
        Awaitable2 a9 = CoroutineUtils2.createChannel(0, 7, null);
        this.errorEvents = a9;
        this.errorEventsFlow = new StateFlowRef(a9);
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
     * Starts an explore query only when none is done or running and GPS use is allowed.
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

    public final void showToast(String str) {
        CoroutineLauncher.launch(NavigationHelper.scopeOf(this), null, null, new ResumableLambda(this, str, null, (byte) 24), 3);
    }

    /**
     * Returns true at most once per day, and only when the user has no valid item boost, the
     * remote config enables the offer and the current Seoul hour equals kst_hour.
     */
    public final boolean shouldShowPeakBoost() {
        Object obj;
        boolean z;
        try {
            Result.Companion companion = Result.Companion;
            User user = GlobalApplication.getCurrentUser();
            Date isItemBoostValidDate = user != null ? user.isItemBoostValidDate() : null;
            // Any exception, such as malformed config JSON or a missing key, is caught below and
            // yields false.
            z = false;
            if (isItemBoostValidDate == null) {
                GlobalApplication companion2 = GlobalApplication.instance;
                companion2.getClass();
                String f = companion2.getRemoteConfig().getString("peak_time_boost_offer");
                JSONObject jSONObject = new JSONObject(f);
                if (jSONObject.getBoolean("enabled")) {
                    // Field 11 is Calendar.HOUR_OF_DAY, 0 to 23; with kst_hour 21 the offer
                    // matches from 21:00 to 21:59 Seoul time.
                    Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
                    if (instance.get(11) == jSONObject.getInt("kst_hour")) {
                        // Offer at most once per day
                        long j = getPrefs().getLong("peack_time_boost_offer", 0);
                        if (j == 0 || !DateUtils.isToday(j)) {
                            // Writes synchronously before returning true so a second call that day
                            // sees the timestamp.
                            getPrefs().edit().putLong("peack_time_boost_offer", System.currentTimeMillis()).commit();
                            z = true;
                        }
                    }
                }
            }
            obj = Boolean.valueOf(z);
        } catch (Throwable th) {
            Result.Companion companion3 = Result.Companion;
            obj = new Result.Failure(th);
        }
        // Logs the failure and falls back to false.
        Throwable d = Result.d(obj);
        if (d != null) {
            d.printStackTrace();
            obj = Boolean.FALSE;
        }
        return ((Boolean) obj).booleanValue();
    }

    public final ObscuredSharedPreferences getPrefs() {
        return (ObscuredSharedPreferences) this.prefsLazy.getValue();
    }

    /**
     * Badge is on when lounge, unread chat and new-visitor counts sum above zero.
     */
    public final void updateBadgeCount() {
        LiveDataHolder liveDataHolder;
        Object value;
        GlobalApplication companion = GlobalApplication.instance;
        companion.getClass();
        int oneCount = companion.loungeHandler.getOneCount();
        GlobalApplication companion2 = GlobalApplication.instance;
        companion2.getClass();
        int unreadCount = companion2.chatHandler.getUnreadCount() + oneCount;
        GlobalApplication companion3 = GlobalApplication.instance;
        companion3.getClass();
        // Visitor badge adds at most one.
        int i2 = companion3.visitorHandler.isShowNewBadge() ? 1 : 0;
        int i3 = unreadCount + i2;
        boolean z = false;
        // Compare-and-set loop retries if another thread changed the state between read and write,
        // keeping the other two fields intact.
        do {
            liveDataHolder = this.badgeState;
            value = liveDataHolder.getValue();
            BadgeUiState badgeUiState = (BadgeUiState) value;
            if (i3 > 0) {
                z = true;
            }
        } while (!liveDataHolder.compareAndSet(value, BadgeUiState.copy((BadgeUiState) value, z, false, false, 6)));
    }

    public final void handleEvent(ViewEvent event) {
        CoroutineLauncher.launch(NavigationHelper.scopeOf(this), null, null, new ResumableLambda(this, event, null, (byte) 25), 3);
    }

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
     * Stored in the saved state so the pending tab survives process recreation.
     */
    public final void savePendingTab(int tabIndex, int subTab) {
        this.savedState.set("pending_tab_index", Integer.valueOf(tabIndex));
        this.savedState.set("pending_sub_tab_index", Integer.valueOf(subTab));
    }

    public final void selectTab(int tabIndex) {
        CoroutineLauncher.launch(NavigationHelper.scopeOf(this), null, null, new TabSelectAction(this, tabIndex, null), 3);
    }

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
