package unnamed;

/**
 * Supplies density, maximum size and layout direction to callers that lay out content.
 */
public interface LayoutDensityProvider {
    Density getDensity();

    long getMaxSize();

    LayoutDirection getLayoutDirection();
}
