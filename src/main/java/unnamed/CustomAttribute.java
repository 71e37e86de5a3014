/*
 * Immutable key and value pair with value semantics: equality compares both strings, and neither
 * may be null because equals and hashCode dereference them.
 */
package unnamed;

public final class CustomAttribute extends BaseAttribute {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseAttribute)) {
            return false;
        }
        CustomAttribute baseAttribute = (CustomAttribute) ((BaseAttribute) o);
        return this.key.equals(baseAttribute.key) && this.value.equals(baseAttribute.value);
    }

    @Override
    public final int hashCode() {
        // With key hash h1 and value hash h2 this yields ((h1 ^ 1000003) * 1000003) ^ h2, wrapping
        // on int overflow.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    @Override
    public final String toString() {
        return InlineHelpers.appendAndBuild(new StringBuilder("CustomAttribute{key=").append(this.key).append(", value="), this.value, "}");
    }
}
