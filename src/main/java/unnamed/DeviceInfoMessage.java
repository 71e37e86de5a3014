package unnamed;

import android.os.Build;

/**
 * Protobuf-style message holding device details (model, OS version and brand), two timing values,
 * ramp and platform types, and a byte payload. Each setter stores its value and sets one bit in
 * bitField to mark that field as present. The static initializer builds and registers a single
 * default instance. newBuilder and dynamicMethod derive builders, fresh instances and the parser
 * from that instance, and dynamicMethod chooses its result by the ordinal of the requested
 * operation.
 */
public final class DeviceInfoMessage extends GeneratedMessage {
    /**
     * Created lazily by dynamicMethod under double-checked locking; volatile makes the published
     * parser visible to other threads.
     */
    private static volatile MessageParser parser;
    private static final DeviceInfoMessage defaultInstance;
    /**
     * Presence bits: 1 payload, 2 timestamp, 4 model, 8 OS version, 16 elapsed time, 32 brand, 64
     * ramp type, 128 platform type.
     */
    private int bitField = 0;
    private long timestamp;
    private long elapsedTime;
    private int rampType;
    private int platformType;
    private ByteString2 payload = ByteString2.EMPTY;
    private String deviceModel = "";
    private String osVersion = "";
    private String deviceBrand = "";

    static {
        DeviceInfoMessage deviceInfoMessage = new DeviceInfoMessage();
        defaultInstance = deviceInfoMessage;
        GeneratedMessage.registerDefaultInstance(DeviceInfoMessage.class, deviceInfoMessage);
    }

    public static BundleWrapper newBuilder() {
        return (BundleWrapper) defaultInstance.createBuilder();
    }

    public final void setPayload(ValueSink value) {
        // getClass() throws NullPointerException on a null value before any state changes.
        value.getClass();
        this.bitField |= 1;
        this.payload = value;
    }

    public final void setTimestamp(long j) {
        this.bitField |= 2;
        this.timestamp = j;
    }

    public final void setDeviceModel(String str) {
        String str2 = Build.MODEL;
        str2.getClass();
        this.bitField |= 4;
        this.deviceModel = str2;
    }

    public final void setOsVersion(String str) {
        str.getClass();
        this.bitField |= 8;
        this.osVersion = str;
    }

    public final void setElapsedTime(long j) {
        this.bitField |= 16;
        this.elapsedTime = j;
    }

    public final void setDeviceBrand(String str) {
        str.getClass();
        this.bitField |= 32;
        this.deviceBrand = str;
    }

    public final void setRampType(int i) {
        this.rampType = 1;
        this.bitField |= 64;
    }

    public final void setPlatformType(int i) {
        // Stores the argument minus 2, so an argument of 3 is kept as 1.
        this.platformType = i - 2;
        this.bitField |= 128;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, GeneratedMessage generatedMessage) {
        int ordinal = method.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            Object[] objects = {"", "", "", "", "", "", "", "", ""};
            return new SchemaInfo(defaultInstance, "", objects);
        }
        if (ordinal == 3) {
            return new DeviceInfoMessage();
        }
        if (ordinal == 4) {
            return new BundleWrapper(defaultInstance);
        }
        if (ordinal == 5) {
            return defaultInstance;
        }
        // Any ordinal other than 0 or 2 to 6, including 1, reaches throw null and fails with
        // NullPointerException.
        if (ordinal != 6) {
            throw null;
        }
        MessageParser messageParser = parser;
        if (messageParser == null) {
            // The second check inside the class lock stops two threads from each creating and
            // publishing a parser.
            synchronized (DeviceInfoMessage.class) {
                messageParser = parser;
                if (messageParser == null) {
                    messageParser = new ProtoParserImpl(defaultInstance);
                    parser = messageParser;
                }
            }
        }
        return messageParser;
    }
}
