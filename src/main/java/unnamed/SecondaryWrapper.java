/*
 * Adds nothing to SecondaryWrapperBase; its constructor only forwards the given SecondarySource.
 */
package unnamed;

public final class SecondaryWrapper extends SecondaryWrapperBase {
    public SecondaryWrapper(SecondarySource source) {
        super(source);
    }
}
