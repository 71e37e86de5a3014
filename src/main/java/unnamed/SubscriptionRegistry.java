/*
 * Forwards listener registration to a backend while keeping its own set of the (name, handler)
 * pairs it added. register and unregister each call the backend first and then update the set,
 * while clear goes only to the backend.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.HashSet;

public final class SubscriptionRegistry implements ListenerRegistry, ListenerRegistry2 {
   public final RegistryBackend delegate;
   // (name, handler) pairs added through this registry
   public final HashSet entries;

   public SubscriptionRegistry(RegistryBackend delegate) {
      this.delegate = delegate;
      this.entries = new HashSet<>();
   }

   @Override
   public final void registerListener(String name, GmsEventHandler handler) {
      // The backend is called first, so a throwing backend leaves the set unchanged.
      this.delegate.registerListener(name, handler);
      AbstractMap.SimpleEntry entry = new AbstractMap.SimpleEntry<>(name, handler);
      // SimpleEntry compares by key and value, so registering the same pair twice keeps one entry.
      this.entries.add(entry);
   }

   @Override
   public final void unregisterListener(String name, GmsEventHandler handler) {
      this.delegate.unregisterListener(name, handler);
      AbstractMap.SimpleEntry entry = new AbstractMap.SimpleEntry<>(name, handler);
      // A new entry equal to the stored one is enough to find and remove it.
      this.entries.remove(entry);
   }

   @Override
   public final void clear(String name) {
      // Leaves the pairs for this name in entries.
      this.delegate.clear(name);
   }
}
