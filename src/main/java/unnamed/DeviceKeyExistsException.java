/*
 * Exception whose equality, hash and string form depend only on the message, so two instances with
 * equal messages compare equal and hash alike.
 */
package unnamed;

public final class DeviceKeyExistsException extends BaseException {
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // The exact class is compared rather than using instanceof, so an instance of any
            // other class, subclass or not, is never equal to this one.
            Class expected = DeviceKeyExistsException.class;
            Class actual = obj.getClass();
            if (expected == actual) {
                DeviceKeyExistsException other = (DeviceKeyExistsException) obj;
                if (!getMessage().equals(other.getMessage())) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash uses only the message, matching equals, so equal exceptions always share a
        // hash.
        String m = getMessage();
        return m.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DeviceKeyExistsException(");
        sb.append("message=".concat(getMessage()));
        sb.append(")");
        return sb.toString();
    }

    public DeviceKeyExistsException(String message) {
        super(message);
    }
}
