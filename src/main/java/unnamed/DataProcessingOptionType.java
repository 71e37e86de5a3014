/*
 * Enumerates three data-processing option kinds, each tied to a fixed raw string key that
 * getRawValue returns. A static Companion instance is exposed next to the constants.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum DataProcessingOptionType {
    OPTIONS("data_processing_options"),
    COUNTRY("data_processing_options_country"),
    STATE("data_processing_options_state");

    @NotNull
    public static final DataProcessingOptionCompanion Companion = new DataProcessingOptionCompanion();

    @NotNull
    private final String rawValue;

    DataProcessingOptionType(String str) {
        this.rawValue = str;
    }

    @NotNull
    public final String getRawValue() {
        return this.rawValue;
    }
}
