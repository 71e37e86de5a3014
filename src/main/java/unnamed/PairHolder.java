/*
 * Immutable holder pairing a Tag with a ListenerHolder; neither is null-checked.
 */
package unnamed;

public final class PairHolder {
    public final Tag first;
    public final ListenerHolder second;

    public PairHolder(Tag cls, ListenerHolder listenerHolder) {
        this.first = cls;
        this.second = listenerHolder;
    }
}
