package unnamed;

public final class DecayCurve implements ScrollBounds {
    @Override
    public final float clampDelta(float availableScrollPx, float dTouch, float viewportBound) {
        float f = dTouch + availableScrollPx;
        float abs = Math.abs(f - availableScrollPx);
        float f2 = viewportBound * 0.3f;
        float f3 = f2 - (0.0f * abs);
        boolean z = true;
        if (abs > viewportBound) {
            z = false;
        }
        float offset = f3;
        if (z && viewportBound - f3 < abs) {
            offset = viewportBound - abs;
        }
        return availableScrollPx - offset;
    }
}
