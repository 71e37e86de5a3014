/*
 * Writes a battery level and charging flag into the device and battery sub-bundles of a caller's
 * Bundle, creating either level when it is absent.
 */
package unnamed;

import android.os.Bundle;

public final class BatteryInfoWriter implements BundleWriter {
    public final double batteryLevel;
    public final boolean isCharging;

    public BatteryInfoWriter(double batteryLevel, boolean isCharging) {
        this.batteryLevel = batteryLevel;
        this.isCharging = isCharging;
    }

    @Override
    public final void addBatteryInfo(Object userBundle) {
        // The argument must be an android Bundle; anything else fails here with
        // ClassCastException.
        Bundle bundle = (Bundle) userBundle;
        Bundle device = ComposeLayout.getOrCreateBundle(bundle, "device");
        // The result is stored under its key again, so the parent holds it whether it was found or
        // newly made.
        bundle.putBundle("device", device);
        Bundle battery = ComposeLayout.getOrCreateBundle(device, "battery");
        device.putBundle("battery", battery);
        battery.putBoolean("is_charging", isCharging);
        battery.putDouble("battery_level", batteryLevel);
    }
}
