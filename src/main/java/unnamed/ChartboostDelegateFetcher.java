/*
 * Returns Boolean true only when the Chartboost SDK's current delegate is a ChartboostListener; a
 * null delegate gives false, and both arguments are ignored.
 */
package unnamed;

import com.chartboost.sdk.Chartboost;

import java.util.ArrayList;

public final class ChartboostDelegateFetcher implements DataFetcher {
  @Override
  public final Object fetch(ArrayList columns, InvocationContext context) {
    Object instance = Chartboost.getDelegate();
    boolean isOwnDelegate = false;
    if (instance instanceof ChartboostListener) {
      isOwnDelegate = true;
    }
    return isOwnDelegate;
  }
}
