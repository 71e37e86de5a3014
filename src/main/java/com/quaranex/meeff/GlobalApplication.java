/*
 * Sets up process-wide services when the app starts. It configures Firebase Remote Config with a
 * fetch interval and XML defaults and triggers a fetch-and-activate. It then builds the handler
 * objects other screens read, exposes itself through a static instance, creates notification
 * channels, starts three background startup tasks and initializes the chat client. Finally it
 * registers for activity and process lifecycle events. Process start and stop flip inForeground,
 * cancel or start a background timer, resume the startup handler, and open or close a fresh Play
 * Billing connection; activity callbacks only log, apart from onActivityStarted recording the
 * current activity.
 */
package com.quaranex.meeff;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.util.AnswerQueueHandler;
import com.quaranex.meeff.util.AuthHandler;
import com.quaranex.meeff.util.ChatHandler;
import com.quaranex.meeff.util.DataHandler;
import com.quaranex.meeff.util.ExploreHandler;
import com.quaranex.meeff.util.IabVerifyReceiptHandler;
import com.quaranex.meeff.util.LocaleHandler;
import com.quaranex.meeff.util.LocationHandler;
import com.quaranex.meeff.util.Logg;
import com.quaranex.meeff.util.LoungeHandler;
import com.quaranex.meeff.util.NotificationHandler;
import com.quaranex.meeff.util.SignalingHandler;
import com.quaranex.meeff.util.VisitorHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.ImmediateExecutor;
import unnamed.DefaultsContainer;
import androidx.lifecycle.LifecycleOwner;
import unnamed.StartupHandler;
import unnamed.RemoteConfigCompleteListener;
import unnamed.DeviceUtils;
import androidx.lifecycle.Lifecycle;
import unnamed.NamedExecutor;
import unnamed.HashUtils;
import unnamed.ErrorHelper;
import unnamed.ConfigCallable;
import unnamed.StartupTask;
import unnamed.RemoteConfig;
import unnamed.NotificationChannelHelper;
import unnamed.BillingUpdateListener;
import unnamed.BackgroundTimer;
import unnamed.DefaultsAppliedContinuation;
import unnamed.RemoteConfigRegistry;
import unnamed.TalkPlusLifecycleObserver;
import unnamed.BillingSetupListener;
import unnamed.FirebaseApp;
import unnamed.TalkPlusHttp;
import androidx.lifecycle.LifecycleEventObserver;
import unnamed.FetchSettings;
import unnamed.ChatClient;
import unnamed.RestClient;
import unnamed.ErrorReporter5;
import androidx.lifecycle.ProcessLifecycleOwner;
import unnamed.ApiConfig;
import unnamed.DefaultsContainerBuilder;

public class GlobalApplication extends Application implements LifecycleEventObserver, Application.ActivityLifecycleCallbacks {

    public long startTimeMillis = 0;
    public int activityCount = 0;

    /**
     * Assigned in onCreate, after the remote config setup and before the handlers are built. It is
     * null before that.
     */
    public static GlobalApplication instance;

    public static GlobalApplication getInstance() {
        return instance;
    }

    // Local clock minus the server's, as the splash screen measured it at init.
    public long serverTimeDiff;

    public RemoteConfig remoteConfig;

    /**
     * Each call starts another fetch-and-activate and returns without waiting for it, so values
     * read right away come from the last activated config. It returns null if onCreate has not yet
     * set the field.
     */
    public final RemoteConfig getRemoteConfig() {
        if (remoteConfig != null) {
            remoteConfig.fetchAndActivate();
        }
        return remoteConfig;
    }

    public int maxRetries = 1;
    public int retryDelay = 1;

    public AuthHandler authHandler;
    public DataHandler dataHandler;
    public ExploreHandler exploreHandler;
    public LoungeHandler loungeHandler;
    public ChatHandler chatHandler;
    public VisitorHandler visitorHandler;
    public AnswerQueueHandler answerQueueHandler;
    public NotificationHandler notificationHandler;
    public LocaleHandler localeHandler;
    public LocationHandler locationHandler;
    public SignalingHandler signalingHandler;
    public IabVerifyReceiptHandler iabVerifyReceiptHandler;
    public StartupHandler startupHandler;

    /**
     * Set true in onAppStart and false in onAppStop, and read by isAppActive.
     */
    public boolean inForeground;
    /**
     * Created on the first background transition and reused: started on each stop and cancelled on
     * each start.
     */
    public BackgroundTimer backgroundTimer;

