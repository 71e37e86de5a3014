/*
 * Casts obj to cls and invokes method with the given arguments. Access and invocation failures
 * become null, so callers cannot tell them apart from a method that returned null.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/** Reflective calls of the purchase bridge: a call that cannot be made gives null. */
object ReflectionHelper {
    @JvmStatic
    fun invokeMethod(cls: Class<*>, obj: Any?, method: Method, vararg args: Any?): Any? {
        return try {
            // Other exceptions, such as a failed cast or wrong argument types, are not caught and
            // reach the caller.
            method.invoke(cls.cast(obj), *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            null
        }
    }
}
