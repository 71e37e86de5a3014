/*
 * Protobuf-lite builder for EntryMessage. Each mutator first calls copyOnWrite, so the builder's
 * instance can change without touching a message already built from it, then writes through to
 * that instance.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public final class EntryMessageBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final boolean hasEntries() {
        // Reads the current instance directly, so no copy is needed.
        return ((EntryMessage) this.instance).hasEntries();
    }

    public final void putAllEntries(Map map) {
        // putAll keeps existing keys that are absent from map and replaces the values of keys
        // present in both.
        copyOnWrite();
        ((EntryMessage) this.instance).getMutableEntriesMap().putAll(map);
    }

    public final void setDetails(DetailsBuilder detailsBuilder) {
        // The details builder is built at call time, so its state at this moment is what gets
        // stored.
        copyOnWrite();
        ((EntryMessage) this.instance).setDetails((Details) detailsBuilder.build());
    }

    public final void setName(String str) {
        copyOnWrite();
        ((EntryMessage) this.instance).setName(str);
    }

    public final void setOptions(Options options) {
        copyOnWrite();
        ((EntryMessage) this.instance).setOptions(options);
    }

    public final void setValue(String str) {
        copyOnWrite();
        ((EntryMessage) this.instance).setValue(str);
    }

    public EntryMessageBuilder(GeneratedMessageLite lite) {
        super(lite);
    }
}
