/*
 * Contract for a text foreground: an alpha, a packed color value and a brush, which an
 * implementation may return as null.
 */
package unnamed;

public interface ForegroundStyle {
    float getAlpha();

    long getColorValue();

    BrushBase getBrush();
}
