/*
 * Carries one Delegate in a public final field under the DelegateInterface type.
 */
package unnamed;

public final class DelegateHolder implements DelegateInterface {

    public final Delegate delegate;

    public DelegateHolder(Delegate delegate) {
        this.delegate = delegate;
    }
}
