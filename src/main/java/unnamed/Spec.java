/*
 * Immutable holder for two ints and an enabled flag; DEFAULT is the single shared instance with
 * both ints zero and the flag off.
 */
package unnamed;

public final class Spec {

    public static final Spec DEFAULT = new Spec(0, 0, false);

    public final boolean enabled;
    public final int primary;
    public final int secondary;

    public Spec(int primary, int secondary, boolean enabled) {
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
    }
}
