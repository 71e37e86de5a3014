/*
 * Mutable box for one string, which stays null until it is assigned.
 */
package unnamed;

public final class StringHolder {
    public String text;

    public StringHolder() {
    }
}
