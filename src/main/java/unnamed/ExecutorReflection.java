/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy by reflection once, when the class
 * initializes.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ExecutorReflection {
  /** {@link ScheduledThreadPoolExecutor#setRemoveOnCancelPolicy(boolean)}, or null when it cannot be looked up. */
  public static final Method SET_REMOVE_ON_CANCEL_POLICY;

  static {
    Method setRemoveOnCancelPolicy;
    try {
      setRemoveOnCancelPolicy =
          ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
    } catch (Throwable t) {
      setRemoveOnCancelPolicy = null;
    }
    SET_REMOVE_ON_CANCEL_POLICY = setRemoveOnCancelPolicy;
  }
}
