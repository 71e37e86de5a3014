/*
 * Returns the listener of the ad interface passed as the first argument; the context is not used.
 */
package unnamed;

import com.five_corp.ad.FiveAdInterface;

import java.util.ArrayList;

public final class FiveAdListenerProvider implements AdFieldExtractor {
   @Override
   public final Object extract(ArrayList args, InvocationContext context) {
      return ((FiveAdInterface)args.get(0)).getListener();
   }
}
