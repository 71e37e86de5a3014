package unnamed;

public final class MessageAdapter extends WrapperBase {
    public MessageAdapter(GeneratedMessage2 message) {
        super(message);
    }
}
