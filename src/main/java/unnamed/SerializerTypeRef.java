package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;

public final class SerializerTypeRef extends SerializerProvider {
    public final KSerializer serializer;

    public SerializerTypeRef(KSerializer serializer) {
        this.serializer = serializer;
    }

    @Override
    public final KSerializer serializerFor(List typeArgumentsSerializers) {
        typeArgumentsSerializers.getClass();
        return this.serializer;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof SerializerTypeRef) && ((SerializerTypeRef) obj).serializer.equals(this.serializer);
    }

    @Override
    public final int hashCode() {
        return this.serializer.hashCode();
    }
}
