/*
 * Marker value whose instances are all equal to one another, share one hash code and print as
 * "Retry".
 */
package unnamed;

public final class RetryDecision extends DefaultFactory {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so any two RetryDecision objects are equal and no other
        // DefaultFactory type ever is.
        return obj != null && RetryDecision.class == obj.getClass();
    }

    @Override
    public final int hashCode() {
        return RetryDecision.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Retry";
    }
}
