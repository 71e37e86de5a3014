package unnamed;

public abstract class AbstractDefaultMessage extends BaseMessage implements MessageType {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    protected AbstractDefaultMessage() {
        super(null);
    }
}
