package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class ReflectionHelper2 extends ListUtils {
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public static final ArrayList getMethodsOf(ArrayList args) {
        MethodMatcher matcher = (MethodMatcher) ListUtils.getElementOfType(args, 1, MethodMatcher.class);
        if (args.get(0) instanceof Class) {
            return MethodLookup.findMethods((Class) ListUtils.getElementOfType(args, 0, Class.class), matcher);
        }
        return MethodLookup.findMethods(ListUtils.getElementOfType(args, 0, Object.class).getClass(), matcher);
    }

    public static final Method getFirstMethodOf(ArrayList args) {
        MethodMatcher matcher = (MethodMatcher) ListUtils.getElementOfType(args, 1, MethodMatcher.class);
        if (args.get(0) instanceof Class) {
            ArrayList methods = MethodLookup.findMethods((Class) ListUtils.getElementOfType(args, 0, Class.class), matcher);
            if (!methods.isEmpty()) return (Method) methods.get(0);
            return null;
        }
        ArrayList methods = MethodLookup.findMethods(ListUtils.getElementOfType(args, 0, Object.class).getClass(), matcher);
        if (!methods.isEmpty()) return (Method) methods.get(0);
        return null;
    }

    public static final ReflectionQueryBuilder newBuilder() {
        return new ReflectionQueryBuilder();
    }
}
