/*
 * Builder subclass that hands the given message straight to AbstractMessageBuilder.
 */
package unnamed;

public final class LiteMessageBuilder2 extends AbstractMessageBuilder {
   public LiteMessageBuilder2(AbstractCodeGenerator message) {
      super(message);
   }
}
