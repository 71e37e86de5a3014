/*
 * Derives a swipe's main direction and its progress from the offsets dx and dy and the width and
 * height.
 */
package unnamed;

public final class SwipeTracker {
    public GestureState state;
    public int width;
    public int height;
    public int dx;
    public int dy;
    public int index;
    public int targetIndex;
    public float fraction;

    public final SwipeDirection getDirection() {
        // Horizontal wins only when |dx| exceeds |dy|, so ties go to the vertical pair and no
        // movement at all gives Bottom; dx -5 with dy 3 gives Left.
        return Math.abs(this.dy) < Math.abs(this.dx) ? this.dx < 0.0f ? SwipeDirection.Left : SwipeDirection.Right : this.dy < 0.0f ? SwipeDirection.Top : SwipeDirection.Bottom;
    }

    public final float getRatio() {
        // With width 400, dx 100 and dy 30 the ratio is 100 / 200 = 0.5, while dx 300 would give
        // 1.5, capped to 1.
        int abs = Math.abs(this.dx);
        int abs2 = Math.abs(this.dy);
        // the larger offset relative to half of the matching dimension, capped at 1
        return Math.min((float) (abs < abs2 ? abs2 : abs) / ((abs < abs2 ? this.height : this.width) / 2.0f), 1.0f);
    }
}
