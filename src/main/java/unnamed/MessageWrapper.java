/*
 * Builder that hands the given GeneratedMessage to MessageBuilderBase and adds nothing of its own.
 */
package unnamed;

public final class MessageWrapper extends MessageBuilderBase {
    public MessageWrapper(GeneratedMessage generatedMessage) {
        super(generatedMessage);
    }
}
