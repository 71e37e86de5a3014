/*
 * Immutable value that pairs a capture node with its depth, viewport bounds in the window, and
 * coordinates; toString prints all four.
 */
package unnamed;

public final class ScrollCaptureCandidate {
    public final CaptureNode node;
    public final int depth;
    public final IntPair viewportBoundsInWindow;
    public final RequestContext coordinates;

    public ScrollCaptureCandidate(CaptureNode node, int depth, IntPair boundsInWindow, RequestContext coordinates) {
        this.node = node;
        this.depth = depth;
        // The boundsInWindow argument is stored as viewportBoundsInWindow, the name that toString
        // prints.
        this.viewportBoundsInWindow = boundsInWindow;
        this.coordinates = coordinates;
    }

    public final String toString() {
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBoundsInWindow + ", coordinates=" + this.coordinates + ')';
    }
}
