package unnamed;

public final class UserNotFoundException extends BaseException {

    public UserNotFoundException(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && UserNotFoundException.class == obj.getClass()) {
            UserNotFoundException other = (UserNotFoundException) obj;
            return getMessage().equals(other.getMessage());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getMessage().hashCode();
    }

    @Override
    public final String toString() {
        return "UserNotFoundException(" + "message=".concat(getMessage()) + ")";
    }
}
