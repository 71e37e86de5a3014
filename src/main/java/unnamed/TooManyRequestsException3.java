/*
 * Exception compared, hashed and printed by its message alone, with equals requiring the exact
 * same class; the message must be non-null for these methods.
 */
package unnamed;

public final class TooManyRequestsException3 extends BaseException {
    public TooManyRequestsException3(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            Class<TooManyRequestsException3> cls2 = TooManyRequestsException3.class;
            if (cls2 == cls) {
                TooManyRequestsException3 tooManyRequestsException3 = (TooManyRequestsException3) obj;
                if (!getMessage().equals(tooManyRequestsException3.getMessage())) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getMessage().hashCode();
    }

    @Override
    public final String toString() {
        // The printed name leaves out the trailing 3 of the class name.
        return "TooManyRequestsException(" + "message=".concat(getMessage()) + ")";
    }
}
