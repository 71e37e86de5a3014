/*
 * Holds one shared default descriptor built when the class loads, plus per-instance state: an
 * ObjectCounter started at 0 and an AtomicReference that starts as null.
 */
package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeCache {
   public static final SerializerDescriptorHolder DEFAULT_DESCRIPTOR;
   public final ObjectCounter cache;
   public final AtomicReference pending;

   static {
      DEFAULT_DESCRIPTOR = new SerializerDescriptorHolder(Object.class, Object.class, Object.class, Collections.singletonList(new SerializerEntry(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new ClockSource((byte) 6), null)), null);
   }

   public TypeCache() {
      this.cache = new ObjectCounter(0);
      this.pending = new AtomicReference();
   }
}
