/*
 * Holds an arbitrary SDK name, from which getName, toString, equals and hashCode are all derived,
 * so two instances with equal names are equal.
 */
package unnamed;

/**
 * Unknown SDK, identified only by its name.
 */
public final class SdkUnknown6 extends SdkVariant {

    public final String name;

    public SdkUnknown6(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder().append("SdkUnknown(");
        return ReportHelper.appendStringAndChar(builder, this.name, ')');
    }

    public boolean equals(Object other) {
        // Compares through getName, which is consistent with hashCode hashing the same field; a
        // null name throws here and in hashCode.
        return this == other ? true : other instanceof SdkUnknown6 && getName().equals(((SdkUnknown6) other).getName());
    }

    public int hashCode() {
        return this.name.hashCode();
    }
}
