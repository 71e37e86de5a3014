/*
 * Deferred task that, when run, passes its stored item list and the request's store to
 * ItemStore.applyItems.
 */
package unnamed;

import java.util.ArrayList;

public final class AdViewHolder2 extends Task4 {
   public final PendingUpdate request;
   public final ArrayList items;

   public AdViewHolder2(PendingUpdate request, ArrayList items) {
      this.request = request;
      this.items = items;
   }

   @Override
   public final void run() {
      ItemStore.applyItems(this.request.store, this.items);
   }
}
