package unnamed;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public abstract class ReflectionHelper3 {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        StringFog.decrypt("", "");
    }

    public static Object loadHelper(Context context) {
        try {
            String className = StringFog.decrypt("",
                    "");
            String tag = ReflectionUtils.LOG_TAG;
            Class helperClass = null;
            try {
                helperClass = Class.forName(className);
            } catch (Throwable e) {
                // a missing class leaves helperClass null
            }
            return ReflectionUtils.findMethod(StringFog.decrypt("", ""), helperClass,
                    Arrays.asList(new Object[]{context})).invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException exception) {
            return null;
        }
    }
}
