/*
 * Span that carries a chain of bindings. ROOT is a shared instance named "<skip trace>" with a
 * random id and the empty bindings. computeBindings starts from the shared empty bindings and
 * returns this span's own bindings when they differ from it. The merge branch walks each linked
 * chain and rebuilds a single map that rejects duplicate keys.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class RootSpan extends TraceSpan {
    public static final RootSpan ROOT;

    public final Bindings bindings;

    static {
        UUID uuid;
        // One fresh UUID serves as the span id and, through TraceSpan.idOf, as the parent id
        // argument.
        ROOT = new RootSpan(
                "<skip trace>",
                uuid = UUID.randomUUID(),
                TraceSpan.idOf(uuid),
                BindingsFactory.EMPTY,
                SpanContexts.create());
    }

    public RootSpan(String name, UUID id, String parentSpanId, Bindings bindings, SpanContext state) {
        super(name, id, parentSpanId, state);
        // Construction requires bindings.valid to hold.
        Checks.check(bindings.valid);
        this.bindings = bindings;
    }

    @Override
    public final Bindings computeBindings() {
        Bindings result = BindingsFactory.EMPTY;
        Bindings own = this.bindings;
        Bindings empty = BindingsFactory.EMPTY;
        // This is a reference comparison, so only the shared EMPTY instance counts as empty.
        if (own != empty) {
            if (result == empty) {
                result = own;
            } else {
                // Merges the entries of all distinct binding chains into one map
                Set<Bindings> values = SetUtils.of(own, result);
                if (values.isEmpty()) {
                    result = empty;
                } else if (values.size() == 1) {
                    result = values.iterator().next();
                } else {
                    // First pass sizes the map by summing the entries along each chain: chains of
                    // 2+1 entries and of 3 entries give 6.
                    int size = 0;
                    for (Bindings value : values) {
                        do {
                            size += value.entries.size;
                            value = value.next;
                        } while (value != null);
                    }
                    // A total of zero yields the shared EMPTY instance rather than a new empty
                    // map.
                    if (size == 0) {
                        result = BindingsFactory.EMPTY;
                    } else {
                        IndexedMap entries = new IndexedMap(size);
                        for (Bindings value : values) {
                            do {
                                for (int i = 0; i < value.entries.size; i++) {
                                    BindingKey key = (BindingKey) value.entries.keyAt(i);
                                    Object old = entries.put(key, value.entries.valueAt(i));
                                    // put returns the earlier value when a key repeats across
                                    // chains, which fails this check with the key in the message.
                                    Checks.checkArgument(
                                            key,
                                            "Duplicate bindings: %s",
                                            old == null);
                                }
                                value = value.next;
                            } while (value != null);
                        }
                        result = new BindingsFactory(null, entries).build();
                    }
                }
            }
        }

        return result;
    }
}
