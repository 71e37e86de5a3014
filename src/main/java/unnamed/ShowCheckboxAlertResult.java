/*
 * Serializable pair of booleans: whether the checkbox was ticked and the alert's result. The
 * two-argument constructor is for direct use. The seen0 constructor is the deserialization path
 * and rejects input missing either field. Equality, hashing and toString are all value-based over
 * both fields.
 */
package unnamed;

@Serializable2
public final class ShowCheckboxAlertResult {
    public final boolean checked;

    public final boolean result;

    public ShowCheckboxAlertResult(boolean checked, boolean result) {
        this.checked = checked;
        this.result = result;
    }

    // Deserialization constructor: both fields must be present in seen0.
    public ShowCheckboxAlertResult(int seen0, boolean checked, boolean result) {
        // Bits 0 and 1 mark checked and result as present. For example, seen0 = 1 gives 1 & 3 = 1,
        // not 3, so construction fails.
        if ((seen0 & 3) == 3) {
            this.checked = checked;
            this.result = result;
        } else {
            SerializationUtils.throwMissingFields(seen0, 3, ShowCheckboxAlertResultSerializer.descriptor);
            // If throwMissingFields ever returned, throwing null raises NullPointerException, so
            // this constructor never completes without both fields.
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShowCheckboxAlertResult)) {
            return false;
        } else {
            ShowCheckboxAlertResult that = (ShowCheckboxAlertResult)other;
            if (this.checked != that.checked) {
                return false;
            } else {
                return this.result == that.result;
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = Boolean.hashCode(this.checked);
        return hash * 31 + Boolean.hashCode(this.result);
    }

    @Override
    public String toString() {
        // The checked field is labelled isChecked in the output.
        return "ShowCheckboxAlertResult(isChecked=" + this.checked + ", result=" + this.result + ')';
    }
}
