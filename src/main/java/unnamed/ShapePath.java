/*
 * Records a path as a list of drawing operations and a parallel list of shadow operations,
 * tracking the current point and edge angle. lineTo adds the line for drawing and may first add a
 * corner arc to the shadow list when the direction turns by at most 180 degrees. It then adds the
 * line's shadow. draw replays only the drawing operations into an Android Path. reset clears both
 * lists and sets the start point and angles.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ShapePath {
    /**
     * Declared as Object but holds an ArrayList after the no-argument constructor; each use casts
     * it.
     */
    public Object arcOperations;
    public float currentX;
    public float currentY;
    public float endAngle;
    public Object pathOperations;
    public float startAngle;
    public float startX;

    public ShapePath() {
        this.pathOperations = new ArrayList();
        this.arcOperations = new ArrayList();
        this.reset(0.0f, 270.0f, 0.0f);
    }

    /**
     * Leaves every field at its default value, including both lists.
     */
    public ShapePath(int unused) {
    }

    public final void arcToAngle(float angle) {
        if (this.startAngle == angle) {
            return;
        }
        // Normalizes the sweep to the range 0 to 360; for example, going from 350 to 10 gives (10
        // - 350 + 360) % 360 = 20.
        float sweep = (angle - this.startAngle + 360.0f) % 360.0f;
        // A sweep over 180 adds no arc and leaves startAngle unchanged.
        if (sweep > 180.0f) {
            return;
        }
        // A zero-size arc at the current point, which records only the turn and not any movement.
        PathArcOperation arcOperation = new PathArcOperation(this.currentX, this.currentY, this.currentX, this.currentY);
        arcOperation.startAngle = this.startAngle;
        arcOperation.sweepAngle = sweep;
        ((ArrayList)this.arcOperations).add((Object)new ArcShadowOperation(arcOperation));
        this.startAngle = angle;
    }

    public final void draw(Matrix matrix, Path path) {
        ArrayList operations = (ArrayList)this.pathOperations;
        int count = operations.size();
        for (int i = 0; i < count; ++i) {
            ((PathOperation)operations.get(i)).applyToPath(matrix, path);
        }
    }

    public final void lineTo(float x, float y) {
        PathLineOperation lineOperation = new PathLineOperation();
        lineOperation.x = x;
        lineOperation.y = y;
        ((ArrayList)this.pathOperations).add((Object)lineOperation);
        LineShadowOperation shadowOperation = new LineShadowOperation(lineOperation, this.currentX, this.currentY);
        // Both angles are the line's angle plus 270, so the next corner is measured from this
        // line's direction.
        float shadowStartAngle = shadowOperation.getAngle() + 270.0f;
        float shadowEndAngle = shadowOperation.getAngle() + 270.0f;
        this.arcToAngle(shadowStartAngle);
        ((ArrayList)this.arcOperations).add((Object)shadowOperation);
        this.startAngle = shadowEndAngle;
        this.currentX = x;
        this.currentY = y;
    }

    public final void reset(float startX, float startAngle, float sweepAngle) {
        this.startX = startX;
        this.currentX = 0.0f;
        // The point becomes (0, startX). The constructor's reset(0, 270, 0) starts at (0, 0) with
        // both angles at 270, while reset(0, 270, 180) gives endAngle (270 + 180) % 360 = 90.
        this.currentY = startX;
        this.startAngle = startAngle;
        this.endAngle = (startAngle + sweepAngle) % 360.0f;
        ((ArrayList)this.pathOperations).clear();
        ((ArrayList)this.arcOperations).clear();
    }
}
