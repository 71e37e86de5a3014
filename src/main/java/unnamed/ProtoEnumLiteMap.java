package unnamed;

import com.google.protobuf.Internal;

/**
 * An implementation of {@link com.google.protobuf.Internal.EnumLiteMap}.
 * This class maps Protobuf enum numbers to their corresponding
 * {@link com.google.protobuf.Internal.EnumLite} instances.
 */
public final class ProtoEnumLiteMap implements Internal.EnumLiteMap {

    /**
     * Looks up an enum value by its numeric representation.
     *
     * @param number The numeric value of the Protobuf enum to lookup.
     * @return The corresponding {@link Internal.EnumLite} instance.
     */
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        // The value comes straight from forNumber, so this follows that method for unrecognised
        // numbers.
        ProtoEnumType result = ProtoEnumType.forNumber(number);
        return result;
    }
}
