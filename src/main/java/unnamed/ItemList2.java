/*
 * Mutable holder of a title and an untyped list of items.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList2 {
    public ArrayList items;
    public String title;
}
