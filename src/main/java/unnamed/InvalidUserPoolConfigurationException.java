/*
 * Exception whose equality, hash code and text depend only on its message. Two instances are equal
 * when both are exactly this class and carry equal messages.
 */
package unnamed;

public final class InvalidUserPoolConfigurationException extends BaseException {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || InvalidUserPoolConfigurationException.class != obj.getClass()) {
            return false;
        }

        InvalidUserPoolConfigurationException that = (InvalidUserPoolConfigurationException) obj;

        // A null message makes equals, hashCode and toString throw.
        return this.getMessage().equals(that.getMessage());
    }

    @Override
    public final int hashCode() {
        return this.getMessage().hashCode();
    }

    @Override
    public final String toString() {
        return "InvalidUserPoolConfigurationException(" + "message=".concat(this.getMessage()) + ")";
    }


    public InvalidUserPoolConfigurationException(String str) {
        super(str);
    }

}
