/*
 * Picks one process-wide strategy for checking reflective access, once, at class load. The base
 * canAccess always answers true. On Java 9 or later, AccessibleObject.canAccess(Object) is looked
 * up by reflection and wrapped in a ReflectiveAccessChecker; otherwise ExtendedResult is used.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

public abstract class AccessChecker {
    public static final AccessChecker CHECKER;

    public boolean canAccess(Object obj, AccessibleObject accessibleObject) {
        return true;
    }

    static {
        // Stays null when the runtime is older than Java 9 or the lookup fails, which sends
        // control to the fallback below.
        AccessChecker accessChecker = null;
        if (JavaVersion.MAJOR >= 9) {
            try {
                Method declaredMethod = AccessibleObject.class.getDeclaredMethod("canAccess", new Class[]{Object.class});
                accessChecker = new ReflectiveAccessChecker(declaredMethod);
            } catch (NoSuchMethodException e) {
            }
        }
        if (accessChecker == null) {
            accessChecker = new ExtendedResult();
        }
        CHECKER = accessChecker;
    }
}
