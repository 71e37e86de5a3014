/*
 * Protobuf-lite message with one int field, value, numbered 1. A static block creates and
 * registers the single default instance. dynamicMethod serves the runtime's requests for new
 * instances, builders, schema info, the default instance and a lazily built shared parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ValueMessage2 extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Volatile so that a parser published inside the lock below is seen fully built by threads
     * that read it without the lock.
     */
    private static volatile Parser<ValueMessage2> PARSER;
    public static final int VALUE_FIELD_NUMBER = 1;
    private static final ValueMessage2 DEFAULT_INSTANCE;
    private int value_;

    static {
        ValueMessage2 valueMessage2 = new ValueMessage2();
        DEFAULT_INSTANCE = valueMessage2;
        GeneratedMessageLite.registerDefaultInstance(ValueMessage2.class, valueMessage2);
    }

    public static ValueMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared default instance as getDefaultInstance.
     */
    public static ValueMessage2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ValueMessage2();
            case NEW_BUILDER:
                return new ValueMessage2Builder(getDefaultInstance());
            case BUILD_MESSAGE_INFO: {
                // The runtime matches this name to the value_ field, so renaming the field without
                // updating the string breaks parsing.
                Object[] os = {"value_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", os);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ValueMessage2> parser = PARSER;
                // Double-checked locking: the unlocked read skips synchronization once the parser
                // exists, and the second read under the lock keeps two threads from each creating
                // one.
                if (parser == null) {
                    synchronized (ValueMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // 1 reports the message as always initialized.
                return (byte) 1;
            default:
                // throw null raises NullPointerException for any other method kind.
                throw null;
        }
    }

    public final int getValue() {
        // Returns 0 for a message where the field was never set, such as the default instance.
        return value_;
    }
}
