/*
 * Adds nothing to DelegateBase; it only passes the KeyRegistry to the superclass constructor.
 */
package unnamed;

public final class ResultWrapper3 extends DelegateBase {

    public ResultWrapper3(KeyRegistry registry) {
        super(registry);
    }
}
