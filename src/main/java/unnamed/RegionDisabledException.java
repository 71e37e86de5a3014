/*
 * Exception whose equality, hash and text depend only on its message, with equals also requiring
 * the exact same class.
 */
package unnamed;

public final class RegionDisabledException extends BaseException {
    public RegionDisabledException(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        // The message must be non-null for equals and hashCode, since both call methods on it.
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            Class<RegionDisabledException> cls2 = RegionDisabledException.class;
            if (cls2 == cls) {
                MessageCarrier other = (RegionDisabledException) obj;
                if (!getMessage().equals(other.getMessage())) {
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
        return "RegionDisabledException(" + "message=".concat(getMessage()) + ")";
    }
}
