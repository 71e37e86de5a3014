/*
 * A JSON node that is equal to every other AlwaysEqual, so the shared INSTANCE and any new
 * instance compare equal.
 */
package unnamed;

public final class AlwaysEqual extends JsonNode {
    public static final AlwaysEqual INSTANCE = new AlwaysEqual();

    @Override
    public final boolean equals(Object o) {
        return o instanceof AlwaysEqual;
    }

    @Override
    public final int hashCode() {
        // A constant hash taken from the class keeps hashCode consistent with the type-only
        // equals.
        return AlwaysEqual.class.hashCode();
    }
}
