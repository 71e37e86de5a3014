/*
 * Adds nothing to DelegatingBase; it only passes the delegate source to that constructor.
 */
package unnamed;

public class CompatBase extends DelegatingBase {

    public CompatBase(DelegateSource delegate) {
        super(delegate);
    }
}
