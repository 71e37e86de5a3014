package unnamed;

public abstract class MessageBuilder2 implements Cloneable {
    public final LiteMessage defaultInstance;
    public LiteMessage message;

    public MessageBuilder2(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        if (defaultInstance.isMutable()) {
            ExceptionHelper.throwIllegalArgument("Default instance must be immutable.");
            throw null;
        }
        this.message = (LiteMessage) defaultInstance.invokeMethod(4);
    }

    public final LiteMessage build() {
        boolean mutable = this.message.isMutable();
        LiteMessage current = this.message;
        if (mutable) {
            current.getClass();
            SchemaRegistry.INSTANCE.schemaFor(current.getClass()).makeImmutable(current);
            current.markImmutable();
            current = this.message;
        }
        current.getClass();
        if (LiteMessage.isInitialized(current, true)) {
            return current;
        }
        throw new MessageNotInitializedException();
    }

    public final void copyOnWrite() {
        if (!this.message.isMutable()) {
            copyMessage();
        }
    }

    @Override
    public final Object clone() {
        MessageBuilder2 messageBuilder2 = (MessageBuilder2) this.defaultInstance.invokeMethod(5);
        boolean mutable = this.message.isMutable();
        LiteMessage current = this.message;
        if (mutable) {
            current.getClass();
            SchemaRegistry.INSTANCE.schemaFor(current.getClass()).makeImmutable(current);
            current.markImmutable();
            current = this.message;
        }
        messageBuilder2.message = current;
        return messageBuilder2;
    }

    // Replaces the message with a fresh mutable copy of it
    public final void copyMessage() {
        LiteMessage copy = (LiteMessage) this.defaultInstance.invokeMethod(4);
        LiteMessage current = this.message;
        SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, current);
        this.message = copy;
    }
}
