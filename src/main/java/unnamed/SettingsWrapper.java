package unnamed;

public final class SettingsWrapper extends ForwardingBase2 {
    public SettingsWrapper(AbstractProtoMessage message) {
        super(message);
    }
}
