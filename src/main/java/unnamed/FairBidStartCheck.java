/*
 * Ignores both arguments and returns the result of FairBid.assertStarted as the extracted value.
 */
package unnamed;

import com.fyber.FairBid;

import java.util.ArrayList;

public final class FairBidStartCheck implements AdFieldExtractor {
   @Override
   public final Object extract(ArrayList args, InvocationContext context) {
      return FairBid.assertStarted();
   }
}