    // The older screens read the handlers through getters.
    public AuthHandler getAuthHandler() { return authHandler; }
    public DataHandler getDataHandler() { return dataHandler; }
    public ExploreHandler getExploreHandler() { return exploreHandler; }
    public LoungeHandler getLoungeHandler() { return loungeHandler; }
    public ChatHandler getChatHandler() { return chatHandler; }
    public NotificationHandler getNotificationHandler() { return notificationHandler; }
    public LocaleHandler getLocaleHandler() { return localeHandler; }
    public IabVerifyReceiptHandler getIabVerifyReceiptHandler() { return iabVerifyReceiptHandler; }
    public BillingClient getBillingClient() { return billingClient; }
    public boolean isAppActive() { return inForeground; }

    public boolean debugEnabled = false;
    /**
     * Replaced with a newly built client on every onAppStart.
     */
    public BillingClient billingClient;

    /**
     * Any exception from the lookup, including a null instance or a dataHandler not yet assigned,
     * is recorded and turned into a null return.
     */
    public static User getCurrentUser() {
        try {
            return instance.dataHandler.getMe();
        } catch (Exception e) {
            ErrorReporter5.getInstance().recordException(e);
            return null;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Must come first, because the remote config registry is looked up from the initialized
        // Firebase instance just below.
        FirebaseApp.initializeApp(this);
        ErrorReporter5.getInstance().log("Application initRemoteConfig");

        RemoteConfigRegistry firebaseRemoteConfig = (RemoteConfigRegistry) FirebaseApp.getInstance().get(RemoteConfigRegistry.class);
        RemoteConfig config = firebaseRemoteConfig.get("firebase");
        remoteConfig = config;

        // Fetches are limited to one per 7200 seconds, which is two hours.
        FetchSettings settingsBuilder = new FetchSettings((byte) 1);
        // The same non-negative check applies if the interval is ever made variable; a negative
        // value would end in an IllegalArgumentException.
        if (7200L >= 0L) {
            settingsBuilder.minimumFetchIntervalSeconds = 7200L;
        } else {
            ErrorHelper.throwIllegalArgumentException(HashUtils.format(7200L, "Minimum interval between fetches has to be a non-negative number. ",
                    " is an invalid argument"));
        }
        // Only the timeout and interval are copied into a new settings object. That object is
        // applied asynchronously on the config's own executor.
        FetchSettings settings = new FetchSettings();
        settings.fetchTimeoutSeconds = settingsBuilder.fetchTimeoutSeconds;
        settings.minimumFetchIntervalSeconds = settingsBuilder.minimumFetchIntervalSeconds;
        Tasks.call(config.executor, new ConfigCallable(config, settings, (byte) 4));

        // load the default values from res/xml/remote_config_defaults
        RemoteConfig activeConfig = remoteConfig;
        Context configContext = activeConfig.context;
        // Collects key-to-value pairs from the XML. A repeated key keeps its last value.
        HashMap<String, String> defaults = new HashMap<>();
        parseDefaults: {
            Exception error;
            try {
                Resources resources = configContext.getResources();
                // Without resources the parse is abandoned and an empty map goes on to be applied.
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                    break parseDefaults;
                }
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // 1 = end of document, 2 = start tag, 3 = end tag, 4 = text
                for (; eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        if (xml.getName().equals("entry")) {
                            // An entry missing either tag is logged and dropped, and it does not
                            // carry over into the next entry.
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        int hashCode = tagName.hashCode();
                        // The hash comparison is only a quick pre-check; equals decides. Text
                        // under any other tag falls through to the warning.
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                value = xml.getText();
                                continue;
                            }
                        } else if (tagName.equals("key")) {
                            key = xml.getText();
                            continue;
                        }
                        Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                    }
                }
                // The normal exit skips the error log below.
                break parseDefaults;
            } catch (XmlPullParserException e) {
                error = e;
            } catch (IOException e) {
                error = e;
            }
            // Reached only when the parser threw. Pairs read before the error stay in the map and
            // are still applied.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", error);
        }
        applyDefaults: {
            DefaultsContainer container;
            try {
                DefaultsContainerBuilder builder = DefaultsContainer.newBuilder();
                builder.configs = new JSONObject(defaults);
                container = builder.build();
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
                break applyDefaults;
            }
            // The defaults are stored asynchronously, and the continuation runs on whichever
            // thread finishes the store.
            activeConfig.defaultsClient.putDefaults(container).onSuccessTask(ImmediateExecutor.INSTANCE, new DefaultsAppliedContinuation());
        }

        // This runs alongside the settings and defaults tasks above; nothing here waits for them
        // first.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigCompleteListener());

        // Set before any handler is built, so handler code can already reach getInstance(), though
        // getCurrentUser returns null until dataHandler is assigned.
        instance = this;

        authHandler = new AuthHandler();
        locationHandler = new LocationHandler(getApplicationContext());
        dataHandler = new DataHandler(this);
        exploreHandler = new ExploreHandler();
        loungeHandler = new LoungeHandler();
        chatHandler = new ChatHandler();
        visitorHandler = new VisitorHandler();
        answerQueueHandler = new AnswerQueueHandler();
        localeHandler = new LocaleHandler(this);
        notificationHandler = new NotificationHandler();
        signalingHandler = new SignalingHandler();
        iabVerifyReceiptHandler = new IabVerifyReceiptHandler();

        // instance is this object, since it was just assigned above.
        startupHandler = new StartupHandler(instance);

        // RestClient reads the auth handler from a static field, so it shares this same object.
        RestClient.authHandler = authHandler;

        // A failure here is recorded and startup carries on without the channels.
        try{
            NotificationManager notiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels only exist from API 26 onward; on older versions this block is skipped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannelHelper.ensureAvailable();
                NotificationChannel messageChannel = new NotificationChannel("MEEFF v3", "MEEFF v3", NotificationManager.IMPORTANCE_HIGH);
                messageChannel.setDescription("MEEFF Notification");
                messageChannel.enableLights(true);
                messageChannel.setLightColor(Color.RED);
                messageChannel.enableVibration(true);
                // Milliseconds alternating off and on: wait 100, vibrate 200, wait 300.
                messageChannel.setVibrationPattern(new long[]{100, 200, 300});
                notiManager.createNotificationChannel(messageChannel);

                NotificationChannelHelper.ensureAvailable();
                // The call channel uses high importance but no lights and no launcher badge.
                NotificationChannel callingChannel = new NotificationChannel("FaceTalk", "FaceTalk Notification", NotificationManager.IMPORTANCE_HIGH);
                callingChannel.enableLights(false);
                callingChannel.setLightColor(Color.RED);
                callingChannel.setShowBadge(false);
                notiManager.createNotificationChannel(callingChannel);
            }
        }catch (Exception e) {
            ErrorReporter5.getInstance().recordException(e);
        }

        // Each task gets its own executor and thread name. The byte picks which startup job runs,
        // and the three finish in no fixed order.
        NamedExecutor executor = new NamedExecutor();
        executor.threadName = "adx-task";
        executor.execute(new StartupTask(this, (byte)1));

        executor = new NamedExecutor();
        executor.threadName = "tapjoy-task";
        executor.execute(new StartupTask(this, (byte)0));

        executor = new NamedExecutor();
        executor.threadName = "appsflyer-task";
        executor.execute(new StartupTask(this, (byte)2));

        // TalkPlus chat SDK initialization
        Context applicationContext = getApplicationContext();
        Context previousContext = ChatClient.context;
        // The chat client is configured only when an application context is available.
        if (applicationContext != null) {
            Log.d("TalkPlus", "init - appId : YOUR_TALKPLUS_APP_ID, version : 0.5.4");
            ChatClient.context = applicationContext.getApplicationContext();
            ChatClient.currentUser = null;
            // A device UUID is generated only when none is stored yet, so an existing one survives
            // restarts.
            if (TextUtils.isEmpty(DeviceUtils.getDeviceUuid(applicationContext))) {
                String uuid = UUID.randomUUID().toString();
                // The lock on DeviceUtils.class keeps concurrent writers from interleaving the
                // migration and the UUID write.
                synchronized (DeviceUtils.class) {
                    try {
                        Context context = applicationContext.createDeviceProtectedStorageContext();
                        // A one-time move of the default preferences into device-protected
                        // storage, guarded by a flag that goes from "N" to "Y". commit writes
                        // synchronously, so the flag is on disk before the UUID is written.
                        if (PreferenceManager.getDefaultSharedPreferences(context)
                                .getString("moveSharedPreferencesFrom", "N").equals("N")) {
                            context.moveSharedPreferencesFrom(applicationContext,
                                    PreferenceManager.getDefaultSharedPreferencesName(applicationContext));
                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context)
                                    .edit();
                            editor.putString("moveSharedPreferencesFrom", "Y");
                            editor.commit();
                        }
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        editor.putString("TPKeyDeviceUUID", uuid);
                        editor.commit();
                    } catch (Exception e) {}
                }
            }
            Gson gson = ApiConfig.gson;
            // The app id, an empty auth token and the initialized flag are set before the
            // lifecycle observer is attached.
            TalkPlusHttp.appId = "YOUR_TALKPLUS_APP_ID";
            TalkPlusHttp.authToken = null;
            ChatClient.initialized = true;
            ProcessLifecycleOwner.get().getLifecycle().addObserver(new TalkPlusLifecycleObserver());
        }

        // This object observes both per-activity callbacks and process-wide start and stop, which
        // arrive through onStateChanged.
        this.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Holds the most recently started activity; only onActivityStarted assigns it here.
     */
    public Activity currentActivity;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        try {
            String str = activity.getClass().getSimpleName();
            Log.d("GlobalApplication", "onActivityCreated : " + str);
            ErrorReporter5.getInstance().log("onActivityCreated : " + str);
        } catch (Exception e) {
            ErrorReporter5.getInstance().recordException(e);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Assigned before the try block, so a logging failure cannot leave it unset.
        currentActivity = activity;

        try {
            String str = activity.getClass().getSimpleName();
            Log.d("GlobalApplication", "onActivityStarted : " + str);
            ErrorReporter5.getInstance().log("onActivityStarted : " + str);
        } catch (Exception e) {
            ErrorReporter5.getInstance().recordException(e);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            String str = activity.getClass().getSimpleName();
            Log.d("GlobalApplication", "onActivityResumed : " + str);
            ErrorReporter5.getInstance().log("onActivityResumed : " + str);
        } catch (Exception e) {
            ErrorReporter5.getInstance().recordException(e);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        try {
            String str = activity.getClass().getSimpleName();
            Log.d("GlobalApplication", "onActivityPaused : " + str);
            ErrorReporter5.getInstance().log("onActivityPaused : " + str);
        } catch (Exception e) {
            ErrorReporter5.getInstance().recordException(e);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        try {
            String str = activity.getClass().getSimpleName();
            Log.d("GlobalApplication", "onActivityStopped : " + str);
            ErrorReporter5.getInstance().log("onActivityStopped : " + str);
        } catch (Exception e) {
            ErrorReporter5.getInstance().recordException(e);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        try {
            String str = activity.getClass().getSimpleName();
            Log.d("GlobalApplication", "onActivitySaveInstanceState : " + str);
            ErrorReporter5.getInstance().log("onActivitySaveInstanceState : " + str);
        } catch (Exception e) {
            ErrorReporter5.getInstance().recordException(e);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        try {
            String str = activity.getClass().getSimpleName();
            Log.d("GlobalApplication", "onActivityDestroyed : " + str);
            ErrorReporter5.getInstance().log("onActivityDestroyed : " + str);
        } catch (Exception e) {
            ErrorReporter5.getInstance().recordException(e);
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycle, Lifecycle.Event event) {
        try {
            if (event == Lifecycle.Event.ON_START) {
                onAppStart();
            } else if (event == Lifecycle.Event.ON_STOP) {
                onAppStop();
            }
            ErrorReporter5.getInstance().log("onStateChanged : " + event);
        } catch (Exception e) {
            ErrorReporter5.getInstance().recordException(e);
        }
    }

    public final void onAppStart() {
        Logg.d("[!!!!]", "Application ON_START");
        ErrorReporter5.getInstance().log("Application ON_START");
        inForeground = true;

        try {
            // The timer is cancelled before the startup handler resumes, so a countdown begun on
            // the last stop does not run on after the app returns.
            if (backgroundTimer != null) {
                backgroundTimer.cancel();
            }
            if (startupHandler != null) {
                startupHandler.resume();
            }
        } catch (Exception e) {
            ErrorReporter5.getInstance().recordException(e);
        }

        PurchasesUpdatedListener purchasesUpdatedListener = new BillingUpdateListener(this);
        // A new client is built on each foreground entry and replaces the one from the previous
        // session.
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // The connection starts only when the client is not already ready, and the listener
        // receives the setup result.
        if (billingClient != null && !billingClient.isReady()) {
            Logg.d(GlobalApplication.class.getSimpleName(), "BillingClient start connection > getConnectionState : " + billingClient.getConnectionState());
            ErrorReporter5.getInstance().log("BillingClient start connection > getConnectionState : " + billingClient.getConnectionState());
            billingClient.startConnection(new BillingSetupListener(this));
        }
    }

    public final void onAppStop() {
        Logg.d("[!!!!]", "Application ON_STOP");
        ErrorReporter5.getInstance().log("Application ON_STOP");
        inForeground = false;

        try {
            // The timer is built once, the first time the app goes to the background, and
            // restarted on every later stop.
            if (backgroundTimer == null) {
                backgroundTimer = new BackgroundTimer(this);
            }
            backgroundTimer.start();
        } catch (Exception e) {
            ErrorReporter5.getInstance().recordException(e);
        }

        if (billingClient != null) {
            Logg.d(GlobalApplication.class.getSimpleName(), "BillingClient end connection > getConnectionState : " + billingClient.getConnectionState());
            ErrorReporter5.getInstance().log("BillingClient end connection > getConnectionState : " + billingClient.getConnectionState());
            int connectionState = billingClient.getConnectionState();
            // Only a connecting or connected client is ended; a client in any other state is left
            // as it is.
            if (connectionState == BillingClient.ConnectionState.CONNECTING
                    || connectionState == BillingClient.ConnectionState.CONNECTED) {
                billingClient.endConnection();
            }
        }

        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Clears the notification with id 7724 whenever the app goes to the background.
            notificationManager.cancel(7724);
        } catch (Exception e) {
            ErrorReporter5.getInstance().recordException(e);
        }

    }

}
