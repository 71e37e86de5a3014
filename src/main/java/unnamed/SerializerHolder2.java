/*
 * Returns the shared EventSerializer singleton as the serializer for these events.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder2 {
    @NotNull
    public final KSerializer serializer() {
        return EventSerializer.INSTANCE;
    }
}
