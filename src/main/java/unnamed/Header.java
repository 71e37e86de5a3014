/*
 * Holds an immutable name/value pair that compares by both strings and prints as
 * Header[name=...,value=...].
 */
package unnamed;

import android.text.TextUtils;

public final class Header {
    public final String name;

    public final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    //------------------------------------------------------------------------------------------------------------------
    // for Object.equals()

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        Header o = (Header)other;

        // TextUtils.equals treats two null strings as equal.
        return TextUtils.equals(name, o.name)
                && TextUtils.equals(value, o.value);
    }

    //------------------------------------------------------------------------------------------------------------------
    // for Object.hashCode()

    @Override
    public int hashCode() {
        // This calls hashCode() on name and value directly, so both must be non-null before a
        // Header is hashed.
        int result = name.hashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    //------------------------------------------------------------------------------------------------------------------
    // for Object.toString()

    @Override
    public String toString() {
        StringBuilder data = new StringBuilder();
        // For example, the name "a" with the value "b" gives Header[name=a,value=b].
        data.append("Header").append("[")
                .append("name").append("=").append(name).append(",")
                .append("value").append("=").append(value).append("]");
        return data.toString();
    }
}
