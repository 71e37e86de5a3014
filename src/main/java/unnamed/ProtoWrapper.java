/*
 * Adds nothing to ExgBase; it only passes the ExgSource to that constructor.
 */
package unnamed;

public final class ProtoWrapper extends ExgBase {

    public ProtoWrapper(ExgSource exgSource) {
        super(exgSource);
    }
}
