package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class SettingsEntry {
    public final String key;
    public final String value;
    public final ChatSendCallback source;

    static {
        StringFog.decrypt("", "");
    }

    public SettingsEntry(ChatSendCallback source, String dynamicSessionMetadata, String sessionId) {
        this.key = sessionId;
        this.value = dynamicSessionMetadata;
        this.source = source;
    }

    public static String describe(SettingsEntry entry) {
        entry.getClass();
        return CoroutineRunner.appendAndBuild(new StringBuilder().append(StringFog.decrypt("", "")).append(entry.value), "", "");
    }
}
