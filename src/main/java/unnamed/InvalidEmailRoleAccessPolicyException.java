/*
 * Service exception whose identity is its message. Two instances are equal when they have exactly
 * this class and equal messages, and hashCode and toString are derived from the message alone.
 */
package unnamed;

public final class InvalidEmailRoleAccessPolicyException extends ServiceException {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || InvalidEmailRoleAccessPolicyException.class != obj.getClass())
            return false;
        InvalidEmailRoleAccessPolicyException invalidEmailRoleAccessPolicyException = (InvalidEmailRoleAccessPolicyException) obj;
        // equals, hashCode and toString all call methods on getMessage(), so it must not return
        // null.
        return getMessage().equals(invalidEmailRoleAccessPolicyException.getMessage());
    }

    @Override
    public final int hashCode() {
        return getMessage().hashCode();
    }

    @Override
    public final String toString() {
        // A message of "denied" yields InvalidEmailRoleAccessPolicyException(message=denied).
        return "InvalidEmailRoleAccessPolicyException(" + "message=".concat(getMessage()) + ")";
    }

    public InvalidEmailRoleAccessPolicyException(String message) {
        super(message);
    }
}
