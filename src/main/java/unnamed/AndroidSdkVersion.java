package unnamed;

import org.jetbrains.annotations.NotNull;

public final class AndroidSdkVersion {
    @NotNull
    public static final AndroidSdkVersion INSTANCE = new AndroidSdkVersion();
    public static final Integer SDK_VERSION;

    static {
        Integer num;
        Integer num2 = null;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                num = (Integer) obj;
            } else {
                num = null;
            }
        } catch (Throwable unused) {
            num = null;
        }
        if (num != null && num.intValue() > 0) {
            num2 = num;
        }
        SDK_VERSION = num2;
    }
}
