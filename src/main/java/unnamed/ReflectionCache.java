package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCache {
    public static final boolean supportsApi27 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    public static boolean initialized;
    public static Method cachedMethod;
}
