/*
 * Single-method interface that creates a SurfaceHandle from an int, a SurfaceConfig and an int
 * array.
 */
package unnamed;

public interface SurfaceFactory {
    SurfaceHandle createSurface(final int p0, final SurfaceConfig p1, final int[] p2);
}
