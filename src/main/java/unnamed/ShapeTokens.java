/*
 * Provides two float size tokens, both set to 24 in the static initializer when the class first
 * loads.
 */
package unnamed;

public abstract class ShapeTokens {
    public static final float defaultTouchTarget;
    public static final float defaultSize;

    static {
        ColorRole colorRole = ColorRole.Background;
        CornerSize cornerSize = CornerSize.CornerExtraExtraLarge;
        
        defaultTouchTarget = 24F;
        defaultSize = 24F;
    }
}
