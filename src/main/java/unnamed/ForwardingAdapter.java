/*
 * Adds nothing to its superclass; the constructor passes the source straight through.
 */
package unnamed;

public final class ForwardingAdapter extends ArchiveException {
    public ForwardingAdapter(FbdSource fbdSource) {
        super(fbdSource);
    }
}
