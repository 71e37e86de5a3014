package unnamed;

public final class LimitExceededException extends BaseException {

    public LimitExceededException(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LimitExceededException.class != o.getClass()) {
            return false;
        }
        return getMessage().equals(((LimitExceededException) o).getMessage());
    }

    @Override
    public final int hashCode() {
        return getMessage().hashCode();
    }

    @Override
    public final String toString() {
        return "LimitExceededException(" + "message=".concat(getMessage()) + ")";
    }
}
