/*
 * MessageBuilder2 subclass that only hands its StateStore to the parent constructor.
 */
package unnamed;

public final class EmfHolder extends MessageBuilder2 {
   public EmfHolder(StateStore store) {
      super(store);
   }
}
