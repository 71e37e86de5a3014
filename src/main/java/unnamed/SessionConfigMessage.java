/*
 * Protobuf-style message holding one repeated list of SessionConfig entries. The runtime calls
 * dispatch with a method ordinal and gets back a matching object: an initialization flag, field
 * layout, a new instance, a builder factory, the shared default or the lazily built parser.
 */
package unnamed;

public final class SessionConfigMessage extends GeneratedMessage {
  private static volatile MessageParser PARSER;
  private static final SessionConfigMessage DEFAULT_INSTANCE = new SessionConfigMessage();
  private EmptyProtoList fields_ = ProtoArrayList.EMPTY_LIST;

  static {
    // Registration in the static initializer makes the default instance available before any
    // parsing.
    GeneratedMessage.registerDefaultInstance(SessionConfigMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dispatch(MethodToInvoke method, GeneratedMessage message) {
    switch (method.ordinal()) {
      case 0:
        // Always reports itself as initialized, since there are no required fields to check.
        return (byte) 1;
      case 2:
        // Field info pairs the repeated field with its element class, SessionConfig.
        Object[] objectInfoFields = {"", SessionConfig.class};
        SessionConfigMessage defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo2(defaultInstance, "", objectInfoFields);
      case 3:
        return new SessionConfigMessage();
      case 4:
        return new ProtoInstanceFactory(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Lazily creates the shared parser with double-checked locking.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized (SessionConfigMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ProtoParserImpl(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      default:
        // Any ordinal not listed, including 1, throws NullPointerException.
        throw null;
    }
  }
}
