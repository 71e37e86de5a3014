/*
 * Mutable pairing of a name with a raw list of items; both public fields are null until assigned.
 */
package unnamed;

import java.util.ArrayList;

public final class NamedList {
    public String name;
    public ArrayList items;
}
