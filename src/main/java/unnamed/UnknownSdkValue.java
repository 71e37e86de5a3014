package unnamed;

/**
 * Represents a Software Development Kit (SDK) value that is not recognized or supported by the application.
 */
public final class UnknownSdkValue extends SdkValue {

    /**
     * The raw string representation of the unknown SDK value.
     */
    public final String value;

    /**
     * Constructs an instance of UnknownSdkValue.
     *
     * @param value The string value representing the unknown SDK.
     */
    public UnknownSdkValue(String value) {
        // A null value is stored as given, but equals and hashCode then throw a
        // NullPointerException when they dereference it.
        this.value = value;
    }

    /**
     * Compares this object to the specified object for equality.
     *
     * @param other The object to compare against this object.
     * @return {@code true} if the provided object is an {@code UnknownSdkValue}
     * and its stored value matches the value stored in this object; {@code false} otherwise.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Only another UnknownSdkValue can match, never another SdkValue subtype, even one
        // carrying the same text.
        if (other instanceof UnknownSdkValue) {
            UnknownSdkValue unknownSdkValue = (UnknownSdkValue) other;
            // The comparison is exact and case-sensitive, so "Foo" and "foo" count as different
            // values.
            return value.equals(unknownSdkValue.value);
        }

        return false;
    }

    /**
     * Returns a hash code value for this object.
     *
     * @return A hash code value based on the underlying string value.
     */
    @Override
    public final int hashCode() {
        // Derived only from the value string so it stays consistent with equals; equal raw strings
        // always hash alike.
        return value.hashCode();
    }

    /**
     * Returns a string representation of the object in the format {@code SdkUnknown(value)}.
     *
     * @return A string containing the raw value.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SdkUnknown(");
        // Output is the raw string wrapped as SdkUnknown(value), with nothing escaped.
        return ReportHelper.appendStringAndChar(sb, value, ')');
    }
}
