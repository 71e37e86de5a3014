package unnamed;

public final class GeneratedMessageSchema2 implements MessageSchema {
    public final SerializableMessage defaultInstance;
    public final UnknownFieldAdapter unknownFieldSchema;

    public GeneratedMessageSchema2(UnknownFieldAdapter unknownFieldSchema, SerializableMessage defaultInstance) {
        ExtensionHandler extensions = ExtensionHandlers.DEFAULT;
        this.unknownFieldSchema = unknownFieldSchema;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public final boolean areEqual(LiteMessage message1, LiteMessage message2) {
        if (!message1.unknownFields.equals(message2.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeTo(Object message, OutputWriter writer) {
        throw StringHelper.newClassCastException(message);
    }

    @Override
    public final void makeImmutable(Object message) {
        UnknownFieldData unknownFields = ((LiteMessage) message).unknownFields;
        if (unknownFields.isMutable) {
            unknownFields.isMutable = false;
        }
        ExtensionHandler extensions = ExtensionHandlers.DEFAULT;
        throw StringHelper.newClassCastException(message);
    }

    @Override
    public final void mergeFrom(Object message, Object other) {
        SchemaUtils.mergeUnknownFields(message, other);
    }

    @Override
    public final int sizeOf(LiteMessage message) {
        UnknownFieldData unknownFields = message.unknownFields;
        int size = unknownFields.memoizedSize;
        // -1 means the size has not been computed yet
        if (size == -1) {
            size = 0;
            unknownFields.memoizedSize = 0;
        }
        return size;
    }

    @Override
    public final int hashCodeOf(LiteMessage message) {
        return 506991;
    }

    @Override
    public final LiteMessage createUnknownFields() {
        SerializableMessage defaultInstance = this.defaultInstance;
        if (defaultInstance instanceof LiteMessage) {
            return (LiteMessage) ((LiteMessage) defaultInstance).dynamicMethod(4);
        }
        MessageBuilder builder = (MessageBuilder) ((LiteMessage) defaultInstance).dynamicMethod(5);
        boolean mutable = builder.instance.isMutable();
        LiteMessage instance = builder.instance;
        if (!mutable) {
            return instance;
        }
        SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).makeImmutable(instance);
        instance.markImmutable();
        return builder.instance;
    }

    @Override
    public final boolean isImmutable(Object message) {
        throw StringHelper.newClassCastException(message);
    }
}
