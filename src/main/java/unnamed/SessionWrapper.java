/*
 * Pairs a SessionEngine built from a context and an ascending flag with an item list, an active
 * flag, a counter and an identity object, and exposes the engine's timeline and that identity
 * through SessionKey.
 */
package unnamed;

import java.util.ArrayList;

public final class SessionWrapper implements SessionKey {
   public final SessionEngine engine;
   public final ArrayList items;
   public final Object uid;
   public boolean active;
   public int count;

   public SessionWrapper(SessionContext context, boolean ascending) {
      this.engine = new SessionEngine(context, ascending);
      this.items = new ArrayList();
      // A fresh Object per wrapper, so no two wrappers share a uid.
      this.uid = new Object();
   }

   @Override
   public BaseTimeline getState() {
      return this.engine.timeline;
   }

   @Override
   public Object getUid() {
      return this.uid;
   }
}
