/*
 * Mutable record of a name, a value and two boxed Boolean flags, each of which may also be null.
 */
package unnamed;

public final class ConfigEntry {
    public String name;
    public String value;
    public Boolean enabled;
    public Boolean hidden;
}
