/*
 * Passes an ExgSource to the ExgBase constructor and adds nothing of its own.
 */
package unnamed;

public final class CallWrapper extends ExgBase {

    public CallWrapper(ExgSource source) {
        super(source);
    }

}
