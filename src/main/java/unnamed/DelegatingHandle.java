/*
 * Final DelegateBase subclass that only passes its DelegateSource to the superclass.
 */
package unnamed;

public final class DelegatingHandle extends DelegateBase {
    public DelegatingHandle(DelegateSource source) {
        super(source);
    }
}
