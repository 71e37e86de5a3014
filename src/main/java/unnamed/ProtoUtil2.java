package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ProtoUtil2 {
    public static final Charset utf8Charset = Charset.forName("UTF-8");
    public static final byte[] EMPTY_BYTE_ARRAY;

    static {
        Charset.forName("ISO-8859-1");
        EMPTY_BYTE_ARRAY = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
        if (0 - 0 + 0 > Integer.MAX_VALUE) {
            try {
                throw ProtoParseException.sizeLimitExceeded();
            } catch (ProtoParseException e) {
                ErrorReporter.report(e);
            }
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            Preconditions3.throwNullPointer(str);
        }
    }

    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }

    public static LiteProtoMessage mergeFrom2(Object obj, Object obj2) {
        LiteProtoMessage message = (LiteProtoMessage) (MessageBase) obj;
        message.getClass();
        LiteProtoBuilder builder = (LiteProtoBuilder) message.invoke(BuilderMethod.NEW_BUILDER);
        builder.ensureMutable();
        LiteProtoBuilder.mergeInto(builder.instance, message);
        MessageBase other = (MessageBase) obj2;
        if (builder.defaultInstance.getClass().isInstance(other)) {
            LiteProtoMessage message2 = (LiteProtoMessage) other;
            builder.ensureMutable();
            LiteProtoBuilder.mergeInto(builder.instance, message2);
            return builder.build();
        }
        ExceptionHelper.throwIllegalArgument("mergeFrom(MessageLite) can only merge messages of the same type.");
        return null;
    }
}
