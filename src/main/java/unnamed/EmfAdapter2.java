/*
 * Concrete message builder that only hands its state store to the base class.
 */
package unnamed;

public final class EmfAdapter2 extends MessageBuilder2 {
    public EmfAdapter2(StateStore store2) {
        super(store2);
    }
}
