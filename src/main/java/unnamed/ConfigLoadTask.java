/*
 * Completion and failure handlers for one config load. On completion it builds or reuses the
 * source's settings, stores them on the cache holder, creates an ErrorContext for each ad type not
 * marked disabled and, if the flags allow, registers those contexts with the tracker. It then
 * walks each context's operations, installing an interceptor, posting impression, event or click
 * setup tasks through MainHandler, or setting a domain-list tag, and queues result collection and
 * dispatch tasks per context before posting a success notice. On error it sets a value in the
 * config's state JSON to false, posts a failure notice and logs the failure.
 */
package unnamed;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigLoadTask extends Task4 {

	/**
	 * Supplies the cache holder, listener holder and id that both callbacks read.
	 */
	public final ConfigLoader loader;

	public ConfigLoadTask(ConfigLoader loader) {
		this.loader = loader;
	}

	@Override
    public final void onComplete() {

        // Settings are parsed on first use from the object under SETTINGS_KEY in the source JSON
        // and cached on the source, so a later completion reuses the same SettingsConfig.
        ConfigSource initializer = loader.cacheHolder.config;
        SettingsConfig config = initializer.cachedSettings;

        if (config == null) {
            config = new SettingsConfig(initializer.json.optJSONObject(ConfigSource.SETTINGS_KEY));
            initializer.cachedSettings = config;
        }

		CacheHolder brandCacheHolder = loader.cacheHolder;
		// The settings are stored under the holder's monitor, the same lock held further down
		// while entries are registered.
		synchronized (brandCacheHolder) {
			brandCacheHolder.settings = config;
		}

        // Published globally only when the holder's flags allow it; otherwise
        // GlobalSettings.current keeps whatever value it had.
        if (brandCacheHolder.flags.shouldPublishGlobally()) {
            GlobalSettings.current = config;
        }

        brandCacheHolder.config.getTracker().track(brandCacheHolder.flags, StringFog.decrypt("", ""));

        // Only ad types not marked disabled get an ErrorContext; disabled types therefore get no
        // operations below.
        for (String str2 : (Set<String>) brandCacheHolder.config.getAdTypes().keySet()) {

            AdTypeConfig type = (AdTypeConfig) brandCacheHolder.config.getAdTypes().get(str2);
            if (!type.disabled) {

                AdTypeHandler adType = brandCacheHolder.resolveAdType(type);
                brandCacheHolder.entries.add(new ErrorContext(brandCacheHolder,
					brandCacheHolder.context,
					brandCacheHolder.flags,
					adType,
					brandCacheHolder.config.getTracker()));
            }
        }

        // Registration runs under the holder's lock over a snapshot of the entries, each keyed by
        // the id of its context's ad type config.
        synchronized (brandCacheHolder) {

            if (brandCacheHolder.flags.shouldRegisterEntries()) {

                for (ErrorContext dVar : brandCacheHolder.snapshotEntries()) {
                    brandCacheHolder.config.getTracker().registry.register(dVar, ((AdTypeConfig) dVar.source.adTypeConfig).id);
                }
            }
        }

        // For each entry, apply its configured operations
		for (ErrorContext eVar2 : brandCacheHolder.snapshotEntries()) {

			ArrayList<Operation> operationList = eVar2.source.operations();

			for (Operation operation : operationList) {
				// The enabled-type list is built from the settings JSON array under adTypesKey and
				// cached on the settings object; values that ISAdQualityAdType.fromInt maps to
				// null are dropped. If the array is missing, the cache stays null, so the parse is
				// tried again for the next operation.
				QualitySettings hVar = AdQualityRegistry.settings();

				ArrayList<ISAdQualityAdType> enabledTypes = hVar.enabledAdTypes;
				if (enabledTypes == null) {

					JSONObject configRoot;
					synchronized (hVar) {
						// Only the read of the JSON reference is locked; the array parse below
						// runs outside the lock.
						configRoot = (JSONObject) hVar.json;
					}

					JSONArray supportedArray = configRoot.optJSONArray(hVar.adTypesKey);

					if (supportedArray != null) {

						enabledTypes = new ArrayList<>();
						for (int e = 0; e < supportedArray.length(); e++) {

							ISAdQualityAdType fromInt = ISAdQualityAdType.fromInt(supportedArray.optInt(e));
							if (fromInt != null) {
								enabledTypes.add(fromInt);
							}
						}
					} else {
						enabledTypes = null;
					}

					hVar.enabledAdTypes = enabledTypes;
				}

				ISAdQualityAdType adType = operation.adType;
				// An operation is applied only when no enabled-type list exists, its ad type is
				// UNKNOWN, or its type is absent from that list; for example, with a list holding
				// only one type, operations of that type are skipped.
				if (enabledTypes == null || adType == ISAdQualityAdType.UNKNOWN || !enabledTypes.contains(adType)) {
					String str4 = operation.name;
					// Dispatches on the hash of the operation name, and the equals checks guard
					// against hash collisions; names that match no case fall to default and
					// nothing happens.
					switch (str4.hashCode()) {
						case -1825565413:
							// An interceptor is created at most once per context, so a second
							// intercept operation is ignored while one exists; the new interceptor
							// is added to the shared registry under that registry's lock.
							if (str4.equals(ErrorContext.OPERATION_INTERCEPT) && eVar2.interceptor == null) {

								ArrayList domainList = eVar2.parseList(operation.values);
								eVar2.interceptor = new DomainInterceptor(eVar2, domainList);
								InterceptorRegistry registry = InterceptorRegistry.getInstance();
								DomainInterceptor interceptor = eVar2.interceptor;
								synchronized (registry) {
									registry.interceptors.add(interceptor);
								}
							}
							break;
						case -1655966961:
							if (str4.equals(ErrorContext.OPERATION_IMPRESSION)) {

								// When the config parses to null, no setup task is posted, but the
								// operation is still marked handled.
								JSONObject configJson = eVar2.parseConfig(operation.config);
								if (configJson != null) {
									String impWfName = operation.impressionWaterfall;
									WaterfallType impAdType = null;
									WaterfallCallback impCallback = null;

									// A named impression waterfall that resolves gets a callback;
									// a name that does not resolve is reported through
									// ErrorReporter, and setup still proceeds with a null
									// callback.
									if (!TextUtils.isEmpty(impWfName)) {

										if (impWfName != null) {
											impAdType = eVar2.source.findAdType(impWfName);
										}

										if (impAdType != null) {
											impCallback = new WaterfallCallback(eVar2, impAdType, impWfName);
										} else {

											String tag = eVar2.logTag();
											StringBuilder pathBuilder = new StringBuilder();

											MessageBuilder4.appendParts("", "", pathBuilder, impWfName);

											ErrorReporter.report(tag, CoroutineRunner.finish(pathBuilder, "", ""), null, null);
										}
									}

									// The two listeners share the context and differ only in their
									// boolean flag; the forwarder receives the true one first.
									ImpressionListener bkhVar = new ImpressionListener(eVar2, false);
									ImpressionListener bkhVar2 = new ImpressionListener(eVar2, true);
									AdDispatcher ixhVar = eVar2.dispatcher;
									ImpressionForwarder eihVar = new ImpressionForwarder(bkhVar2, bkhVar);
									ErrorContextCallback efhVar = new ErrorContextCallback(eVar2, (byte) 4);

									// Setup is queued through MainHandler.post rather than run
									// inline, so it happens after this loop has moved on.
									MainHandler.post(new ImpressionSetupTask(ixhVar, configJson, impCallback, eihVar, efhVar));
								}

								eVar2.markHandled(ErrorContext.OPERATION_IMPRESSION, operation);
								break;
							} else {
								break;
							}
						case -787751952:
							if (str4.equals(ErrorContext.OPERATION_EVENT)) {

								// Event operations follow the impression pattern without a
								// waterfall: a null config skips setup, but the operation is still
								// marked handled.
								JSONObject configJson = eVar2.parseConfig(operation.config);
								if (configJson != null) {

									EventListener tapListener = new EventListener(eVar2, false);
									EventListener impressionListener = new EventListener(eVar2, true);
									AdDispatcher ixhVar = eVar2.dispatcher;
									EventForwarder dihVar = new EventForwarder(impressionListener, tapListener);

									MainHandler.post(new EventSetupTask(ixhVar, configJson, dihVar));
								}
								eVar2.markHandled(ErrorContext.OPERATION_EVENT, operation);
								break;
							} else {
								break;
							}

						case 1144592183:
							if (str4.equals(ErrorContext.OPERATION_DOMAIN_LIST)) {

								// Domain-list operations replace the context's tag with one
								// wrapping a callback over the parsed domains; unlike the other
								// cases they are not marked handled.
								Object defaultTag = Tag.DEFAULT;
								ArrayList domainList = eVar2.parseList(operation.values);
								CallbackAdapter2 domainCallback = new CallbackAdapter2(eVar2, domainList, (byte) 24);
								eVar2.tag = new Tag(domainCallback);

								break;
							} else {
								break;
							}

						case 3619493:
							if (str4.equals(ErrorContext.OPERATION_CLICK)) {

								JSONObject configJson = eVar2.parseConfig(operation.config);
								if (configJson != null) {

									String clkWfName = operation.clickWaterfall;

									ClickListener clkIdOfflineListener = new ClickListener(eVar2, true);
									ClickListener clkIdServerListener = new ClickListener(eVar2, false);
									WaterfallType clkAdType = null;

									// Click setup differs from impression setup: an empty
									// waterfall name still posts setup with a null callback, but a
									// name that does not resolve is only reported, and no click
									// setup is posted.
									if (!TextUtils.isEmpty(clkWfName)) {

										if (clkWfName != null) {
											clkAdType = eVar2.source.findAdType(clkWfName);
										}
										if (clkAdType != null) {
											CallbackAdapter2 clkWaterfallCallback = new CallbackAdapter2(eVar2, clkAdType, (byte) 23);

											AdDispatcher ixhVar = eVar2.dispatcher;
											WebViewEventForwarder webViewEventForwarderVar = new WebViewEventForwarder(clkIdOfflineListener, clkIdServerListener);

											MainHandler.post(new ClickSetupTask(ixhVar, configJson, clkWaterfallCallback, webViewEventForwarderVar));
										} else {
											String tag = eVar2.logTag();
											StringBuilder clicksb = new StringBuilder();
											MessageBuilder4.appendParts("", "", clicksb, clkWfName);
											ErrorReporter.report(tag, CoroutineRunner.finish(clicksb, "", ""), null, null);
										}
									} else {

										AdDispatcher ixhVar = eVar2.dispatcher;
										WebViewEventForwarder eventForwarder = new WebViewEventForwarder(clkIdOfflineListener, clkIdServerListener);

										MainHandler.post(new ClickSetupTask(ixhVar, configJson, null, eventForwarder));
									}
								}
								eVar2.markHandled(ErrorContext.OPERATION_CLICK, operation);
								break;
							} else {
								break;
							}

						default:
							break;
					}
				}
			}

			// The same result list is shared by a background collection task, a main-handler
			// dispatch task and a listener that runs immediately.
			String brandName = StringFog.decrypt("", "");
			ArrayList resultList = new ArrayList<>();

			MainHandler.postBackground(new ResultCollectTask(eVar2, brandName, resultList));

			MainHandler.post(new ResultDispatchTask(eVar2, brandName, resultList));

			ResultListener listener = new ResultListener(eVar2, brandName, resultList);

			// Any throwable from the immediate run is caught, so the loop still continues to the
			// next context and to the success notice.
			try {
				MainHandler.runNow(new ResultTask(listener));
			} catch (Throwable e) {
			}
		}

		// Notify the response queue of the successful load
		ListenerHolder2 context = this.loader.listenerHolder;
		// Success is reported only when the listener holder has a response queue; the notice
		// carries the loader id.
		ResponseQueue requestQueue = context.queue;
		if (requestQueue != null) {

			String presetId = this.loader.id;
			SuccessStatus tracker = SuccessStatus.INSTANCE;

			MainHandler.post(new SuccessNotifyTask(requestQueue, presetId, tracker));
		}

		DebugLog.info(StringFog.decrypt("", ""), this.loader.cacheHolder.config.name + StringFog.decrypt("", ""));

	}

	/**
	 * Marks the config load as failed and reports the error.
	 */
    @Override
    public final void onError(Throwable th) {

        // The config's state JSON is looked up by config key in the listener holder's state map,
        // which is read under the holder's lock; a JSONException from put is logged and does not
        // stop the failure notice below.
        try {

			ListenerHolder2 listenerHolder2 = this.loader.listenerHolder;

			String key = ListenerHolder2.STATE_KEY;
			HashMap hashMap2;
			synchronized (listenerHolder2) {
				hashMap2 = listenerHolder2.states;
			}

			((JSONObject) hashMap2.get(this.loader.cacheHolder.config.key)).put(StringFog.decrypt("", ""), false);
		} catch (JSONException e) {

			String decrypt = StringFog.decrypt("", "");

			DebugLog.error(decrypt, decrypt, StringFog.decrypt("", ""), e, null, false);
		}

        ListenerHolder2 listenerHolder2 = this.loader.listenerHolder;
		// As on success, the failure notice is posted only when a response queue exists.
		ResponseQueue requestQueue = listenerHolder2.queue;
		if(requestQueue != null){

			String str = this.loader.id;
			FailureStatus status = FailureStatus.INSTANCE;

			MainHandler.post(new FailureNotifyTask(requestQueue, str, status));
		}

		String decrypt = StringFog.decrypt("", "");
		// The throwable is logged with the config name appended to a decrypted prefix, then a
		// separate warning names the config.
		ErrorLogger2.log(decrypt, CoroutineRunner.finish(new StringBuilder().append(StringFog.decrypt("", "")).append(this.loader.cacheHolder.config.name), "", ""), th, true, true, true);

		String decrypt2 = StringFog.decrypt("", "");
		String decrypt3 = StringFog.decrypt("", "");

		DebugLog.warn(decrypt2, decrypt3 + this.loader.cacheHolder.config.name + StringFog.decrypt("", ""));

	}
}
