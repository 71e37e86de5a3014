package unnamed;

import java.util.Objects;

public final class TypedObjectKey {
    public final Class type;
    public final ObjectIdentifier identifier;

    public TypedObjectKey(Class<?> type, ObjectIdentifier identifier) {
        this.type = type;
        this.identifier = identifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TypedObjectKey))
            return false;
        TypedObjectKey that = (TypedObjectKey) obj;
        return that.type.equals(this.type) && that.identifier.equals(this.identifier);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.type, this.identifier);
    }

    @Override
    public final String toString() {
        return this.type.getSimpleName() + ", object identifier: " + this.identifier;
    }
}
