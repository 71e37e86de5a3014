/*
 * Protobuf-lite style message whose default instance is built and registered once in the static
 * block. newMessage answers the runtime's numbered requests for this type.
 */
package unnamed;

public final class ProtoMessageDefault extends ProtoMessageBase {
	private static final ProtoMessageDefault DEFAULT_INSTANCE;
	private int bitField0;
	private GeneratedMessageDefault message;
	private int bitField1;
	private SubMessage subMessage;

	@Override
	public final Object newMessage(int methodToInvoke) {
		// The selector is shifted by one. methodToInvoke 1 returns byte 1, 3 the schema info, 4 a
		// new instance, 5 a builder and 6 the default instance. Selector 2 and anything else reach
		// throw null, which raises NullPointerException.
		switch(methodToInvoke - 1) {
			case 0:
				return (byte)1;
			case 2:
				return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.VERIFIER, "", ""});
			case 3:
				return new ProtoMessageDefault();
			case 4:
				return new MessageBuilderProto(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				throw null;
		}
	}

	static {
		ProtoMessageDefault defaultInstance = new ProtoMessageDefault();
		DEFAULT_INSTANCE = defaultInstance;
		ProtoMessageBase.registerDefaultInstance(ProtoMessageDefault.class, defaultInstance);
	}
}
