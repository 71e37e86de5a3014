/*
 * Adds nothing to PrimaryWrapperBase; its constructor only forwards the given PrimarySource.
 */
package unnamed;

public final class PrimaryWrapper extends PrimaryWrapperBase {
    public PrimaryWrapper(PrimarySource source) {
        super(source);
    }
}
