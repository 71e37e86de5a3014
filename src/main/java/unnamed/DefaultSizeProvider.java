/*
 * Singleton provider that ignores its index and returns the same bounds spec, 1.0 to 1500.0, on
 * every call.
 */
package unnamed;

public final class DefaultSizeProvider implements BoundsSpecProvider {
    public static final DefaultSizeProvider INSTANCE = new DefaultSizeProvider();
    public static final FloatBoundsSpec DEFAULT_RANGE = new FloatBoundsSpec(1.0f, 1500.0f);

    @Override // unnamed.BoundsSpecProvider
    public final BoundsSpec get(int i) {
        return DEFAULT_RANGE;
    }
}
