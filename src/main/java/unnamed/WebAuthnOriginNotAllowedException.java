/*
 * Exception whose identity is its message: equals, hashCode and toString all derive from
 * getMessage. equals requires the exact same runtime class, so subclasses never compare equal. The
 * n, n2 and n3 locals only turn the message comparison into true or false.
 */
package unnamed;

public final class WebAuthnOriginNotAllowedException extends BaseException
{
    public WebAuthnOriginNotAllowedException(final String s) {
        super(s);
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            final Class class1 = o.getClass();
            if (WebAuthnOriginNotAllowedException.class == class1) {
                final WebAuthnOriginNotAllowedException other = (WebAuthnOriginNotAllowedException)o;
                final int n = 1;
                final int n2 = 0;
                int n3;
                if (this.getMessage().equals(other.getMessage())) {
                    n3 = 1;
                }
                else {
                    n3 = 0;
                }
                if (n3 == 0) {
                    return (boolean)(n2 != 0);
                }
                return n != 0;
            }
        }
        return false;
    }
    
    /**
     * If getMessage() returns null, this method, equals and toString throw NullPointerException.
     */
    @Override
    public final int hashCode() {
        return this.getMessage().hashCode();
    }
    
    @Override
    public final String toString() {
        // For the message "x" this produces WebAuthnOriginNotAllowedException(message=x).
        final StringBuilder sb = new StringBuilder();
        sb.append("WebAuthnOriginNotAllowedException");
        sb.append("(");
        sb.append("message=".concat(this.getMessage()));
        sb.append(")");
        return sb.toString();
    }
}
