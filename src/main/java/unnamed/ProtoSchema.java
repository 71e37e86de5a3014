/*
 * Declares the operations a protobuf-lite message schema performs: creating and freezing
 * instances, merging, checking initialization, computing size, writing, hashing and comparing.
 * Messages are passed as Object or as message base types. The three mergeFrom overloads take
 * another message, an r value with an ExtensionRegistryLite, or a byte range with ParseRegisters.
 */
package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public interface ProtoSchema {
    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    Object newInstance();

    void mergeFrom(Object message, Object other);

    int getSerializedSize(AbstractMessageLite message);

    void writeTo(Object message, com.google.protobuf.w writer) throws IOException;

    void mergeFrom(Object message, com.google.protobuf.r reader, ExtensionRegistryLite extensionRegistry) throws IOException;

    int hashCode(GeneratedMessageLite message);

    boolean equals(GeneratedMessageLite message, GeneratedMessageLite other);

    void mergeFrom(Object message, byte[] data, int offset, int limit, ParseRegisters registers) throws InvalidProtocolBufferException;
}
