/*
 * A numbered attempt: equality and hashCode depend only on the number, and the description is
 * built once in the constructor from the number and "Attempt #".
 */
package unnamed;

public final class RetryAttempt implements Describable {
    public final int attempt;
    public final String description;

    public RetryAttempt(int attempt) {
        this.attempt = attempt;
        this.description = HashUtils.prefixed(this.attempt, "Attempt #");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return !(o instanceof RetryAttempt) ? false : this.attempt == ((RetryAttempt) o).attempt;
        }
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the number itself, so equal attempts always share a hash.
        return Integer.hashCode(this.attempt);
    }

    @Override
    public final String toString() {
        return ReportHelper.appendIntAndChar(new StringBuilder("Attempt(attempt="), this.attempt, ')');
    }
}
