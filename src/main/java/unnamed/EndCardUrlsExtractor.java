/*
 * Returns the end-card URL list of the first parameter, which must be an AdParams; an empty list
 * throws IndexOutOfBoundsException.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.vpaid.response.AdParams;

public final class EndCardUrlsExtractor implements AdFieldExtractor {
   @Override
   public final Object extract(ArrayList params, InvocationContext context) {
      return ((AdParams)params.get(0)).getEndCardUrlList();
   }
}
