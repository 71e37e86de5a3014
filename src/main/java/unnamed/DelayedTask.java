package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.vungle.ads.internal.AnalyticsClient;

import java.util.ArrayList;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase10Impl;
import org.webrtc.EglBase14Impl;

public final class DelayedTask implements Runnable {
    public final byte mode;

    public DelayedTask(final int n, final ConnectionHost publicServerBrowser, final String essidList) {
        this.mode = 22;
    }

    public DelayedTask(final TaskSource source) {
        this.mode = 7;
    }

    public DelayedTask(final byte mode) {
        this.mode = mode;
    }

    private final void onStart() {
    }

    private final void onStop() {
    }

    private final void onPause() {
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                if (ErrorReporter4.failedObjects.contains(AnrReporter.class)) {
                    return;
                }
                try {
                    final Object systemService = com.facebook.w.a().getSystemService("activity");
                    AnrReporter.reportAnr((ActivityManager) systemService);
                } catch (final Exception ignored) {} catch (final Throwable t) {
                    ErrorReporter4.handleError(AnrReporter.class, t);
                }
                return;
            }
            case 1: {
                TokenRefresher.refreshIfNeeded();
                return;
            }
            case 2: {
                SessionTracker info = null;
                if (SessionStore.currentSession == null) {
                    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(com.facebook.w.a());
                    final long startTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L);
                    final long endTime = preferences.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L);
                    final String sessionId = preferences.getString("com.facebook.appevents.SessionInfo.sessionId",
                            (String) null);
                    if (startTime != 0L && endTime != 0L && sessionId != null) {
                        info = new SessionTracker(startTime, endTime);
                        info.interruptionCount = preferences.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                        final SharedPreferences sourcePreferences = PreferenceManager.getDefaultSharedPreferences(com.facebook.w.a());
                        SourceApplicationInfo sourceApplicationInfo;
                        if (sourcePreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            final String callingPackage = sourcePreferences.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                                    (String) null);
                            final boolean openedByAppLink = sourcePreferences.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                                    false);
                            sourceApplicationInfo = new SourceApplicationInfo(callingPackage, openedByAppLink);
                        }
                        else {
                            sourceApplicationInfo = null;
                        }
                        info.sourceApplicationInfo = sourceApplicationInfo;
                        info.lastEventTime = System.currentTimeMillis();
                        info.sessionId = UUID.fromString(sessionId);
                    }
                    SessionStore.currentSession = info;
                }
                return;
            }
            case 3: {
                final int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            }
            case 4: {
                AnalyticsClient.a();
                return;
            }
            case 5: {
                final ObjectVector views = AutofillView.instances;
                synchronized (views) {
                    final int sdkInt = Build.VERSION.SDK_INT;
                    final Object[] items = views.items;
                    final int size = views.size;
                    if (sdkInt < 30) {
                        for (int i = 0; i < size; ++i) {
                            final AutofillView element = (AutofillView) items[i];
                            final boolean showLayoutBounds = element.getShowLayoutBounds();
                            final Class propertiesClass = AutofillView.propertiesClass;
                            element.setShowLayoutBounds(ByteArrays.isLayoutBoundsShown());
                            if (showLayoutBounds != element.getShowLayoutBounds()) {
                                element.post(new OwnerRunnable(element, (byte) 2));
                            }
                        }
                    }
                    else {
                        for (int i = 0; i < size; ++i) {
                            final AutofillView element = (AutofillView) items[i];
                            element.post(new OwnerRunnable(element, (byte) 3));
                        }
                    }
                    final Unit unit = Unit.INSTANCE;
                }
                return;
            }
            case 6:
            case 7: {
                break;
            }
            case 8: {
                EglBase10Impl.EglConnection.a();
                break;
            }
            case 9: {
                EglBase14Impl.EglConnection.b();
                return;
            }
            case 10: {
                final Context context = com.facebook.w.a();
                ArrayList purchases = PurchaseHistoryReader.getPurchases(context, PurchaseLogger.billingService);
                if (purchases.isEmpty()) {
                    ArrayList history = null;
                    final Object billingService = PurchaseLogger.billingService;
                    if (!ErrorReporter4.failedObjects.contains(PurchaseHistoryReader.class)) {
                        try {
                            final ArrayList empty = new ArrayList<>();
                            if (billingService != null) {
                                final PurchaseHistoryReader reader = PurchaseHistoryReader.INSTANCE;
                                final Class serviceClass = reader.loadClass(context, "com.android.vending.billing.IInAppBillingService");
                                if (serviceClass != null && reader.findMethod(serviceClass, "getPurchaseHistory") != null) {
                                    history = reader.filterPurchases(reader.getPurchaseHistory(context, billingService));
                                }
                                else {
                                    history = empty;
                                }
                            }
                            else {
                                history = empty;
                            }
                        }
                        catch (final Throwable t) {
                            ErrorReporter4.handleError(PurchaseHistoryReader.class, t);
                        }
                    }
                    purchases = history;
                }
                PurchaseLogger.logPurchases(context, purchases, false);
                return;
            }
            case 11: {
                final Context context = com.facebook.w.a();
                PurchaseLogger.logPurchases(context, PurchaseHistoryReader.getPurchases(context, PurchaseLogger.billingService), false);
                final Object billingService = PurchaseLogger.billingService;
                ArrayList subscriptions = null;
                if (!ErrorReporter4.failedObjects.contains(PurchaseHistoryReader.class)) {
                    try {
                        final PurchaseHistoryReader reader = PurchaseHistoryReader.INSTANCE;
                        subscriptions = reader.filterPurchases(reader.queryPurchases(context, "subs", billingService));
                    }
                    catch (final Throwable t) {
                        ErrorReporter4.handleError(PurchaseHistoryReader.class, t);
                    }
                }
                PurchaseLogger.logPurchases(context, subscriptions, true);
                return;
            }
            case 12: {
                final Set failedObjects = ErrorReporter4.failedObjects;
                if (failedObjects.contains(WebViewBridge.class)) {
                    return;
                }
                try {
                    final AttributionIds attributionIds = com.facebook.internal.i.a(com.facebook.w.a());
                    if (attributionIds != null) {
                        if (attributionIds.limitTracking) {
                            return;
                        }
                    }
                    final WebViewBridge instance = WebViewBridge.INSTANCE;
                    if (!failedObjects.contains(instance)) {
                        try {
                            final com.facebook.internal.z settings = com.facebook.internal.c0.k(com.facebook.w.b(), false);
                            if (settings != null) {
                                final String rules = settings.j;
                                if (rules != null) {
                                    try {
                                        RuleStore.rules().clear();
                                        PaintStyle.load(new JSONObject(rules));
                                    }
                                    catch (final JSONException ignored) {}
                                }
                            }
                        }
                        catch (final Throwable t) {
                            ErrorReporter4.handleError(instance, t);
                        }
                    }
                    WebViewBridge.initialized = true;
                    return;
                }
                catch (final Throwable t) {
                    ErrorReporter4.handleError(WebViewBridge.class, t);
                    return;
                }
            }
            case 13: {
                final ModelManager manager = ModelManager.INSTANCE;
                final Set failedObjects = ErrorReporter4.failedObjects;
                if (failedObjects.contains(ModelManager.class)) {
                    return;
                }
                try {
                    final SharedPreferences sharedPreferences = com.facebook.w.a().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                    final String storedModels = sharedPreferences.getString("models", (String) null);
                    JSONObject jsonObject;
                    if (storedModels != null && storedModels.length() != 0) {
                        jsonObject = new JSONObject(storedModels);
                    }
                    else {
                        jsonObject = new JSONObject();
                    }
                    final long requestTimestamp = sharedPreferences.getLong("model_request_timestamp", 0L);
                    cache: {
                        if (com.facebook.internal.v.b(com.facebook.internal.s.ModelRequest)
                                && jsonObject.length() != 0 && !failedObjects.contains(manager) && requestTimestamp != 0L) {
                            try {
                                // stored models are reused for three days
                                if (System.currentTimeMillis() - requestTimestamp < 259200000L) {
                                    break cache;
                                }
                            }
                            catch (final Throwable t) {
                                ErrorReporter4.handleError(manager, t);
                            }
                        }
                        jsonObject = manager.fetchModels();
                        if (jsonObject == null) {
                            return;
                        }
                        sharedPreferences.edit().putString("models", jsonObject.toString())
                                .putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                    }
                    manager.addModels(jsonObject);
                    manager.enableFeatures();
                }
                catch (final Exception ignored) {}
                catch (final Throwable t) {
                    ErrorReporter4.handleError(ModelManager.class, t);
                }
                return;
            }
            case 14: {
                if (ErrorReporter4.failedObjects.contains(ModelManager.class)) {
                    return;
                }
                try {
                    FeatureInitializer.start();
                    return;
                }
                catch (final Throwable t) {
                    ErrorReporter4.handleError(ModelManager.class, t);
                    return;
                }
            }
            case 15: {
                final Set failedObjects = ErrorReporter4.failedObjects;
                if (failedObjects.contains(ModelManager.class)) {
                    return;
                }
                try {
                    if (failedObjects.contains(MultiRoleHelper.class)) {
                        return;
                    }
                    try {
                        MultiRoleHelper.enabled = true;
                        MultiRoleHelper.debugEnabled = com.facebook.internal.x.b("FBSDKFeatureIntegritySample",
                                com.facebook.w.b(), false);
                        return;
                    }
                    catch (final Throwable t) {
                        ErrorReporter4.handleError(MultiRoleHelper.class, t);
                        return;
                    }
                }
                catch (final Throwable t) {
                    ErrorReporter4.handleError(ModelManager.class, t);
                    return;
                }
            }
            case 16: {
                if (ErrorReporter4.failedObjects.contains(FeatureInitializer.class)) {
                    return;
                }
                try {
                    final AtomicBoolean started = FeatureInitializer.started;
                    if (!started.get()) {
                        started.set(true);
                        FeatureInitializer.INSTANCE.initialize();
                    }
                    return;
                }
                catch (final Throwable t) {
                    ErrorReporter4.handleError(FeatureInitializer.class, t);
                    return;
                }
            }
            case 17: {
                try {
                    new RegulationsRequest().send();
                }
                catch (final Exception e) {
                    AppLog.error("Failed to send regulations request: " + e.getMessage());
                }
                return;
            }
            case 18: {
                if (ChatClient.isInitialized(null) && ChatClient.isLoggedIn(null) && ChatClient.connected) {
                    final long lastActiveTime = ChatClient.lastActiveTime;
                    final FieldCodecJ codec = new FieldCodecJ((byte) 25);
                    if (ApiConfig.notificationsSocket == null) {
                        String spliced;
                        if (lastActiveTime > 0L) {
                            spliced = ReportHelper.concatLong(lastActiveTime, "/users/ws/notifications?timestamp=");
                        }
                        else {
                            spliced = "/users/ws/notifications";
                        }
                        final NotificationsSocketListener webSocketListener = new NotificationsSocketListener(codec);
                        final MediaType jsonMediaType = TalkPlusHttp.JSON_MEDIA_TYPE;
                        final Request.Builder builder = new Request.Builder();
                        builder.url(TalkPlusHttp.WS_BASE_URL + spliced);
                        ApiConfig.notificationsSocket = TalkPlusHttp.HTTP_CLIENT.newWebSocket(builder.build(), webSocketListener);
                    }
                }
                return;
            }
            case 19: {
                try {
                    AppLog.info("Enabling WebView debugging");
                    WebView.setWebContentsDebuggingEnabled(true);
                }
                catch (final Throwable t) {
                    AppLog.error("Failed to enable WebView debugging: " + t.getMessage());
                }
                return;
            }
            case 20: {
                com.mbridge.msdk.config.component.common.util.d.d();
                return;
            }
            case 21: {
                com.applovin.impl.t7.c();
                return;
            }
            default: {
                return;
            }
        }
    }
}
