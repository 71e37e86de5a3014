/*
 * Base for types that expose a Request through an abstract getter.
 */
package unnamed;

public abstract class AbstractRequestHolder extends Preconditions4 {

    public AbstractRequestHolder() {
    }

    public abstract Request getRequest();
}
