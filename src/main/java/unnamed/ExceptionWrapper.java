/*
 * BaseFailure subclass that only forwards its message to the superclass constructor.
 */
package unnamed;

public class ExceptionWrapper extends BaseFailure {

    public ExceptionWrapper(String message) {
        super(message);
    }
}
