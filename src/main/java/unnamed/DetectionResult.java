/*
 * An immutable pair: both fields are set once in the constructor.
 */
package unnamed;

/**
 * The result of the emulator checks: whether one fired, and which (null when none did).
 */
public final class DetectionResult {
    public final boolean isEmulator;
    public final String info;

    public DetectionResult(boolean isEmulator, String info) {
        this.isEmulator = isEmulator;
        this.info = info;
    }
}
