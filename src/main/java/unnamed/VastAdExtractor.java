/*
 * Returns the VAST data of the first Ad in the list; an empty list makes ArrayList.get throw
 * IndexOutOfBoundsException.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class VastAdExtractor implements DataFetcher {
   @Override
   public final Object extractVast(ArrayList ads, InvocationContext context) {
      return ((Ad) ads.get(0)).getVast();
   }
}
