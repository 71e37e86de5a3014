/*
 * A value key holding a serial name; it is equal to any key with the same name and hashed by that
 * name.
 */
package unnamed;

public final class JsonSerialNameKey implements SerialField {
    public final String serialName;

    public JsonSerialNameKey(String str) {
        this.serialName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof JsonSerialNameKey) && this.serialName.equals(((JsonSerialNameKey) obj).serialName);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.serialName.hashCode();
    }

    @Override
    public final String toString() {
        // The result has the form JsonSerialName(name=<serialName>). A null name would make equals
        // and hashCode throw.
        return ReportHelper.appendStringAndChar(new StringBuilder("JsonSerialName(name="), this.serialName, ')');
    }
}
