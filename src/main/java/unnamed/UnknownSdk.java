/*
 * Wraps a string value as a provider variant. Equality and hash code come from that string, and
 * toString prints it as SdkUnknown(value).
 */
package unnamed;

public final class UnknownSdk extends Providers2 {

    public final String value;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnknownSdk) {
                // value must be non-null here and in hashCode, since methods are called on it.
                if (this.value.equals(((UnknownSdk) obj).value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public UnknownSdk(String str) {
        this.value = str;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return ReportHelper.appendStringAndChar(new StringBuilder("SdkUnknown("), this.value, ')');
    }
}
