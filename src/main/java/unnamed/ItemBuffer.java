/*
 * Holds one mutable list that is created empty with each instance and, being final, never
 * replaced.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBuffer {
    public final ArrayList items = new ArrayList();
}
