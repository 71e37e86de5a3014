/*
 * Holds a fixed set of three DimensionUtils breakpoints, 0, 480 and 900, built once at class load.
 */
package unnamed;

import java.util.Set;

public abstract class BreakpointSet {
    public static final Set<DimensionUtils> breakpoints;

    static {
        breakpoints = kotlin.collections.c.P(new DimensionUtils[]{new DimensionUtils(0.0F), new DimensionUtils(480.0F), new DimensionUtils(900.0F)});
    }
}
