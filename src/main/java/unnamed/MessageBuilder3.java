/*
 * Builder that hands its message to MessageBuilderBase and adds nothing else.
 */
package unnamed;

public final class MessageBuilder3 extends MessageBuilderBase {
   public MessageBuilder3(GeneratedMessage message) {
      super(message);
   }
}
