/*
 * Wraps a string the code does not recognize. Equality and hashing use that string alone, and it
 * prints as SdkUnknown(value).
 */
package unnamed;

public final class SdkUnknownValue extends DocTypeState {
    public final String value;

    public SdkUnknownValue(String value) {
        // The value must not be null, because equals and hashCode call methods on it.
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SdkUnknownValue) && this.value.equals(((SdkUnknownValue) other).value);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return ReportHelper.appendStringAndChar(new StringBuilder("SdkUnknown("), this.value, ')');
    }
}
