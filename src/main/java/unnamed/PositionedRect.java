package unnamed;

public final class PositionedRect {

    public final float bottom;
    public final int current;
    public final float left;
    public final float right;
    public final float top;

    public PositionedRect(float f, float f2, float f3, float f4, int i) {
        this.left = f;
        this.top = f2;
        this.right = f + f3;
        this.bottom = f2 + f4;
        this.current = i;
    }
}
