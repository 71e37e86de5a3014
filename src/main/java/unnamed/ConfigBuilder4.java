/*
 * Mutable option fields turned into NavOptions by build, which maps enabled to singleTop and
 * visible to restoreState; -1 means unset.
 */
package unnamed;

public final class ConfigBuilder4 {
    public boolean cacheable;
    public boolean visible;
    public int maxSize = -1;
    public int minSize = -1;
    public boolean enabled;
    public int limit = -1;

    public final NavOptions build() {
        boolean singleTop = this.enabled;
        boolean restoreState = this.visible;
        return new NavOptions(singleTop, restoreState,
                maxSize, false,
                cacheable, minSize, limit, -1, -1);
    }
}
