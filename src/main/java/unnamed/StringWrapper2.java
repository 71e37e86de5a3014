/*
 * A value wrapper whose equality and hash follow the wrapped string.
 */
package unnamed;

public final class StringWrapper2 {
    public final String value;

    public StringWrapper2(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        // Only another StringWrapper2 with an equal string matches. A null value makes equals
        // throw unless obj is this same object.
        if (this == obj) {
            equal = true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            equal = this.value.equals(((StringWrapper2) obj).value);
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Adding the constant 93 keeps equal values at equal hashes; for example "a" gives 97 + 93
        // = 190.
        return this.value.hashCode() + 31 * 3;
    }
}
