/*
 * Random-access List that can return a SliceableList from an int.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface SliceableList extends List, RandomAccess {
    SliceableList slice(int i);
}
