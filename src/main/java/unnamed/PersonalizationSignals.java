/*
 * Lite protocol-buffer message with optional device and app information, where zzd records which
 * of the two was set. Getters fall back to each type's default instance, and newBuilder, parseFrom
 * and dynamicMethod all work from the shared default instance zza registered when the class loads.
 */
package unnamed;

public final class PersonalizationSignals extends LiteMessageBase {
    private static final PersonalizationSignals zza;
    private AppInfo zzf;
    private DeviceInfo zze;
    /**
     * Presence bits: 1 marks zze as set, 2 marks zzf.
     */
    private int zzd;

    public PersonalizationSignals() {
    }

    static {
        PersonalizationSignals personalizationSignals = new PersonalizationSignals();
        zza = personalizationSignals;
        LiteMessageBase.registerDefaultInstance(PersonalizationSignals.class, personalizationSignals);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests are numbered from 1: 3 returns message info, 4 a new empty message, 5 a builder
        // and 6 the default instance; any other value returns null.
        if (i - 1 == 2) {
            return new RawMessageInfo(zza, "", new Object[]{"", "", ""});
        } else if (i - 1 != 3) {
            if (i - 1 != 4) {
                if (i - 1 != 5) {
                    return null;
                }
                return zza;
            }
            return new SignalsBuilder(zza);
        } else {
            return new PersonalizationSignals();
        }
    }

    public final DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo = this.zze;
        // An unset field reads as the default instance, so callers never receive null.
        return deviceInfo == null ? DeviceInfo.getDefaultInstance() : deviceInfo;
    }

    public final AppInfo getAppInfo() {
        AppInfo appInfo = this.zzf;
        return appInfo == null ? AppInfo.getDefaultInstance() : appInfo;
    }

    public static SignalsBuilder newBuilder() {
        return (SignalsBuilder) zza.toBuilder();
    }

    public static void setDeviceInfo(PersonalizationSignals personalizationSignals, DeviceInfo deviceInfo) {
        personalizationSignals.zze = deviceInfo;
        personalizationSignals.zzd |= 1;
    }

    public static void setAppInfo(PersonalizationSignals personalizationSignals, AppInfo appInfo) {
        personalizationSignals.zzf = appInfo;
        personalizationSignals.zzd |= 2;
    }

    public static PersonalizationSignals parseFrom(ByteString3 byteString3, ExtensionRegistryLite2 extensionRegistryLite2) throws ApiException2 {
        return (PersonalizationSignals) LiteMessageBase.parsePartial(zza, byteString3, extensionRegistryLite2);
    }
}
