package unnamed;

import java.util.Arrays;

public final class CacheKey {
    public final ChildContext type;
    public final KeyMaterial source;
    public final String name;

    public final int cachedHash;

    public CacheKey(ChildContext type, KeyMaterial source, String name) {
        this.type = type;
        this.source = source;
        this.name = name;
        this.cachedHash = Arrays.hashCode(new Object[]{type, source, name});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof CacheKey)) {
            return false;
        }

        CacheKey other = (CacheKey) obj;
        return Equality.equal(this.type, other.type)
                && Equality.equal(this.source, other.source)
                && Equality.equal(this.name, other.name);
    }

    @Override
    public final int hashCode() {
        return cachedHash;
    }
}
