package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class OutputConfigurationHolder {
    
    public long generation = 1;
    public final OutputConfiguration outputConfiguration;

    
    public String physicalCameraId;

    public OutputConfigurationHolder(OutputConfiguration outputConfiguration) {
        this.outputConfiguration = outputConfiguration;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigurationHolder)) {
            return false;
        }
        OutputConfigurationHolder outputConfigurationHolder = (OutputConfigurationHolder) obj;
        if (outputConfiguration.equals(outputConfigurationHolder.outputConfiguration)) {
            return generation == outputConfigurationHolder.generation && Objects.equals(physicalCameraId, outputConfigurationHolder.physicalCameraId);
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = 31 ^ outputConfiguration.hashCode();
        int hashCode2 = ((hashCode << 5) - hashCode) ^ (physicalCameraId == null ? 0 : physicalCameraId.hashCode());
        return ((hashCode2 << 5) - hashCode2) ^ Long.hashCode(generation);
    }
}
