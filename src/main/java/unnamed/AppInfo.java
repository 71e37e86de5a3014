package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class AppInfo {
    public final String key;

    public final String value;

    public AppInfo(String key, String value) {
        if (key == null || key.trim().isEmpty()) {
            ExceptionHelper.throwIllegalArgument(StringFog.decrypt("", ""));
            throw null;
        }
        if (value == null || value.trim().isEmpty()) {
            ExceptionHelper.throwIllegalArgument(StringFog.decrypt("", ""));
            throw null;
        }
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppInfo)) return false;

        AppInfo appInfo = (AppInfo) o;

        if (!key.equals(appInfo.key)) return false;
        return value.equals(appInfo.value);
    }

    @Override
    public final int hashCode() {
        int result = key.hashCode();
        result = 31 * result + value.hashCode();
        result = 31 * result + 2;
        result = 31 * result + 2;
        result = 31 * result + 300000;
        return result;
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.build("", "", new StringBuilder().append(StringFog.decrypt("", "")).append(key).append('\'').append(StringFog.decrypt("", "")).append(value).append('\'').append(StringFog.decrypt("", "")).append(2).append(StringFog.decrypt("", "")).append(2), "");
    }
}
