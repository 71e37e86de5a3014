/*
 * Protobuf-lite style message that holds a flag, an SDK level, and the device's release and model
 * strings, each with a presence bit in bitField0. The static setters write a field together with
 * its bit: 1 for the flag, 2 for release, 4 for model and 8 for the SDK level. newBuilder creates
 * builders from the shared default instance. dynamicMethod answers the runtime's requests for that
 * instance, for new instances, for builders and for message info.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo4 extends LiteMessage {
    private static final DeviceInfo4 DEFAULT_INSTANCE;
    private int bitField0;
    private int flag;
    private int sdkLevel;
    private String release = "";
    private String model = "";

    public static CallWrapper newBuilder() {
        return (CallWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        DeviceInfo4 defaultInstance = new DeviceInfo4();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(DeviceInfo4.class, defaultInstance);
    }

    public static void setFlag(DeviceInfo4 deviceInfo4) {
        // This setter can only set the flag to 1.
        deviceInfo4.flag = 1;
        deviceInfo4.bitField0 |= 1;
    }

    public static void setRelease(DeviceInfo4 deviceInfo4) {
        String str = Build.VERSION.RELEASE;
        // getClass throws NullPointerException when the build value is null, so a null string is
        // never stored.
        str.getClass();
        deviceInfo4.bitField0 |= 2;
        deviceInfo4.release = str;
    }

    public static void setModel(DeviceInfo4 deviceInfo4) {
        String str = Build.MODEL;
        str.getClass();
        deviceInfo4.bitField0 |= 4;
        deviceInfo4.model = str;
    }

    public static void setSdkLevel(DeviceInfo4 deviceInfo4, int i) {
        deviceInfo4.bitField0 |= 8;
        deviceInfo4.sdkLevel = i;
    }

    @Override
    public final Object dynamicMethod(int i) {
        String str = "";
        // The argument is one-based, and 2 or any value outside 1 to 6 ends in
        // NullPointerException through throw null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new ClassInfo(DEFAULT_INSTANCE, str, new Object[]{str, str, str, str, str});
            case 3:
                return new DeviceInfo4();
            case 4:
                return new CallWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
