package unnamed;

public interface ScrollBounds {
    ScrollBoundsHelper helper = ScrollBoundsHelper.INSTANCE;

    // Returns how much of dx is left over once pos + dx crosses the limit, or 0 if it doesn't.
    default float clampDelta(float dx, float pos, float lowerLimit) {
        helper.getClass();
        float newPos = pos + dx;
        if ((dx >= 0.0f && newPos <= lowerLimit) || (dx < 0.0f && newPos > lowerLimit)) {
            return 0.0f;
        }
        if (Math.abs(dx) < Math.abs(newPos - lowerLimit)) {
            return dx;
        }
        return newPos - lowerLimit;
    }
}
