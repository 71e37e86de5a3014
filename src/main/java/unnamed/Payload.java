/*
 * Mutable pair of a name and a raw Map of values.
 */
package unnamed;

import java.util.Map;

public final class Payload {
    public String name;
    public Map values;
}
