/*
 * Immutable holder for three values passed together: primary data, a telemetry listener and
 * tertiary data.
 */
package unnamed;

public final class ServiceBundle {
    public final PrimaryData primary;
    public final TelemetryListener secondary;
    public final TertiaryData tertiary;

    public ServiceBundle(PrimaryData primary, TelemetryListener secondary, TertiaryData tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
