/*
 * Holds one path command as a type character and a float parameter array, and appends an
 * elliptical arc to an android.graphics.Path as cubic Bezier curves. drawArc maps both endpoints
 * into a space where the ellipse is a unit circle and finds the centre there. It then splits the
 * sweep into pieces of at most pi/4 radians and emits one cubicTo per piece.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

public final class PathSegment2 {
    public final float[] params;
    public char type;

    public PathSegment2(PathSegment2 pathSegment2) {
        this.type = pathSegment2.type;
        float[] fArr = pathSegment2.params;
        this.params = ViewModelFactoryUtil.copyOf(fArr, fArr.length);
    }

    // Approximates an elliptical arc by a series of cubic Bezier segments.
    public static void drawArc(Path path, float x0, float y0, float x1, float y1, float a, float b, float theta, boolean isMoreThanHalf, boolean isPositiveArc) {
        // theta is in degrees. The path's current point must already be x0,y0, because cubicTo
        // starts from the current point while the control points are computed from x0,y0.
        double thetaRadians = Math.toRadians(theta);
        double cosTheta = Math.cos(thetaRadians);
        double sinTheta = Math.sin(thetaRadians);
        double startX = x0;
        double startY = y0;
        double radiusX = a;
        // Rotates each endpoint by -theta and divides by the radii, turning the ellipse into a
        // unit circle.
        double x0p = (startY * sinTheta + startX * cosTheta) / radiusX;
        double radiusY = b;
        double y0p = (startY * cosTheta + -x0 * sinTheta) / radiusY;
        double targetY = y1;
        double x1p = (targetY * sinTheta + x1 * cosTheta) / radiusX;
        double y1p = (targetY * cosTheta + -x1 * sinTheta) / radiusY;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double midX = (x0p + x1p) / 2.0;
        double midY = (y0p + y1p) / 2.0;
        double distSquared = dy * dy + dx * dx;
        if (distSquared == 0.0) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // With chord length d, s = sqrt(1/d^2 - 1/4) scales the chord vector to the centre's
        // distance sqrt(1 - d^2/4) from the midpoint; a negative value means the chord is longer
        // than the diameter 2.
        double disc = 1.0 / distSquared - 0.25;
        if (disc < 0.0) {
            Log.w("PathParser", "Points are too far apart " + distSquared);
            // Both radii grow by d/1.99999 and the arc is redrawn: d = 3 in unit space gives a
            // factor of about 1.500008, leaving a chord of about 1.99999, just inside the
            // diameter.
            float adjust = (float) (Math.sqrt(distSquared) / 1.99999);
            drawArc(path, x0, y0, x1, y1, a * adjust, adjust * b, theta, isMoreThanHalf, isPositiveArc);
            return;
        }
        double s = Math.sqrt(disc);
        double sdx = s * dx;
        double sdy = s * dy;
        double cx;
        double cy;
        // The two flags pick one of the two circles through both points: equal flags put the
        // centre on one side of the chord, unequal flags on the other.
        if (isMoreThanHalf == isPositiveArc) {
            cx = midX - sdy;
            cy = midY + sdx;
        } else {
            cx = midX + sdy;
            cy = midY - sdx;
        }
        double eta0 = Math.atan2(y0p - cy, x0p - cx);
        double sweep = Math.atan2(y1p - cy, x1p - cx) - eta0;
        // Adds or subtracts 2pi so the sweep's sign matches isPositiveArc, e.g. -pi/2 for a
        // positive arc becomes 3pi/2.
        if (isPositiveArc != sweep >= 0.0) {
            if (sweep > 0.0) {
                sweep -= 6.283185307179586;
            } else {
                sweep += 6.283185307179586;
            }
        }
        double scaledCx = cx * radiusX;
        double scaledCy = cy * radiusY;
        double centerX = scaledCx * cosTheta - scaledCy * sinTheta;
        double centerY = scaledCy * cosTheta + scaledCx * sinTheta;
        // Keeps each segment within pi/4: a 3pi/2 sweep needs ceil(6) = 6 cubics.
        int segments = (int) Math.ceil(Math.abs(sweep * 4.0 / 3.141592653589793));
        double cosPhi = Math.cos(thetaRadians);
        double sinPhi = Math.sin(thetaRadians);
        double cosEta0 = Math.cos(eta0);
        double sinEta0 = Math.sin(eta0);
        double negRadiusX = -radiusX;
        double negACos = negRadiusX * cosPhi;
        double bSin = radiusY * sinPhi;
        // Tangent of the ellipse at eta0, which sets the direction of the first control point.
        double derivX = negACos * sinEta0 - bSin * cosEta0;
        double negASin = negRadiusX * sinPhi;
        double bCos = radiusY * cosPhi;
        double step = sweep / segments;
        double derivY = cosEta0 * bCos + sinEta0 * negASin;
        int i = 0;
        while (i < segments) {
            double eta1 = eta0 + step;
            double sinEta1 = Math.sin(eta1);
            double cosEta1 = Math.cos(eta1);
            double endPointX = radiusX * cosPhi * cosEta1 + centerX - bSin * sinEta1;
            double endPointY = bCos * sinEta1 + (radiusX * sinPhi * cosEta1 + centerY);
            double endDerivX = negACos * sinEta1 - bSin * cosEta1;
            double endDerivY = cosEta1 * bCos + sinEta1 * negASin;
            double delta = eta1 - eta0;
            double tan = Math.tan(delta / 2.0);
            double sinDelta = Math.sin(delta);
            // Control-arm factor for a cubic that follows an elliptical arc of angle delta; each
            // arm runs along the tangent at its own end.
            double alpha = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * sinDelta / 3.0;
            path.rLineTo(0.0F, 0.0F);
            path.cubicTo((float) (derivX * alpha + startX), (float) (derivY * alpha + startY), (float) (endPointX - alpha * endDerivX),
                    (float) (endPointY - alpha * endDerivY), (float) endPointX, (float) endPointY);
            i++;
            // The end point and tangent become the start of the next segment.
            startY = endPointY;
            eta0 = eta1;
            derivY = endDerivY;
            startX = endPointX;
            derivX = endDerivX;
        }
    }

    /**
     * Keeps the given array itself, so later writes to fArr show through params.
     */
    public PathSegment2(char c, float[] fArr) {
        this.type = c;
        this.params = fArr;
    }
}
