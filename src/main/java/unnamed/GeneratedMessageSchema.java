/*
 * Schema for messages whose content lives in their unknown-field set: equality, hashing and
 * serialized size are all computed from that set. getSerializedSize caches its result in
 * memoizedSize, where -1 means not yet computed. newInstance obtains an instance from the stored
 * default message through its dynamicMethod, and copyFields delegates to MessageMerger.
 */
package unnamed;

public final class GeneratedMessageSchema implements MessageSchema {
    /**
     * Prototype from which newInstance obtains new messages.
     */
    public final MessageLite defaultInstance;

    /**
     * The dispatcher argument is not kept.
     */
    public GeneratedMessageSchema(VariantDispatcher variantDispatcher, MessageLite messageLite) {
        this.defaultInstance = messageLite;
    }

    @Override
    public final boolean isInitialized(Object message) {
        throw StringHelper.newClassCastException(message);
    }

    @Override
    public final void mergeFrom(Object message, byte[] data, int position, int limit, RegistryLite registryLite) {
        StateStore generatedMessageLite = (StateStore) message;
        // The shared EMPTY set is swapped for a fresh one first, so the shared instance is never
        // written to.
        if (generatedMessageLite.unknownFields == UnknownFields.EMPTY) {
            generatedMessageLite.unknownFields = UnknownFields.create();
        }
        throw StringHelper.newClassCastException(message);
    }

    @Override
    public final boolean equalsMessages(StateStore generatedMessageLite, StateStore generatedMessageLite2) {
        // Messages compare equal exactly when their unknown-field sets are equal; no other state
        // is compared.
        return generatedMessageLite.unknownFields.equals(generatedMessageLite2.unknownFields);
    }

    @Override
    public final int hashMessage(StateStore generatedMessageLite) {
        return generatedMessageLite.unknownFields.hashCode();
    }

    @Override
    public final int getSerializedSize(StateStore generatedMessageLite) {
        UnknownFields unknownFieldSetLite = generatedMessageLite.unknownFields;
        int cached = unknownFieldSetLite.memoizedSize;
        // Any value other than -1 is a cached size and is returned without recomputing.
        if (cached != -1) {
            return cached;
        }
        int total = 0;
        for (int index = 0; index < unknownFieldSetLite.count; index++) {
            // The tag's low three bits hold the wire type, so shifting them off leaves the field
            // number; tag 26 gives field 3.
            int fieldNumber = unknownFieldSetLite.tags[index] >>> 3;
            ByteBlock value = (ByteBlock) unknownFieldSetLite.values[index];
            int itemTagsSize = CodedSizes.fieldSize(8) << 1;
            int typeIdTagSize = CodedSizes.fieldSize(16);
            int typeIdSize = CodedSizes.fieldSize(fieldNumber) + typeIdTagSize;
            int messageTagSize = CodedSizes.fieldSize(24);
            int valueSize = value.size();
            total = InlineHelpers.combine(itemTagsSize, typeIdSize, com.moloco.sdk.internal.f0.x(valueSize, valueSize, messageTagSize), total);
        }
        // Written only after every field is added, so a partial total is never cached.
        unknownFieldSetLite.memoizedSize = total;
        return total;
    }

    @Override
    public final void writeTo(Object message, MessageWriter messageWriter) {
        throw StringHelper.newClassCastException(message);
    }

    @Override
    public final StateStore newInstance() {
        MessageLite messageLite = this.defaultInstance;
        if (!(messageLite instanceof StateStore)) {
            MessageBuilder2 labelLite = (MessageBuilder2) ((StateStore) messageLite).dynamicMethod(5);
            boolean isMutable = labelLite.message.isMutable();
            StateStore generatedMessageLite = labelLite.message;
            if (!isMutable) {
                return generatedMessageLite;
            }
            SchemaRegistry.INSTANCE.schemaFor(generatedMessageLite.getClass()).makeImmutable(generatedMessageLite);
            generatedMessageLite.markImmutable();
            return labelLite.message;
        }
        // When the default instance is a StateStore, dynamicMethod(4) supplies the new instance.
        return (StateStore) ((StateStore) messageLite).dynamicMethod(4);
    }

    @Override
    public final void makeImmutable(Object message) {
        UnknownFields unknownFieldSetLite = ((StateStore) message).unknownFields;
        if (unknownFieldSetLite.mutable) {
            unknownFieldSetLite.mutable = false;
        }
        throw StringHelper.newClassCastException(message);
    }

    @Override
    public final void copyFields(Object message, Object message2) {
        MessageMerger.mergeMessages(message, message2);
    }
}
