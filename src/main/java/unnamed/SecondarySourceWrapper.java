/*
 * SourceWrapper subclass that only forwards its WrappedSource to the superclass constructor.
 */
package unnamed;

public final class SecondarySourceWrapper extends SourceWrapper {
    public SecondarySourceWrapper(WrappedSource source) {
        super(source);
    }
}
