/*
 * Returns the web VAST value of the first ad in the list. An empty list makes ArrayList.get throw
 * IndexOutOfBoundsException.
 */
package unnamed;

import com.inmobi.media.ads.network.common.model.Ad;

import java.util.ArrayList;

public final class WebVastExtractor implements AdFieldExtractor {
   @Override
   public final Object extract(ArrayList ads, InvocationContext context) {
      return ((Ad)ads.get(0)).getWebVast();
   }
}
