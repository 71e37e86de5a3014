package unnamed;

public final class InvalidWireTypeException extends ApiException2 {
  public InvalidWireTypeException() {
    super("Protocol message tag had invalid wire type.");
  }
}
