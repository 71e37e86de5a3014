/*
 * Counter that increments a java.util.concurrent.atomic.LongAdder reached only through reflection.
 * The static initializer looks up the class, its add(long) and sum() methods and a public
 * no-argument constructor, and on any failure it stores a RuntimeException instead. Every
 * constructor call rethrows that stored error, so instances exist only when the lookup succeeded.
 * Each instance owns one adder, and increment adds 1 to it.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LongAdderCounter implements Counter {
  public static final Logger logger = Logger.getLogger(LongAdderCounter.class.getName());
  public static Constructor<?> constructor;
  public static Method addMethod;
  public static RuntimeException initError;
  /**
   * Shared argument array holding 1L, so every add call increments by exactly one.
   */
  public static final Object[] addArgs;
  public final Object adder;

  public LongAdderCounter() {
    RuntimeException runtimeException = initError;
    if (runtimeException != null) {
      throw runtimeException;
    }
    try {
      this.adder = constructor.newInstance();
    } catch (InstantiationException e) {
      CallbackAdapter.throwRuntimeCause(e);
      throw null;
    } catch (IllegalAccessException e2) {
      CallbackAdapter.throwRuntimeCause(e2);
      throw null;
    } catch (InvocationTargetException e3) {
      CallbackAdapter.throwRuntimeCause(e3);
      throw null;
    }
  }

  @Override // unnamed.Counter
  public final void increment() {
    try {
      addMethod.invoke(this.adder, addArgs);
    } catch (IllegalAccessException e) {
      CallbackAdapter.throwRuntimeCause(e);
    } catch (InvocationTargetException e2) {
      CallbackAdapter.throwRuntimeCause(e2);
    }
  }

  static {
    Method method = null;
    Constructor<?> constructor2;
    Throwable error;
    try {
      Class<?> cls = Class.forName("java.util.concurrent.atomic.LongAdder");
      method = cls.getMethod("add", Long.TYPE);
      // sum is looked up only to confirm the class has it; its Method is not kept.
      cls.getMethod("sum", new Class[0]);
      Constructor<?>[] constructors = cls.getConstructors();
      int length = constructors.length;
      int i = 0;
      while (true) {
        if (i < length) {
          constructor2 = constructors[i];
          // Picks the first public constructor with no parameters; if there is none, constructor2
          // ends up null.
          if (constructor2.getParameterTypes().length == 0) {
            break;
          }
          i++;
        } else {
          constructor2 = null;
          break;
        }
      }
      error = null;
    } catch (Throwable th) {
      error = th;
      logger.log(Level.FINE, "LongAdder can not be found via reflection, this is normal for JDK7 and below", th);
      constructor2 = null;
    }
    // A missing no-argument constructor also counts as failure, and in that case the
    // RuntimeException wraps a null cause.
    if (error != null || constructor2 == null) {
      constructor = null;
      addMethod = null;
      initError = new RuntimeException(error);
    } else {
      constructor = constructor2;
      addMethod = method;
      initError = null;
    }
    addArgs = new Object[]{1L};
  }
}
