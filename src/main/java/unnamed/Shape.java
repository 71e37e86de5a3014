package unnamed;

/**
 * Creates an outline object from a packed size, shape parameters and a density.
 */
public interface Shape {

    /**
     * The size arrives as one packed long, not as separate width and height.
     */
    BundleHelper create(
        long size,
        ShapeContext params,
        Density density
    );
}
