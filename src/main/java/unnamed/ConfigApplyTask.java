package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigApplyTask extends Task4 {
    public final ResponseJsonTask manager;
    public final JSONObject configJson;

    public ConfigApplyTask(ResponseJsonTask responseJsonTask, JSONObject jSONObject) {
        this.manager = responseJsonTask;
        this.configJson = jSONObject;
    }

    @Override
    public final void execute() {
        TaggedPayloadPair reporter = this.manager.reporter;
        JSONObject jSONObject2 = this.configJson;
        ((ConfigReporter) reporter.secondary).store.put(jSONObject2);
        ConfigReporter configReporter = (ConfigReporter) reporter.secondary;
        ConfigCallback configCallback = new ConfigCallback(reporter);
        synchronized (configReporter.settings) {}
        BaseLoader snapshot = configReporter.getSnapshot();
        LoaderSource loaderSource = (LoaderSource) snapshot.source;
        JSONObject jSONObject3 = loaderSource.json;
        String str = loaderSource.key;
        ArrayList arrayList = new ArrayList<>();
        String str2 = JsonUtil.EMPTY;
        JSONArray optJSONArray = jSONObject3.optJSONArray(str);
        if (optJSONArray != null) {
            arrayList = JsonUtil.parseList(optJSONArray);
        }
        JSONObject snapshotData;
        synchronized (snapshot) {
            snapshotData = (JSONObject) snapshot.data;
        }
        // Keys listed by the source and by the snapshot are removed before reporting.
        String listKey = StringFog.decrypt("", "");
        ArrayList emptyList = new ArrayList<>();
        JSONArray extraKeys = snapshotData.optJSONArray(listKey);
        arrayList.addAll(extraKeys != null ? JsonUtil.parseList(extraKeys) : emptyList);
        int size = arrayList.size();
        int index = 0;
        while (index < size) {
            Object remove = arrayList.get(index);
            index++;
            jSONObject2.remove((String) remove);
        }
        configReporter.settings.getClass();
        JsonPayload payload = new JsonPayload(jSONObject2);
        PayloadWrapper wrapper = new PayloadWrapper(payload);
        BaseLoader loader = configReporter.getSnapshot();
        loader.getClass();
        int limit;
        resolveLimit: {
            if (SdkState.getInstance().active) {
                JSONObject loaderData;
                synchronized (loader) {
                    loaderData = (JSONObject) loader.data;
                }
                if (loaderData.optBoolean(StringFog.decrypt("", ""), false)) {
                    JSONObject flagData;
                    synchronized (loader) {
                        flagData = (JSONObject) loader.data;
                    }
                    limit = flagData.optInt(StringFog.decrypt("", ""), 1000000);
                    break resolveLimit;
                }
            }
            JSONObject loaderData;
            synchronized (loader) {
                loaderData = (JSONObject) loader.data;
            }
            limit = loaderData.optInt(StringFog.decrypt("", ""), 9850);
        }
        HashMap limits = new HashMap<>();
        JSONObject limitData;
        synchronized (loader) {
            limitData = (JSONObject) loader.data;
        }
        JSONObject limitObject = limitData.optJSONObject(StringFog.decrypt("", ""));
        if (limitObject != null) {
            Iterator<String> keys = limitObject.keys();
            while (keys.hasNext()) {
                String limitKey = keys.next();
                int keyLimit = limitObject.optInt(limitKey, -1);
                if (keyLimit >= 0) {
                    limits.put(limitKey, keyLimit);
                }
            }
        }
        synchronized (wrapper) {
            JSONObject json = wrapper.payload.json;
            if (json != null) {
                JsonUtil.applyLimits(json, limit, limits);
            }
        }
        ConfigSettings settings;
        ConfigSettings lockedSettings = settings = configReporter.settings;
        synchronized (settings) {}
        MainThread.handler().post(new ConfigDispatchTask(lockedSettings, payload, configCallback));
        JSONObject reportedJson;
        synchronized (wrapper) {
            reportedJson = wrapper.payload.json;
        }
        configReporter.report(reportedJson);
    }
}
