/*
 * Companion accessor that returns the single shared AdSerializer instance for kotlinx
 * serialization.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AdSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AdSerializer.INSTANCE;
    }
}
