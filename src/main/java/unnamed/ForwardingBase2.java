/*
 * Base for message builders that edit a mutable instance and freeze it when building. buildPartial
 * makes the current instance immutable once and marks it built. Subclasses must call ensureMutable
 * before any edit: once built, it copies the frozen instance into a fresh mutable one, so a
 * message already returned is not changed. clone asks the default instance for a new builder and
 * merges this builder's content into it.
 */
package unnamed;

public abstract class ForwardingBase2
implements Cloneable {
    public final MessageBase defaultInstance;
    public MessageBase instance;
    /**
     * True once instance has been made immutable and may have been handed to a caller.
     */
    public boolean isBuilt;

    public ForwardingBase2(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (MessageBase)defaultInstance.dynamicMethod(MessageMethod.NEW_MUTABLE_INSTANCE);
        this.isBuilt = false;
    }

    public static void mergeInto(MessageBase target, MessageBase source) {
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        registry.getClass();
        registry.schemaFor(target.getClass()).mergeFrom(target, source);
    }

    /**
     * Throws MessageNotInitializedException when isInitialized reports false; buildPartial does
     * not make that check.
     */
    public final MessageBase build() {
        MessageBase message = this.buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        throw new MessageNotInitializedException();
    }

    public final MessageBase buildPartial() {
        boolean built = this.isBuilt;
        MessageBase message = this.instance;
        // Repeated calls return the same frozen object without redoing the schema work.
        if (built) {
            return message;
        }
        message.getClass();
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        registry.getClass();
        registry.schemaFor(message.getClass()).makeImmutable(message);
        this.isBuilt = true;
        return this.instance;
    }

    @Override
    public final Object clone() {
        MessageBase defaultInstance = this.defaultInstance;
        defaultInstance.getClass();
        ForwardingBase2 builder = (ForwardingBase2)defaultInstance.dynamicMethod(MessageMethod.NEW_BUILDER);
        // Freezes this builder's instance as a side effect, so this builder will copy before its
        // next edit.
        MessageBase message = this.buildPartial();
        builder.ensureMutable();
        ForwardingBase2.mergeInto(builder.instance, message);
        return builder;
    }

    public final void ensureMutable() {
        if (this.isBuilt) {
            // Copy on write: creates a new mutable instance of the same type and merges the frozen
            // content into it.
            MessageBase copy = (MessageBase)this.instance.dynamicMethod(MessageMethod.NEW_MUTABLE_INSTANCE);
            ForwardingBase2.mergeInto(copy, this.instance);
            this.instance = copy;
            this.isBuilt = false;
        }
    }
}
