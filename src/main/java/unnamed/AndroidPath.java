package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class AndroidPath {
    public RectF bounds;
    public float[] corners;
    public Matrix matrix;
    public final Path path;

    public AndroidPath(Path path) {
        this.path = path;
    }

    public final boolean combine(AndroidPath androidPath, AndroidPath androidPath2, int i) {
        Path.Op op = i == 0 ? Path.Op.DIFFERENCE : i == 1 ? Path.Op.INTERSECT : i == 4 ? Path.Op.REVERSE_DIFFERENCE : i == 2 ? Path.Op.UNION : Path.Op.XOR;
        if (androidPath instanceof AndroidPath) {
            Path first = androidPath.path;
            if (androidPath2 != null) {
                Path second = androidPath2.path;
                return this.path.op(first, second, op);
            }
        }
        PathErrors.fail("Unable to obtain android.graphics.Path");
        return false;
    }

    public static void addRect(AndroidPath androidPath, FloatRect floatRect) {
        PathDirection direction = PathDirection.CounterClockwise;
        if (Float.isNaN(floatRect.left) || Float.isNaN(floatRect.top) || Float.isNaN(floatRect.right) || Float.isNaN(floatRect.bottom)) {
            GeometryErrors.fail("Invalid rectangle, make sure no value is NaN");
        }
        RectF rectF = androidPath.bounds;
        if (rectF == null) {
            rectF = new RectF();
            androidPath.bounds = rectF;
        }
        rectF.set(floatRect.left, floatRect.top, floatRect.right, floatRect.bottom);
        Path path = androidPath.path;
        RectF rectF2 = androidPath.bounds;
        Path.Direction pathDirection;
        switch (direction) {
            case CounterClockwise:
                pathDirection = Path.Direction.CCW;
                break;
            case Clockwise:
                pathDirection = Path.Direction.CW;
                break;
            default:
                WhenErrors.noBranchMatched();
                return;
        }
        path.addRect(rectF2, pathDirection);
    }

    public static void addRoundRect(AndroidPath androidPath, RoundRect roundRect) {
        PathDirection direction = PathDirection.CounterClockwise;
        RectF rectF = androidPath.bounds;
        if (rectF == null) {
            rectF = new RectF();
            androidPath.bounds = rectF;
        }
        rectF.set(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom);
        float[] fArr = androidPath.corners;
        if (fArr == null) {
            fArr = new float[8];
            androidPath.corners = fArr;
        }
        // Each corner radius packs x in the high 32 bits and y in the low 32 bits.
        long topLeftCornerRadius = roundRect.topLeftCornerRadius;
        fArr[0] = Float.intBitsToFloat((int) (topLeftCornerRadius >> 32));
        fArr[1] = Float.intBitsToFloat((int) (topLeftCornerRadius & 0xffffffffL));
        long topRightCornerRadius = roundRect.topRightCornerRadius;
        fArr[2] = Float.intBitsToFloat((int) (topRightCornerRadius >> 32));
        fArr[3] = Float.intBitsToFloat((int) (topRightCornerRadius & 0xffffffffL));
        long bottomRightCornerRadius = roundRect.bottomRightCornerRadius;
        fArr[4] = Float.intBitsToFloat((int) (bottomRightCornerRadius >> 32));
        fArr[5] = Float.intBitsToFloat((int) (bottomRightCornerRadius & 0xffffffffL));
        long bottomLeftCornerRadius = roundRect.bottomLeftCornerRadius;
        fArr[6] = Float.intBitsToFloat((int) (bottomLeftCornerRadius >> 32));
        fArr[7] = Float.intBitsToFloat((int) (bottomLeftCornerRadius & 0xffffffffL));
        Path path = androidPath.path;
        RectF rectF2 = androidPath.bounds;
        float[] fArr2 = androidPath.corners;
        Path.Direction pathDirection;
        switch (direction) {
            case CounterClockwise:
                pathDirection = Path.Direction.CCW;
                break;
            case Clockwise:
                pathDirection = Path.Direction.CW;
                break;
            default:
                WhenErrors.noBranchMatched();
                return;
        }
        path.addRoundRect(rectF2, fArr2, pathDirection);
    }

    public static void addPath(AndroidPath androidPath, AndroidPath other) {
        Path path = androidPath.path;
        if (other != null) {
            path.addPath(other.path, 0.0f, 0.0f);
            return;
        }
        PathErrors.fail("Unable to obtain android.graphics.Path");
    }

    public final void reset() {
        this.path.reset();
    }

    public final FloatRect getBounds() {
        RectF rectF = this.bounds;
        if (rectF == null) {
            rectF = new RectF();
            this.bounds = rectF;
        }
        this.path.computeBounds(rectF, true);
        return new FloatRect(rectF.left, rectF.top, rectF.right, rectF.bottom);
    }
}
