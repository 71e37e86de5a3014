/*
 * Map lookup through a volatile reference that starts as the shared empty map, so lookup returns
 * null for any key until another map is stored.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;

public final class LookupTable {
   @NotNull
   private volatile Object current;

   public LookupTable() {
      EmptyMap emptyMap = EmptyMap.INSTANCE;
      this.current = emptyMap;
   }

   public final Object lookup(Object key) {
      // Cast assumes current always holds a Map; the volatile read sees the latest stored map.
      return ((Map)this.current).get(key);
   }

   static {
      AtomicReferenceFieldUpdater.newUpdater(LookupTable.class, Object.class, "current");
   }
}
