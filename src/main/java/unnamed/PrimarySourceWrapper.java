/*
 * SourceWrapper subclass that only forwards its WrappedSource to the superclass constructor.
 */
package unnamed;

public final class PrimarySourceWrapper extends SourceWrapper {
    public PrimarySourceWrapper(WrappedSource source) {
        super(source);
    }
}
