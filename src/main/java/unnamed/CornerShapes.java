/*
 * Maps a CornerSize value to the Shape to draw, reading the current Shapes set from the
 * composition through one shared CompositionLocal. Most sizes return a stored shape directly. The
 * top, start and end variants build a copy of a stored shape with some corner radii forced to
 * zero. CornerFull and CornerNone return fixed circle and rectangle shapes that do not depend on
 * the consumed set.
 */
package unnamed;

public abstract class CornerShapes {
    /**
     * Created once during class initialization, so every getCornerShape call consumes this same
     * local.
     */
    public static final CompositionLocal key;

    static {
        TaggedSupplier defaultShapes = new TaggedSupplier((byte) 23);
        key = new CompositionLocal(defaultShapes, (byte) 1);
    }

    public static final Shape getCornerShape(CornerSize cornerSize, Composer composer) {
        CompositionLocal local = CornerShapes.key;
        // The cast means only ComposerImpl composers are accepted; any other Composer
        // implementation throws ClassCastException here.
        Shapes shapes = (Shapes) ((ComposerImpl) composer).consume(local);
        switch (cornerSize) {
            case CornerExtraLarge:
                return shapes.extraLarge;
            case CornerExtraLargeIncreased:
                return shapes.extraLargeIncreased;
            case CornerExtraExtraLarge:
                return shapes.extraExtraLarge;
            case CornerExtraLargeTop:
                return topOnly(shapes.extraLarge);
            case CornerExtraSmall:
                return shapes.extraSmall;
            case CornerExtraSmallTop:
                return topOnly(shapes.extraSmall);
            case CornerFull:
                return CircleShapes.FULL;
            case CornerLarge:
                return shapes.large;
            case CornerLargeIncreased:
                return shapes.largeIncreased;
            case CornerLargeEnd:
                {
                    CornerRadius zero;
                    // Unlike topOnly, this zeroes the first and fourth radius arguments of the
                    // copy and leaves the other two null.
                    return ShapeCopies.copy(shapes.large, zero = CornerRadii.ZERO, null, null, zero, 6);
                }
            case CornerLargeTop:
                return topOnly(shapes.large);
            case CornerMedium:
                return shapes.medium;
            case CornerNone:
                return RectangleShapes.RECTANGLE;
            case CornerSmall:
                return shapes.small;
            case CornerLargeStart:
                {
                    CornerRadius zero;
                    // Mirror of CornerLargeEnd: the second and third radius arguments are zeroed
                    // instead.
                    return ShapeCopies.copy(shapes.large, null, zero = CornerRadii.ZERO, zero, null, 9);
                }
            default:
                // The null below is reached only if noWhenBranchMatched returns normally.
                Exceptions.noWhenBranchMatched();
                return null;
        }
    }

    // Keeps the top corners and squares off the bottom ones.
    public static CornerShape topOnly(CornerShape shape) {
        CornerRadius zero;
        return ShapeCopies.copy(shape, null, null, zero = CornerRadii.ZERO, zero, 3);
    }
}
