/*
 * Serializes a log event into six named fields through one shared encoder instance. The field
 * descriptors are created once, in the static block.
 */
package unnamed;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder {

    public static final LogEventEncoder INSTANCE;

    public static final FieldDescriptor APP, DEVICE, LOG, ROLLOUTS, TIMESTAMP, TYPE;
    static {
        INSTANCE = new LogEventEncoder();
        TIMESTAMP = FieldDescriptor.of("timestamp");
        TYPE = FieldDescriptor.of("type");
        APP = FieldDescriptor.of("app");
        DEVICE = FieldDescriptor.of("device");
        LOG = FieldDescriptor.of("log");
        ROLLOUTS = FieldDescriptor.of("rollouts");
    }

    @Override
    public final void encode(Object dst, Object src) throws IOException {
        LogEvent log = (LogEvent) dst;
        ValueWriter dev = (ValueWriter) src;
        dev.writeLong( TIMESTAMP, ((LogEventData) log).timestamp);
        String eventCode = ((LogEventData) log).type;
        dev.writeObject( TYPE, eventCode);
        dev.writeObject( APP, ((LogEventData) log).app);
        dev.writeObject( DEVICE, ((LogEventData) log).device);
        dev.writeObject( LOG, ((LogEventData) log).log);
        dev.writeObject( ROLLOUTS, ((LogEventData) log).rollouts);
    }
}
