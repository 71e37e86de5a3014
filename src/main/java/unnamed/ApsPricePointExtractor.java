/*
 * Returns the price point of the first APS ad; an empty list throws IndexOutOfBoundsException.
 */
package unnamed;

import com.amazon.aps.ads.ApsAd;

import java.util.ArrayList;

public final class ApsPricePointExtractor implements AdFieldExtractor {
   @Override
   public final Object extract(ArrayList ads, InvocationContext context) {
      return ((ApsAd)ads.get(0)).getPricePoint();
   }
}
