/*
 * Parsed message type holding a version number and a string key value; a default instance is
 * registered when the class loads and serves as the parse prototype.
 */
package unnamed;

public final class VersionKeyValue extends StateStore {
  private static final VersionKeyValue defaultInstance;
  private int version;
  private String keyValue_ = "";

  public static VersionKeyValue parseFrom(byte[] bArr) throws MessageParseException {
    return (VersionKeyValue)StateStore.parse(defaultInstance, bArr);
  }

  public final String getKeyValue() {
    return keyValue_;
  }

  @Override
  public final Object dispatch(int id) {
    // The id is shifted down by one, so id 1 returns byte 1, 3 a layout, 4 a new instance, 5 a
    // wrapper and 6 the default; any other id, including 2, throws NullPointerException.
    return switch(id - 1) {
      case 0 -> (byte)1;
      case 2 -> new MessageLayout(defaultInstance, "", new Object[] { "", "" });
      case 3 -> new VersionKeyValue();
      case 4 -> new SimpleWrapper(defaultInstance);
      case 5 -> defaultInstance;
      default -> throw null;
    };
  }

  static {
      VersionKeyValue defaultInst = new VersionKeyValue();
      defaultInstance = defaultInst;

      StateStore.registerDefault(VersionKeyValue.class, defaultInst);
  }
}
