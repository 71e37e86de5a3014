package unnamed;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Functional interface to match capture result parameters.
 */
public interface CaptureResultMatcher {
    boolean matches(TotalCaptureResult totalCaptureResult);
}
