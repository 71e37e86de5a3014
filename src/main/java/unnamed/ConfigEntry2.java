/*
 * Immutable value holder; note that the constructor takes label before priority, unlike the order
 * of the fields.
 */
package unnamed;

import java.util.Set;

public final class ConfigEntry2 {
    public final int priority;
    public final String label;
    public final String name;
    public final Set tags;

    public ConfigEntry2(String label, int priority, String name, Set tags) {
        this.priority = priority;
        this.label = label;
        this.name = name;
        this.tags = tags;
    }
}
