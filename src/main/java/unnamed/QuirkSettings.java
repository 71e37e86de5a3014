/*
 * Immutable settings that decide whether a quirk class is applied. A class in the force-enabled
 * set always applies. Otherwise a class in the force-disabled set never applies. Any other class
 * applies only when both the global flag and the device report the quirk. Equality and hashing
 * cover all three fields.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class QuirkSettings {
    public final boolean enabledWhenDeviceHasQuirk;
    public final Set forceEnabledQuirks;
    public final Set forceDisabledQuirks;

    public QuirkSettings(boolean enabledWhenDeviceHasQuirk, HashSet hashSet, HashSet hashSet2) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        // A null set becomes an empty set, and a non-null one is copied, so later changes to the
        // caller's set have no effect here.
        this.forceEnabledQuirks = hashSet == null ? Collections.EMPTY_SET : new HashSet(hashSet);
        this.forceDisabledQuirks = hashSet2 == null ? Collections.EMPTY_SET : new HashSet(hashSet2);
    }

    public final boolean isQuirkEnabled(Class cls, boolean deviceHasQuirk) {
        // Force-enable is checked first, so a class that is in both sets counts as enabled.
        if (this.forceEnabledQuirks.contains(cls)) {
            return true;
        }
        if (this.forceDisabledQuirks.contains(cls)) {
            return false;
        }
        // Example: if the flag is false and the device has the quirk, the result is false.
        return this.enabledWhenDeviceHasQuirk && deviceHasQuirk;
    }

    @Override
    public final boolean equals(Object obj) {
        // This instanceof test also makes a null argument return false.
        if (!(obj instanceof QuirkSettings)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        QuirkSettings quirkSettings = (QuirkSettings) obj;
        return this.enabledWhenDeviceHasQuirk == quirkSettings.enabledWhenDeviceHasQuirk && Objects.equals(this.forceEnabledQuirks, quirkSettings.forceEnabledQuirks) && Objects.equals(this.forceDisabledQuirks, quirkSettings.forceDisabledQuirks);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Boolean.valueOf(this.enabledWhenDeviceHasQuirk), this.forceEnabledQuirks, this.forceDisabledQuirks);
    }

    @Override
    public final String toString() {
        return "QuirkSettings{enabledWhenDeviceHasQuirk=" + this.enabledWhenDeviceHasQuirk + ", forceEnabledQuirks=" + this.forceEnabledQuirks + ", forceDisabledQuirks=" + this.forceDisabledQuirks + '}';
    }
}
