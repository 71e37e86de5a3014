/*
 * Thin subclass that hands its payload straight to the base constructor and adds nothing.
 */
package unnamed;

public final class BundleWrapper
        extends AbstractPayloadBase {
    public BundleWrapper (rbg dataPayload) {
        super (dataPayload);
    }
}
