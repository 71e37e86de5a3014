package unnamed;

public final class SignalComponentBridge extends AbstractSourceBase {
  public SignalComponentBridge(BridgeSource source) {
    super(source);
  }
}
