/*
 * Encodes an identifier holder by writing its identifier string under the single "identifier"
 * field; callers share the one INSTANCE.
 */
package unnamed;

import java.io.IOException;

/**
 * IdentifierHolder를 받아서 {@code "identifier"} 필드로 식별자 문자열을 encoder context에 쓰는 인코더.
 */
public final class IdentifierEncoder implements ValueEncoder {

    public static final IdentifierEncoder INSTANCE = new IdentifierEncoder();
    public static final FieldDescriptor IDENTIFIER_KEY = FieldDescriptor.of("identifier");

    @Override
    public final void encode(Object obj, Object dataEncoder) throws IOException {
        IdentifierHolder identifier = (IdentifierHolder) obj;
        ValueWriter writer = (ValueWriter) dataEncoder;
        // The holder must be an IdentifierHolderImpl and the encoder a ValueWriter; any other type
        // fails with ClassCastException.
        writer.writeObject(IDENTIFIER_KEY, ((IdentifierHolderImpl) identifier).identifier);
    }
}
