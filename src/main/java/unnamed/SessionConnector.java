/*
 * Builds two kinds of requests on top of the parent's JSON and sends them synchronously. connect
 * posts user data with a cached max level, then applies the reply's app, currency, logging, asset
 * and retry settings and reports the outcome to a listener and to observables. requestPlacement
 * posts the placement and currency balances and turns the reply into a placement handed to holder
 * callbacks. The constructor's byte picks the mode: connect casts sessionState to HttpRequester
 * and requestPlacement casts it to PlacementState, so each method needs the matching mode. Checked
 * exceptions are rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tapjoy.TJPlacement;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionConnector extends BidRequest {
    /**
     * An Integer or null in the default mode; in mode 1 the empty list, later replaced by the
     * filtered currency entries of requestPlacement.
     */
    public Object maxLevel;
    /**
     * An HttpRequester in the default mode and a PlacementState in mode 1, fixed at construction.
     */
    public final Object sessionState;

    public SessionConnector(byte b) {
        super();
        switch (b) {
            case 1:
                // Mode 1 prepares placement state with no name and no system flag, filled in by
                // requestPlacement.
                EmptyList emptyList = EmptyList.INSTANCE;
                PlacementState placementState = new PlacementState();
                placementState.name = null;
                placementState.systemPlacement = false;
                this.maxLevel = emptyList;
                this.sessionState = placementState;
                return;
            default:
                // The preference cache is consulted only when the app version is known and the
                // level is zero or more; otherwise the sentinel is read unchanged.
                this.maxLevel = null;
                this.sessionState = new HttpRequester();
                String userId = UserIdentity.userId;
                String appVersion = AppInfo2.appVersion;
                if (appVersion != null) {
                    int userMaxLevel = UserIdentity.userMaxLevel;
                    if (userMaxLevel >= 0) {
                        PrefsStore prefStore = UserIdentity.prefStore;
                        // A stored -1 means no cached level; with no store the cached level is
                        // null and the stored version counts as the current one.
                        Integer valueOf = prefStore != null ? Integer.valueOf(prefStore.getInt("pref_max_level_cache", -1)) : null;
                        String string;
                        if (prefStore != null) {
                            // On the first run no version is stored yet, so the current one is
                            // saved and only the level decides whether to cache again.
                            if (prefStore.contains("pref_app_version")) {
                                string = prefStore.getString("pref_app_version", null);
                            } else {
                                prefStore.putValue("pref_app_version", appVersion);
                                string = appVersion;
                            }
                        } else {
                            string = appVersion;
                        }
                        // cache the max level again when the app version or the level changed
                        if ((!appVersion.equals(string) || valueOf == null || valueOf.intValue() != userMaxLevel)
                                && userMaxLevel > -1 && appVersion.length() > 0) {
                            // Example: stored version 1.0 with level 5, current 1.1 with level 5,
                            // writes both values; same version and same level skips the write and
                            // leaves the sentinel as it was.
                            if (prefStore != null) {
                                prefStore.putValue("pref_max_level_cache", userMaxLevel);
                                prefStore.putValue("pref_app_version", appVersion);
                            }
                            UserIdentity.sentinelValue = userMaxLevel;
                        }
                    }
                }
                // Only a positive sentinel becomes the max level, so 0 or a negative value leaves
                // maxLevel null.
                int sentinelValue = UserIdentity.sentinelValue;
                this.maxLevel = sentinelValue > 0 ? Integer.valueOf(sentinelValue) : null;
                return;
        }
    }

    /**
     * Any status other than 200 or an empty body marks the core disconnected, posts the failure
     * callback to the main thread and publishes false; otherwise the reply's settings are stored
     * and true is published.
     */
    public final void connect(Context context, ConnectListener connectListener) {
        try {
            ConfigBuilder2 configBuilder2;
            String userId = ConnectCore.getInstance().getOption("TJC_OPTION_USER_ID");
            // A user ID option of 200 characters or more clears the payload's user ID instead of
            // being cut; a null or empty option leaves the payload untouched.
            if (userId != null && userId.length() != 0) {
                int length = userId.length();
                UserPayload userPayload = (UserPayload) this.userPayload;
                if (length < 200) {
                    userPayload.userId = userId;
                } else {
                    userPayload.userId = null;
                }
            }
            HttpRequester httpRequester = (HttpRequester) this.sessionState;
            String str = (String) this.listener;
            String url = ToStringUtils.joinUrl(str, "api/connect/v4");
            HashMap hashMap = new HashMap();
            hashMap.put("accept", "application/json");
            hashMap.put("Content-Type", "application/json");
            JSONObject json = super.toJson();
            try {
                // max_level goes into the parent's user object; when that object is missing only a
                // debug line is logged and the request is still sent.
                JSONObject jSONObject = json.getJSONObject("user");
                JsonHelper.putSafe(jSONObject, "max_level", (Integer) this.maxLevel);
            } catch (JSONException unused) {
                SdkLogger.debug("Failed to load JSON object from connect request.");
            }
            String jSONObject2 = json.toString();
            httpRequester.getClass();
            HttpResult result = HttpRequester.sendRequest(url, "", "application/json;charset=utf-8", jSONObject2, hashMap);
            if (result.statusCode != 200 || result.body == null || result.body.length() == 0) {
                ConnectCore.getInstance().connected = false;
                NetUtil.runOnMainThread(new ConnectCallbackTask(connectListener, (byte) 1));
                Observables.connectResult.notifyObservers(Boolean.FALSE);
                return;
            }
            String str2 = result.body;
            if (str2 == null) {
                str2 = "{}";
            }
            JSONObject jSONObject3 = new JSONObject(str2);
            // optString returns an empty string for a missing key, so a reply without
            // managed_device_id sets the display name to empty.
            String optString = jSONObject3.optString("managed_device_id");
            JSONObject optJSONObject = jSONObject3.optJSONObject("app");
            List<CurrencyInfo> arrayList = new ArrayList<>();
            String str3 = null;
            // Only object entries of currencies become CurrencyInfo; a missing app block leaves
            // the group ID null and the currency list empty.
            if (optJSONObject != null) {
                str3 = optJSONObject.optString("group_id");
                JSONArray optJSONArray = optJSONObject.optJSONArray("currencies");
                int length = optJSONArray != null ? optJSONArray.length() : 0;
                for (int i = 0; i < length; i++) {
                    JSONObject optJSONObject2 = optJSONArray != null ? optJSONArray.optJSONObject(i) : null;
                    if (optJSONObject2 != null) {
                        arrayList.add(new CurrencyInfo(optJSONObject2));
                    }
                }
            }
            JSONObject optJSONObject3 = jSONObject3.optJSONObject("sdk");
            List<UrlCacheEntry> arrayList2 = new ArrayList<>();
            String str4 = null;
            Number number = null;
            String str5 = null;
            if (optJSONObject3 != null) {
                str5 = optJSONObject3.optString("store");
                // optLong gives 0 for a missing timeout, so number is null only when the whole sdk
                // block is absent, and a present block always leads to the retry settings below.
                number = Long.valueOf(optJSONObject3.optLong("placement_request_content_retry_timeout"));
                str4 = optJSONObject3.optString("logging_level");
                optJSONObject3.optBoolean("error_enabled");
                JSONArray optJSONArray2 = optJSONObject3.optJSONArray("assets");
                int length2 = optJSONArray2 != null ? optJSONArray2.length() : 0;
                for (int i2 = 0; i2 < length2; i2++) {
                    JSONObject optJSONObject4 = optJSONArray2 != null ? optJSONArray2.optJSONObject(i2) : null;
                    if (optJSONObject4 != null) {
                        arrayList2.add(new UrlCacheEntry(optJSONObject4));
                    }
                }
            }
            AppInfo2.appLabel = str3;
            AppInfo2.appDisplayName = optString;
            StoreDetector.storeName = str5;
            // An empty or missing logging level removes the stored log level preference; any other
            // value is stored, and internal also switches the logger to debug.
            if (str4 == null || str4.length() == 0) {
                SharedPreferences sharedPreferences = BundleUtils.sharedPreferences;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        SharedPreferences.Editor remove = edit.remove("tapjoyLogLevel");
                        if (remove != null) {
                            remove.apply();
                        }
                    }
                }
            } else {
                SharedPreferences sharedPreferences2 = BundleUtils.sharedPreferences;
                if (sharedPreferences2 != null) {
                    SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                    if (edit2 != null) {
                        SharedPreferences.Editor putString = edit2.putString("tapjoyLogLevel", str4);
                        if (putString != null) {
                            putString.apply();
                        }
                    }
                }
                if (str4.equals("internal")) {
                    SdkLogger.setLoggingLevel(LogLevel.DEBUG, true);
                }
                SdkLogger.info("Server-side logging enabled");
            }
            if (context != null) {
                configBuilder2 = new ConfigBuilder2(context);
            } else {
                configBuilder2 = null;
            }
            // Without a context no downloader exists, so listed assets are not fetched; an asset
            // with no ttl is passed as 0.
            for (UrlCacheEntry urlCacheEntry : arrayList2) {
                if (configBuilder2 != null) {
                    String str6 = urlCacheEntry.url;
                    Long l = urlCacheEntry.ttl;
                    configBuilder2.downloadFile(str6, null, l != null ? l.longValue() : 0L, new OpcodeConverter((byte) 16));
                }
            }
            if (number != null) {
                long longValue = number.longValue();
                JsonConfigStore jsonConfigStore = JsonConfigStore.instance;
                jsonConfigStore.getClass();
                try {
                    // The timeout is merged with a fixed backoff list, then the timeout value is
                    // written out and saved under configurations; any exception in this block is
                    // swallowed so connect goes on.
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("placement_request_content_retry_timeout", Long.valueOf(longValue));
                    hashMap2.put("placement_request_content_retry_backoff", Arrays.asList(new Number[]{0L, 500L, 10000L, Double.valueOf(2.0d)}));
                    jsonConfigStore.store.merge(hashMap2);
                    StringWriter stringWriter = new StringWriter();
                    ConfigValueWriter configValueWriter = new ConfigValueWriter(stringWriter);
                    try {
                        configValueWriter.writeValue(Long.valueOf(longValue));
                    } catch (IOException e) {
                        // An IOException is neither an Error nor a RuntimeException, so it is
                        // wrapped, and the outer catch then ends the saving step.
                        ThrowableUtils.throwIfInstanceOf(e, Error.class);
                        ThrowableUtils.throwIfInstanceOf(e, RuntimeException.class);
                        throw new RuntimeException(e);
                    }
                    ((StringWriter) configValueWriter.out).flush();
                    String stringWriter2 = stringWriter.toString();
                    jsonConfigStore.context.getSharedPreferences("tjcPrefrences", 0).edit().putString("configurations", stringWriter2).apply();
                } catch (Exception unused2) {
                }
            }
            int i3 = StartupInfo.value;
            AppUsageUtils.startAppUsageService(context, jSONObject3.optJSONObject("sdk"), true);
            // Only the first currency decides self_managed, compared ignoring case; with no
            // currency it is false.
            CurrencyInfo currencyInfo = (CurrencyInfo) CollectionsKt.getOrNull(arrayList, 0);
            if (context != null) {
                SharedPreferences sharedPreferences3 = context.getSharedPreferences("tjcPrefrences", 0);
                if (sharedPreferences3 != null) {
                    SharedPreferences.Editor edit3 = sharedPreferences3.edit();
                    if (edit3 != null) {
                        SharedPreferences.Editor putBoolean = edit3.putBoolean("self_managed",
                                StringsKt.equals(currencyInfo != null ? currencyInfo.managementType : null, "self_managed", true));
                        if (putBoolean != null) {
                            String currencyIds = null;
                            // The raw currencies array text is stored as server_currency_ids, or
                            // null when the app block or array is missing.
                            if (optJSONObject != null) {
                                JSONArray optJSONArray3 = optJSONObject.optJSONArray("currencies");
                                currencyIds = optJSONArray3 != null ? optJSONArray3.toString() : null;
                            }
                            SharedPreferences.Editor putString2 = putBoolean.putString("server_currency_ids", currencyIds);
                            if (putString2 != null) {
                                putString2.apply();
                            }
                        }
                    }
                }
            }
            // With a user ID the listener is driven through the identity update; without one the
            // success callback is posted at once. The connected flag and both notifications are
            // set right after either step, before that listener runs.
            if (userId != null && userId.length() != 0) {
                String currentUserId = UserIdentity.userId;
                UserIdentity.setUserIdWithListener(userId, new UserIdentityListener(connectListener));
            } else {
                NetUtil.runOnMainThread(new ConnectCallbackTask(connectListener, (byte) 0));
            }
            ConnectCore.getInstance().connected = true;
            Observables.connectSucceeded.notifyObservers();
            Observables.connectResult.notifyObservers(Boolean.TRUE);
        } catch (Throwable thrown) {
            // Other failures, such as a reply body that is not valid JSON, escape unchanged
            // without the failure callback or the false notification.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Status 0 is a request failure, any other non-200 is no content, and a 200 is sent on to
     * caching, redirect or plain success by its content type and headers.
     */
    public final void requestPlacement(String appId, String placementName, boolean systemPlacement, HashMap hashMap, ObserverTaskHolder observerTaskHolder) {
        try {
            PlacementState placementState = (PlacementState) this.sessionState;
            placementState.name = placementName;
            placementState.systemPlacement = systemPlacement;
            Iterable pairs = MapUtils.toPairList(hashMap);
            ArrayList arrayList = new ArrayList(IterableUtils.collectionSizeOrDefault(pairs, 10));
            Iterator iterator = pairs.iterator();
            while (iterator.hasNext()) {
                // Each map value is a pair of balance and required amount; e.g. ("gold", (-9999,
                // 50)) becomes an entry with no balance and amount 50.
                Pair pair = (Pair) iterator.next();
                Pair amounts = (Pair) pair.getSecond();
                Integer balance = (Integer) amounts.getFirst();
                // a balance of -9999 is sent as no balance
                if (balance != null && balance.intValue() == -9999) {
                    balance = null;
                }
                arrayList.add(new CurrencyEntry((String) pair.getFirst(), balance, (Integer) amounts.getSecond()));
            }
            ArrayList arrayList4 = new ArrayList();
            for (Object entry : arrayList) {
                CurrencyEntry currencyEntry = (CurrencyEntry) entry;
                // Entries with neither a balance nor a required amount are dropped, so ("gold",
                // (-9999, null)) sends nothing for that currency.
                if (!(currencyEntry.balance == null && currencyEntry.amountRequired == null)) {
                    arrayList4.add(currencyEntry);
                }
            }
            // The filtered list replaces maxLevel and is read back below to build the currencies
            // array.
            this.maxLevel = arrayList4;
            String url = ToStringUtils.joinUrl(ConnectCore.getInstance().getOption("TJC_OPTION_PLACEMENT_SERVICE_URL"), "v2/content?");
            HashMap headers = SdkConfig.mapOf("Content-Type", "application/json");
            JSONObject json = super.toJson();
            PlacementState placementState2 = (PlacementState) this.sessionState;
            placementState2.getClass();
            JSONObject jSONObject = new JSONObject();
            JsonHelper.putSafe(jSONObject, "name", placementState2.name);
            JsonHelper.putSafe(jSONObject, "entry_point", (String) null);
            JsonHelper.putSafe(jSONObject, "system_placement", placementState2.systemPlacement);
            JsonHelper.putSafe(jSONObject, "offerwall_discover", Boolean.FALSE);
            JsonHelper.putSafe(json, "placement", jSONObject);
            JSONArray jSONArray2 = new JSONArray();
            for (CurrencyEntry currencyEntry2 : (List<CurrencyEntry>) this.maxLevel) {
                currencyEntry2.getClass();
                JSONObject jSONObject2 = new JSONObject();
                // JSONObject.put declares a checked JSONException, which leaves through
                // sneakyThrow.
                jSONObject2.put("id", currencyEntry2.id);
                Number number = currencyEntry2.balance;
                if (number != null) {
                    JsonHelper.putSafe(jSONObject2, "balance", number.intValue());
                }
                Number number2 = currencyEntry2.amountRequired;
                if (number2 != null) {
                    JsonHelper.putSafe(jSONObject2, "amount_required", number2.intValue());
                }
                jSONArray2.put(jSONObject2);
            }
            JsonHelper.putSafe(json, "currencies", jSONArray2);
            JsonHelper.putSafe(json, "retry", (JSONObject) null);
            HttpResult sendRequest = HttpRequester.sendRequest(url, "", "application/json;charset=utf-8", json.toString(), headers);
            String url2 = ToStringUtils.joinUrl(ConnectCore.getInstance().getOption("TJC_OPTION_PLACEMENT_SERVICE_URL"), "v2/content?");
            String str3 = sendRequest.body;
            String uuid = UUID.randomUUID().toString();
            Placement placement = new Placement();
            placement.redirecting = false;
            placement.cachingAssets = false;
            placement.completed = false;
            placement.baseUrl = url2;
            placement.appId = appId;
            placement.placementName = placementName;
            placement.responseBody = str3;
            placement.requestId = uuid;
            // Any prerender header value other than 0 turns prerendering on; the dismiss-on-pause
            // header below works the same way.
            if (!sendRequest.getFirstHeaderField("x-tapjoy-prerender").equals("0")) {
                placement.prerenderRequested = true;
            }
            SdkLogger.debug("Tapjoy-Server-Debug: ".concat(sendRequest.getFirstHeaderField("X-Tapjoy-Debug")));
            if (!sendRequest.getFirstHeaderField("x-tapjoy-handle-dismiss-on-pause").equals("0")) {
                placement.dismissOnPause = true;
            }
            // expiryTime is the remaining time added to elapsed realtime, e.g. expiry 10000 and
            // server time 4000 give now plus 6000. With no server time the local clock plus the
            // server offset stands in; an expiry already past leaves expiryTime as it was, and no
            // expiry sets 0.
            Long valueOf = Long.valueOf(sendRequest.expiry);
            if (valueOf.longValue() > 0) {
                Long valueOf2 = Long.valueOf(sendRequest.relativeServerTime);
                long longValue = valueOf2.longValue();
                if (longValue <= 0) {
                    longValue = SystemClock.elapsedRealtime() + ServerClock.offset;
                }
                Long valueOf3 = Long.valueOf(sendRequest.expiry - longValue);
                long longValue2 = valueOf3.longValue();
                if (longValue2 > 0) {
                    placement.expiryTime = SystemClock.elapsedRealtime() + longValue2;
                }
            } else {
                placement.expiryTime = 0;
            }
            int statusCode = sendRequest.statusCode;
            // With no body the failure text is network error; otherwise the body itself is the
            // error text.
            if (statusCode == 0) {
                String body = sendRequest.body;
                PlacementError placementError = new PlacementError(body == null ? "network error" : body);
                ((PlacementCallbacks) observerTaskHolder.callbacks).onRequestFailure((TJPlacement) observerTaskHolder.placement, placementError);
                return;
            }
            if (statusCode != 200) {
                ((PlacementCallbacks) observerTaskHolder.callbacks).onNoContent((TJPlacement) observerTaskHolder.placement);
                return;
            }
            String a3 = sendRequest.getFirstHeaderField("Content-Type");
            // A reply whose content type is not JSON counts as displayable content: success is
            // reported first, then caching starts from the cacheable assets header.
            if (!(!TextUtils.isEmpty(a3) && StringsKt.contains(a3, "json", false))) {
                observerTaskHolder.onContentRequestSuccess(placement);
                String a4 = sendRequest.getFirstHeaderField("x-tapjoy-cacheable-assets");
                try {
                    int i2 = CachingState.activeCount;
                    byte limit = CachingState.limit;
                    // Once the active caching count has reached the limit, caching is reported
                    // complete without any download.
                    if (i2 >= limit) {
                        SdkLogger.info("Placement caching limit reached. No content will be cached for placement " + placementName);
                        observerTaskHolder.onCachingCompleted();
                    } else {
                        // A header that does not parse as a JSON array throws, and the catch below
                        // reports caching complete and logs the message.
                        JSONArray jSONArray4 = new JSONArray(a4);
                        if (jSONArray4.length() <= 0) {
                            observerTaskHolder.onCachingCompleted();
                        } else {
                            SdkLogger.info("Begin caching content for placement " + placementName);
                            // The active count rises by one, e.g. 1 with limit 3 becomes 2, and is
                            // clamped to the limit.
                            int i3 = CachingState.activeCount + 1;
                            CachingState.activeCount = i3;
                            if (i3 > limit) {
                                CachingState.activeCount = limit;
                            }
                            CachingState.reset();
                            placement.cachingAssets = true;
                            Context appContext = ConnectCore.getInstance().getContext();
                            // Assets are submitted to the downloader's executor with a confirm
                            // callback for the holder; without an application context nothing is
                            // submitted.
                            if (appContext != null) {
                                ConfigBuilder2 configBuilder2 = new ConfigBuilder2(appContext);
                                ConfirmCallback confirmCallback = new ConfirmCallback(observerTaskHolder, (byte) 27);
                                if (jSONArray4.length() == 0) {
                                    confirmCallback.onComplete(Boolean.FALSE);
                                } else {
                                    ((ExecutorService) configBuilder2.executor).submit(new AssetCacheTask(jSONArray4, configBuilder2, confirmCallback, (byte) 9));
                                }
                            }
                        }
                    }
                } catch (Exception e2) {
                    observerTaskHolder.onCachingCompleted();
                    SdkLogger.debug("Error while handling placement cache: " + e2.getMessage());
                }
            } else if (sendRequest.getFirstHeaderField("X-Tapjoy-Disable-Preload").equals("1")) {
                // A JSON reply with the disable-preload header set to 1 is a redirect:
                // redirect_url is read from the body, the placement is marked redirecting with
                // preload off, then success and content-ready follow.
                try {
                    if (sendRequest.body != null) {
                        SdkLogger.debug("Disable preload flag is set for placement " + placementName);
                        try {
                            String str4 = sendRequest.body;
                            if (str4 == null) {
                                str4 = "{}";
                            }
                            placement.redirectUrl = new JSONObject(str4).getString("redirect_url");
                            placement.redirecting = true;
                            placement.preloadDisabled = true;
                            SdkLogger.debug("redirect_url:" + placement.redirectUrl);
                        } catch (JSONException e3) {
                            // A body without redirect_url fails as malformed and a null body fails
                            // separately; both become a request failure naming the placement.
                            throw new PlacementException("PlacementRequest request failed, malformed server response");
                        }
                    } else {
                        throw new PlacementException("PlacementRequest request failed due to null response");
                    }
                    observerTaskHolder.onContentRequestSuccess(placement);
                    ((PlacementCallbacks) observerTaskHolder.callbacks).onContentReady();
                } catch (PlacementException placementException) {
                    PlacementError placementError = new PlacementError(StringConcat.join(placementException.getMessage(), " for placement ", placement.placementName));
                    ((PlacementCallbacks) observerTaskHolder.callbacks).onRequestFailure((TJPlacement) observerTaskHolder.placement, placementError);
                }
            } else {
                // Any other JSON reply is reported as success with caching already complete.
                observerTaskHolder.onContentRequestSuccess(placement);
                observerTaskHolder.onCachingCompleted();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions of the JSON calls without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
