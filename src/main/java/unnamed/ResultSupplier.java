/*
 * Supplies a value from the holder's secondary slot, read afresh on each get. Kinds 0 and 1 return
 * that slot's web view, or null when the slot is empty. Any other kind returns the AdWebView
 * itself.
 */
package unnamed;

public final class ResultSupplier implements LazySupplier {

    public final byte kind;
    public final TaggedPayloadPair holder;

    public ResultSupplier(TaggedPayloadPair holder2, byte kind2) {
        this.kind = kind2;
        this.holder = holder2;
    }

    @Override
    public final Object get() {
        byte kind2 = kind;
        TaggedPayloadPair holder2 = holder;
        switch(kind2) {
            case 0:
                AdWebView adWebView3 = (AdWebView) holder2.secondary;
                if (adWebView3 == null) {
                    return null;
                }
                return adWebView3.getWebView();
            case 1:
                AdWebView adWebView2 = (AdWebView) holder2.secondary;
                if (adWebView2 == null) {
                    return null;
                }
                return adWebView2.getWebView();
            default:
                // This branch has no null check, so an empty slot simply yields null.
                return ((AdWebView) holder2.secondary);
        }
    }

}
