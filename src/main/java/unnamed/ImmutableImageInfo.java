/*
 * Immutable value holding image metadata: tag bundle, timestamp, rotation in degrees and a
 * sensor-to-buffer matrix. It is read through the ImageMetadata getters and compared by value, and
 * equals and hashCode use all four fields consistently.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImmutableImageInfo implements ImageMetadata {

    public final ImageTags tagBundle;

    public final long timestamp;

    public final int rotationDegrees;

    public final Matrix sensorToBufferTransformMatrix;

    public ImmutableImageInfo(ImageTags tagBundle, long timestamp, int rotationDegrees, Matrix matrix) {
        // The throw null statement stops the constructor even if throwNullPointer returns. The
        // matrix is not null-checked, yet hashCode and equals call methods on it.
        if (tagBundle == null) {
            Errors.throwNullPointer("Null tagBundle");
            throw null;
        }
        this.tagBundle = tagBundle;
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransformMatrix = matrix;
    }

    @Override
    public final int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public final ImageTags getTagBundle() {
        return this.tagBundle;
    }

    @Override
    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed in and then multiplied by 1000003. The long timestamp is folded to
        // an int by XORing its high and low halves, so 2^32+5 folds to 1^5 = 4.
        long j = this.timestamp;
        return ((((((this.tagBundle.hashCode() ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.sensorToBufferTransformMatrix.hashCode();
    }

    @Override
    public final String toString() {
        return "ImmutableImageInfo{tagBundle=" + this.tagBundle + ", timestamp=" + this.timestamp + ", rotationDegrees=" + this.rotationDegrees + ", sensorToBufferTransformMatrix=" + this.sensorToBufferTransformMatrix + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImmutableImageInfo) {
            ImmutableImageInfo immutableImageInfo = (ImmutableImageInfo) obj;
            // The matrix is compared with Matrix.equals, so two separate matrices holding the same
            // values count as equal.
            if (this.tagBundle.equals(immutableImageInfo.tagBundle) && this.timestamp == immutableImageInfo.timestamp && this.rotationDegrees == immutableImageInfo.rotationDegrees && this.sensorToBufferTransformMatrix.equals(immutableImageInfo.sensorToBufferTransformMatrix)) {
                return true;
            }
        }
        return false;
    }
}
