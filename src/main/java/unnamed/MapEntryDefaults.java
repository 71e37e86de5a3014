/*
 * Shared map entry metadata: string keys and message values, with BounceDetectorConfig's default
 * instance as the default value.
 */
package unnamed;

public abstract class MapEntryDefaults {
    public static final MapEntryMetadata DEFAULT_ENTRY = new MapEntryMetadata(FieldKind.STRING, FieldKind.MESSAGE, BounceDetectorConfig.getDefaultInstance());
}
