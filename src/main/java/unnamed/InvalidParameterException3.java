package unnamed;

public final class InvalidParameterException3 extends BaseException {
    public InvalidParameterException3(String message) {
        super(message);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null && InvalidParameterException3.class == other.getClass()) {
                MessageCarrier messageCarrier = (InvalidParameterException3) other;
                if (!getMessage().equals(messageCarrier.getMessage())) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return getMessage().hashCode();
    }

    @Override
    public final String toString() {
        return "InvalidParameterException(" + "message=".concat(getMessage()) + ")";
    }
}
