/*
 * Protobuf-lite style message with two string fields that start empty. newMessage answers requests
 * keyed by MessageMethod ordinal, and a default instance is registered once at class load.
 */
package unnamed;

public final class ProtoSettingsMessage extends LiteMessageBase {
	private int bitField0;
	private String valueA;
	private String valueB;
	private static volatile MessageParser parser;
	private static final ProtoSettingsMessage DEFAULT_INSTANCE;

	public ProtoSettingsMessage() {
		this.valueA = "";
		this.valueB = "";
	}

	@Override
	public final Object newMessage(MessageMethod method, LiteMessageBase arg) {
		// Ordinal 1 and any unlisted ordinal reach throw null, which raises NullPointerException.
		switch(method.ordinal()) {
			case 0:
				return (byte)1;
			case 2:
				return new LiteSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
			case 3:
				return new ProtoSettingsMessage();
			case 4:
				return new DefaultInstanceWrapper(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				// Double-checked locking on the class. The first ordinal-6 call builds one
				// ProtoParserImpl under the lock, and the volatile field lets later calls return
				// it without locking.
				MessageParser parser1 = parser;
				if(parser1 == null) {
					synchronized(ProtoSettingsMessage.class) {
						parser1 = parser;
						if(parser1 == null) {
							ProtoParserImpl protoParserImpl = new ProtoParserImpl(DEFAULT_INSTANCE);
							parser = protoParserImpl;
							return protoParserImpl;
						}
					}
				}
				return parser1;
			default:
				throw null;
		}
	}

	static {
		ProtoSettingsMessage defaultInstance = new ProtoSettingsMessage();
		DEFAULT_INSTANCE = defaultInstance;
		LiteMessageBase.registerDefaultInstance(ProtoSettingsMessage.class, defaultInstance);
	}
}
