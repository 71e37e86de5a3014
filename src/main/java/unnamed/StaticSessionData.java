/*
 * Holds the app, OS and device data of a session as an immutable value. Equality and hashing cover
 * all three fields, so equal instances can serve as map keys.
 */
package unnamed;

public final class StaticSessionData {
    public final AppData appData;
    public final OsData osData;
    public final DeviceData deviceData;

    public StaticSessionData(AppData appData, OsData osData, DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof StaticSessionData) {
            StaticSessionData staticSessionData = (StaticSessionData)obj;
            // Each field is compared with its own equals, so all three must match; the fields are
            // assumed non-null.
            if (this.appData.equals(staticSessionData.appData) && this.osData.equals(staticSessionData.osData) && this.deviceData.equals(staticSessionData.deviceData)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the three field hashes in a fixed order, mixing with the multiplier 1000003 and
        // XOR, so swapping two fields' values changes the result.
        int hash = this.appData.hashCode();
        hash = (hash ^ 1000003) * 1000003;
        hash ^= this.osData.hashCode();
        hash = hash * 1000003 ^ this.deviceData.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "StaticSessionData{appData=" + this.appData + ", osData=" + this.osData + ", deviceData=" + this.deviceData + "}";
    }
}
