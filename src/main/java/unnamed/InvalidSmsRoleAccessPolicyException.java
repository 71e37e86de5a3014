/*
 * Exception compared by value. Two instances are equal when both are exactly this class and carry
 * equal messages, and hashCode follows the message to stay consistent with equals.
 */
package unnamed;

public final class InvalidSmsRoleAccessPolicyException extends BaseException {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && InvalidSmsRoleAccessPolicyException.class == obj.getClass()) {
            return getMessage().equals(((InvalidSmsRoleAccessPolicyException) obj).getMessage());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getMessage().hashCode();
    }

    public final String toString() {
        // A message "denied" prints as InvalidSmsRoleAccessPolicyException(message=denied).
        return "InvalidSmsRoleAccessPolicyException(" + "message=".concat(getMessage()) + ")";
    }

    public InvalidSmsRoleAccessPolicyException(String msg) {
        super(msg);
    }
}
