/*
 * Immutable value holding a crop Rect, two rotation ints, two flags and a sensor-to-buffer Matrix,
 * compared by value. equals and hashCode cover the same six fields, so equal instances hash alike.
 * Both dereference cropRect and sensorToBufferTransform, so those two must be non-null.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class RenderInfo {
    public final Rect cropRect;
    public final boolean hasCameraTransform;
    public final boolean mirroring;
    public final int rotationDegrees;
    public final Matrix sensorToBufferTransform;
    public final int targetRotation;

    public RenderInfo(Rect rect, int i, int i2, boolean z, Matrix matrix, boolean z2) {
        this.cropRect = rect;
        this.rotationDegrees = i;
        this.targetRotation = i2;
        this.hasCameraTransform = z;
        this.sensorToBufferTransform = matrix;
        this.mirroring = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RenderInfo) {
            RenderInfo renderInfo = (RenderInfo) obj;
            // Ints and booleans are compared with ==, and the Rect and Matrix with their own
            // equals.
            if (this.cropRect.equals(renderInfo.cropRect) && this.rotationDegrees == renderInfo.rotationDegrees && this.targetRotation == renderInfo.targetRotation && this.hasCameraTransform == renderInfo.hasCameraTransform && this.sensorToBufferTransform.equals(renderInfo.sensorToBufferTransform) && this.mirroring == renderInfo.mirroring) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from cropRect.hashCode() ^ 1000003. Each later step multiplies the running value
        // by 1000003 and XORs in the next field. A boolean adds 1231 for true and 1237 for false,
        // and int overflow just wraps.
        return ((((((((((this.cropRect.hashCode() ^ 1000003) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.targetRotation) * 1000003) ^ (this.hasCameraTransform ? 1231 : 1237)) * 1000003) ^ this.sensorToBufferTransform.hashCode()) * 1000003) ^ (this.mirroring ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // The labels in the text differ from the field names. The last field and the closing brace
        // go to AdLogger.appendLast, whose result is returned.
        StringBuilder sb = new StringBuilder("TransformationInfo{getCropRect=");
        sb.append(this.cropRect);
        sb.append(", getRotationDegrees=");
        sb.append(this.rotationDegrees);
        sb.append(", getTargetRotation=");
        sb.append(this.targetRotation);
        sb.append(", hasCameraTransform=");
        sb.append(this.hasCameraTransform);
        sb.append(", getSensorToBufferTransform=");
        sb.append(this.sensorToBufferTransform);
        sb.append(", isMirroring=");
        return AdLogger.appendLast(sb, this.mirroring, "}");
    }
}
