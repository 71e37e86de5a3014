/*
 * Immutable registry of message encodings keyed by encoding name, where each entry pairs a
 * provider with a flag saying whether the encoding is advertised. A new registry is built by
 * copying an existing one and adding or replacing one provider. It precomputes the US-ASCII bytes
 * of the advertised names joined by commas. The static block builds IDENTITY by chaining an empty
 * registry through two additions.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MessageEncodingRegistry {
    public static final StringJoinerUtil COMMA_JOINER = new StringJoinerUtil(String.valueOf(','));
    public static final MessageEncodingRegistry IDENTITY;
    public final byte[] acceptEncodingBytes;
    public final Map encodings;

    static {
        MessageEncodingRegistry registry = new MessageEncodingRegistry();
        MessageEncodingRegistry registry2 = new MessageEncodingRegistry(new WebViewBridge((byte) 12), true, registry);
        IDENTITY = new MessageEncodingRegistry(PlainCodec.INSTANCE, false, registry2);
    }

    public MessageEncodingRegistry(EncodingProvider provider, boolean advertised, MessageEncodingRegistry registry) {
        String messageEncoding = provider.getMessageEncoding();
        // Commas are rejected because the advertised names are later joined with commas into a
        // single byte string.
        ArgumentChecks.check("Comma is currently not allowed in message encoding", !messageEncoding.contains(","));
        // Presizes the map: the size grows by one only when the provider's name is not already
        // present.
        int size = registry.encodings.size();
        if (!registry.encodings.containsKey(provider.getMessageEncoding())) {
            size++;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(size);
        for (EncodingEntry existing : (Collection<EncodingEntry>) registry.encodings.values()) {
            String messageEncoding2 = existing.provider.getMessageEncoding();
            // Skipping the matching name lets the new provider replace it, while the other entries
            // keep their insertion order; the new entry goes last.
            if (!messageEncoding2.equals(messageEncoding)) {
                linkedHashMap.put(messageEncoding2, new EncodingEntry(existing.provider, existing.advertised));
            }
        }
        linkedHashMap.put(messageEncoding, new EncodingEntry(provider, advertised));
        this.encodings = Collections.unmodifiableMap(linkedHashMap);
        // Only advertised names reach the joined bytes, and HashSet iteration leaves their order
        // in those bytes unspecified.
        HashSet hashSet = new HashSet(this.encodings.size());
        for (Map.Entry entry : (Set<Map.Entry>) this.encodings.entrySet()) {
            if (((EncodingEntry) entry.getValue()).advertised) {
                hashSet.add((String) entry.getKey());
            }
        }
        this.acceptEncodingBytes = COMMA_JOINER.join((Set) Collections.unmodifiableSet(hashSet)).getBytes(Charset.forName("US-ASCII"));
    }

    /**
     * Empty starting registry with no encodings and zero-length advertised bytes.
     */
    public MessageEncodingRegistry() {
        this.encodings = new LinkedHashMap(0);
        this.acceptEncodingBytes = new byte[0];
    }
}
