/*
 * Immutable record of a label with its width and height in floats.
 */
package unnamed;

public final class LabelSize
{
    public final String label;
    public final float height;
    public final float width;

    /**
     * The constructor takes width before height; both are floats, so swapped arguments would
     * compile silently.
     */
    public LabelSize(final String label, final float width, final float height) {
        this.label = label;
        this.height = height;
        this.width = width;
    }
}
