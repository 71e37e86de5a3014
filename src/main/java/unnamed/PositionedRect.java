/*
 * Rectangle built from a position and a size, stored as its edges plus an int. For example, left
 * 10, top 5, width 20 and height 8 give right 30 and bottom 13.
 */
package unnamed;

public final class PositionedRect {

    public final float bottom;
    public final int current;
    public final float left;
    public final float right;
    public final float top;

    public PositionedRect(float left, float top, float width, float height, int current) {
        this.left = left;
        this.top = top;
        this.right = left + width;
        this.bottom = top + height;
        this.current = current;
    }
}
