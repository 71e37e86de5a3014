package unnamed;

public final class ListenerWrapper extends ForwardingBase2 {
  public ListenerWrapper(AbstractProtoMessage instance) {
    super(instance);
  }
}
