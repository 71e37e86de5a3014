package unnamed;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseJsonTask extends Task4 {
    public final SessionTracker session;
    public final String eventName;
    public final JSONObject eventData;
    public final JSONObject extras;
    public final boolean sendImmediately;
    public final TaggedPayloadPair reporter;

    public ResponseJsonTask(SessionTracker session, String eventName, JSONObject eventData, JSONObject extras,
            boolean sendImmediately, TaggedPayloadPair reporter) {
        this.session = session;
        this.eventName = eventName;
        this.eventData = eventData;
        this.extras = extras;
        this.sendImmediately = sendImmediately;
        this.reporter = reporter;
    }

    @Override
    public final void execute() throws JSONException {
        boolean equals = this.eventName.equals(StringFog.decrypt("", ""));
        SessionTracker sessionTracker = this.session;
        if (equals) {
            sessionTracker.matchCount++;
        }
        int i2 = sessionTracker.eventIndex;
        sessionTracker.eventIndex = i2 + 1;
        JSONObject d2 = JsonUtil.copy(this.eventData, false);
        d2.put(StringFog.decrypt("", ""), this.eventName);
        d2.put(StringFog.decrypt("", ""), i2);
        String decrypt = StringFog.decrypt("", "");
        JSONObject jSONObject = this.extras;
        if (jSONObject != null) {
            decrypt = jSONObject.optString(EventKeys.NAME_IN_EXTRAS);
            d2.put(EventKeys.COPIED_EXTRA, jSONObject.optString(EventKeys.COPIED_EXTRA, null));
        }
        if (TextUtils.isEmpty(decrypt)) {
            decrypt = StringFog.decrypt("", "");
        }
        d2.put(EventKeys.NAME, decrypt);
        String str = EventKeys.DEFAULT_NAME;
        if (!d2.has(str)) {
            d2.put(str, decrypt);
        }
        JSONObject a2 = sessionTracker.buildEvent(d2, this.sendImmediately, true,
                this.eventName.equals(StringFog.decrypt("", "")));
        MainHandler.post(new SessionPostTask(this, a2));
    }
}
