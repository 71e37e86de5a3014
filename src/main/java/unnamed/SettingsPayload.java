package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class SettingsPayload {
    public final boolean debug;
    public final boolean enabled;
    public final String token;

    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public SettingsPayload(JSONObject json) {
        this.debug = json.optBoolean(StringFog.decrypt("", ""));
        this.enabled = json.optBoolean(StringFog.decrypt("", ""));
        this.token = StringInterner.intern(json.optString(StringFog.decrypt("", "")));
    }
}
