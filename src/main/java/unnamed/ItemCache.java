/*
 * Holds an ItemLoader and a ConcurrentHashMap of entries, which starts empty for each instance.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ItemCache {
  public final ItemLoader loader;
  public final ConcurrentHashMap entries = new ConcurrentHashMap<>();

  public ItemCache(ItemLoader loader) {
    this.loader = loader;
  }
}
