package unnamed;

import android.hardware.camera2.CameraAccessException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CameraStateException extends Exception
{
    public static final Set<Integer> bazaCamera;
    public final int reason;
    
    public CameraStateException(final CameraAccessException ex) {
        super(ex.getMessage(), ex.getCause());
        this.reason = ex.getReason();
    }
    
    public CameraStateException(final RuntimeException ex) {
        super("Some API 28 devices cannot access the camera when the device is in \"Do Not Disturb\" mode. The camera will not be accessible until \"Do Not Disturb\" mode is disabled.", ex);
        this.reason = 10001;
        if (CameraStateException.bazaCamera.contains(this.reason)) {
            new CameraAccessException(this.reason, null, ex);
        }
    }
    
    public CameraStateException(final String s, final AssertionError assertionError) {
        super(String.format("%s (%d): %s", "CAMERA_CHARACTERISTICS_CREATION_ERROR", 10002, s), assertionError);
        this.reason = 10002;
        if (CameraStateException.bazaCamera.contains(this.reason)) {
            new CameraAccessException(this.reason, s, assertionError);
        }
    }
    
    static {
        bazaCamera = Collections.unmodifiableSet(new HashSet<Integer>(Arrays.asList(4, 5, 1, 2, 3)));
        Collections.unmodifiableSet(new HashSet<Integer>(Arrays.asList(10001, 10002)));
    }
}
