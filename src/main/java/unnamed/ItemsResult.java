/*
 * Pairs a result list with a flag saying whether more items remain.
 */
package unnamed;

import java.util.List;

public final class ItemsResult {
    public final boolean hasMore;
    public final List items;

    public ItemsResult(List list, boolean z) {
        this.items = list;
        this.hasMore = z;
    }
}
