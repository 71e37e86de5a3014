package unnamed;

public final class ControllerWrapper extends ForwardingBase2 {
    public ControllerWrapper(AbstractProtoMessage state) {
        super(state);
    }
}
