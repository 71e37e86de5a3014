package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Map;
import java.util.UUID;

public final class SdkInitTask extends Task4 {

	public final SdkCore core;

	public final ISAdQualityConfig config;

	public final String fallbackKey;

	public final Application application;

	public final Activity activity;

	public final String appKey;

	public SdkInitTask(final SdkCore core, final ISAdQualityConfig config, final String appKey, final String fallbackKey, final Application application, final Activity activity) {
		super();
		this.core = core;
		this.config = config;
		this.appKey = appKey;
		this.fallbackKey = fallbackKey;
		this.application = application;
		this.activity = activity;
	}

	@Override
	public final void initialize() {
		try {
			String userId = this.config.getUserId();
			SdkCore coreCopy = this.core;
			ISAdQualityLogLevel logLevel = this.config.getLogLevel();
			synchronized (coreCopy) {
				coreCopy.logLevel = logLevel;
			}
			synchronized (this.core) {}
			boolean isEmpty;
			isEmpty = TextUtils.isEmpty(this.appKey);
			if (!isEmpty) {
				final String string = StringFog.decrypt("", "");
				DebugLog.log(string, string, StringFog.decrypt("", "") + this.appKey, true);
			} else {
				final String string = StringFog.decrypt("", "");
				DebugLog.log(string, string, StringFog.decrypt("", "") + this.fallbackKey, true);
			}
			final ContextRegistry registry = ContextRegistry.getInstance(this.application.getApplicationContext());
			synchronized (registry) {
				registry.enabled = true;
			}
			coreCopy = this.core;
			final boolean testMode = this.config.isTestMode();
			synchronized (coreCopy) {
				coreCopy.testMode = testMode;
			}
			if (this.config.isTestMode()) {
				DebugLog.warn(StringFog.decrypt("", ""), StringFog.decrypt("", ""));
			}
			// Probes for an optional class; its absence is ignored
			try {
				Class.forName(StringFog.decrypt("", ""));
			} catch (Throwable ignored) {}

			if (this.activity != null) {
				final String holderTag = ContextHolder.tag;
				synchronized (ContextHolder.class) {
					ContextHolder.init(this.activity.getApplicationContext());
				}
			} else {
				final String holderTag = ContextHolder.tag;
				if (this.application != null) {
					ContextHolder.init(this.application.getApplicationContext());
				}
			}

			if (!isEmpty) {
				SdkCore.getParams(this.core).appKey = this.appKey;
			} else {
				SdkCore.getParams(this.core).fallbackKey = this.fallbackKey;
			}
			SdkCore.getParams(this.core).initSource = this.config.getInitializationSource();
			SdkCore.getParams(this.core).coppa = this.config.getCoppa();
			SdkCore.getParams(this.core).deviceIdType = this.config.getDeviceIdType();

			if (this.config.getMetaData() != null) {
				InitParams copy = SdkCore.getParams(this.core);
				final Map<String, String> metaData = this.config.getMetaData();
				copy.metaData.clear();
				if (metaData != null) {
					copy.metaData.putAll(metaData);
				}
				if (this.config.getMetaData().containsKey(StringFog.decrypt("", ""))) {
					SdkCore.getParams(this.core).metaValue = this.config.getMetaData().get(StringFog.decrypt("", ""));
				}
			}

			final Context applicationContext = this.application.getApplicationContext();
			this.core.context = applicationContext;
			Telemetry.instance.init(applicationContext, !isEmpty ? this.appKey : this.fallbackKey);
			this.core.deviceInfo = new DeviceInfo(applicationContext);
			SdkCore coreCopy2 = this.core;
			String storageKey = coreCopy2.settings.storageKey;
			String storePassword = new String(new char[] { 'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R' });
			coreCopy2.secureStore = new SecureStore(applicationContext, storageKey, storePassword);
			Worker worker = WorkerPool.get();
			SdkCore workerCore = this.core;
			worker.start(applicationContext, workerCore.deviceInfo, workerCore.settings, new WorkerCallback(this, (byte) 13), SdkCore.getCallback(workerCore));
			coreCopy2 = this.core;
			SdkCore reporterCore = this.core;
			coreCopy2.reporter = new EventReporter(applicationContext, reporterCore.deviceInfo, reporterCore.settings.reportKey);
			final String installId = InstallIdHelper.getInstallId(applicationContext);
			Worker worker2 = WorkerPool.get();
			final InstallIdTask idTask = new InstallIdTask(this, installId);
			final Handler handler = worker2.handler;
			if (handler != null) {
				handler.post(new WorkerRunnable(worker2, idTask));
			}
			worker2 = WorkerPool.get();
			final StartupTask startupTask = new StartupTask(this, (byte) 1);
			final Handler handler2 = worker2.handler;
			if (handler2 != null) {
				handler2.post(new WorkerTask(worker2, startupTask));
			}
			SdkCore.registerContext(this.core, applicationContext);
			coreCopy2 = this.core;
			final InitParams params = SdkCore.getParams(this.core);
			final SdkSettings settings = this.core.settings;
			final boolean hasActivity = this.activity != null;
			final SessionCallback sessionCallback = new SessionCallback(this, (byte) 8);
			coreCopy2.sessionManager = new SessionManager(applicationContext, params, settings, hasActivity, installId, sessionCallback);
			if (!this.config.isUserIdSet()) {
				SdkCore.getParams(this.core).generatedUserId = true;
				final Context sessionContext = this.core.sessionManager.context;
				final String storeName = SessionManager.storeName;
				final String keySeed = SessionManager.keySeed;
				final Context appContext = sessionContext.getApplicationContext();
				final PrefsStore prefsStore = new PrefsStore(appContext, storeName);
				final Object cipherLock = IdCipher.lock;
				final byte[] keyBytes = DpUtils.keyBytes;
				final String packageName = appContext.getPackageName();
				final String deviceId = DeviceIdHelper.getDeviceId(appContext);
				final IdCipher idCipher = new IdCipher(packageName, deviceId, keySeed, keyBytes);
				final String userIdKey = SessionManager.userIdKey;
				try {
					userId = prefsStore.getString(userIdKey);
					if (userId != null && !TextUtils.isEmpty(userId)) {
						try {
							userId = idCipher.decrypt(userId);
						} catch (CryptoException ex) {
							userId = "";
						}
					}
				} catch (Throwable t) {
					userId = null;
				}
				// No stored id could be read, so a new one is generated and stored encrypted
				if (TextUtils.isEmpty(userId)) {
					userId = UUID.randomUUID().toString();
					try {
						prefsStore.putString(userIdKey, idCipher.encrypt(userId));
					} catch (Throwable t2) {}
				}
			}
			final SdkCore flagCore = this.core;
			final boolean callbackEnabled;
			synchronized (flagCore) {
				callbackEnabled = flagCore.callbackEnabled;
			}
			if (callbackEnabled) {
				this.core.sessionManager.registerCallback(new CallbackHandler(this));
			}
			this.core.sessionManager.registerListener(new SessionListener(this));
			final ArgumentParser argumentParser = new ArgumentParser(this, (byte) 17);
			final ParserHolder parserHolder = new ParserHolder(argumentParser);
			coreCopy2 = this.core;
			final SdkCore controllerCore = this.core;
			final EventReporter reporter = controllerCore.reporter;
			final SessionManager sessionManager = controllerCore.sessionManager;
			final ControllerListener controllerListener = new ControllerListener(this);
			coreCopy2.controller = new ListenerHolder2(reporter, sessionManager, installId, parserHolder, controllerListener);
			coreCopy2 = this.core;
			final ListenerHolder2 controller = coreCopy2.controller;
			final MapEntryParser addEventListener = new MapEntryParser(this, (byte) 17);
			controller.dispatcher.listener = addEventListener;
			final ListenerHolder2 controller2 = this.core.controller;
			coreCopy2.controllerProxy = new ControllerProxy(controller2);
			coreCopy2 = this.core;
			coreCopy2.sessionRunner = new SessionRunner(coreCopy2.sessionManager, (byte) 13);
			DebugLog.info(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.core.settings.versionName);
			coreCopy2 = this.core;
			Context context;
			if (this.activity != null) {
				context = this.activity;
			} else {
				context = applicationContext;
			}
			coreCopy2.start(context, userId, true, false, true);
			try {
				final StateReceiver receiver = new StateReceiver((byte) 6);
				final String action = StringFog.decrypt("", "");
				applicationContext.registerReceiver(receiver, new IntentFilter(action), null, BackgroundThread.handler);
			} catch (Throwable t) {
				final String tag = SdkCore.TAG;
				DebugLog.error(tag, tag, StringFog.decrypt("", ""), t, null, true);
			}
			SdkCore.startReporting(this.core);
			SdkCore.completeInit(this.core);
		} catch (Throwable t) {
			final String message = StringFog.decrypt("", "");
			ErrorLogger2.report(StringFog.decrypt("", ""), message, t, true, false, true);
			final InitCallback initCallback = this.core.initCallback;
			final ISAdQualityInitError initError = ISAdQualityInitError.EXCEPTION_ON_INIT;
			initCallback.onInitFailed(initCallback.listener, initError, message);
		}
	}
}
