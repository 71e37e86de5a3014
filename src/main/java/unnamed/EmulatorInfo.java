package unnamed;

/**
 * Whether the device looks like an emulator and, when it does, the name of the check that fired
 * (sent at sign-up and login as deviceEmulator and deviceEmulatorInfo).
 */
public class EmulatorInfo {

    public final boolean isEmulator;
    public final String info;

    public EmulatorInfo(boolean isEmulator, String info) {
        this.isEmulator = isEmulator;
        this.info = info;
    }
}
