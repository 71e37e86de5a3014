/*
 * Computes a Base64 string from data held by a RequestOwner, using Android flags 11 (URL-safe, no
 * padding, no wrapping), and the mode byte picks the path. Mode 0 runs inside a trace span. It
 * builds a message from the owner's supplier, passes its bytes with the owner's key to the codec's
 * request call and encodes the result. If that throws IllegalArgumentException, it encodes a
 * locally built message holding 4096 instead. Every other mode skips the span and encodes a
 * message holding 16384.
 */
package unnamed;

import android.util.Base64;

import java.util.concurrent.Callable;

public final class EncodedRequestTask implements Callable {
    public final byte mode;
    public final RequestOwner owner;

    public EncodedRequestTask(RequestOwner requestOwner, byte b) {
        this.mode = b;
        this.owner = requestOwner;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Only 0 has its own case; any other byte value, positive or negative, takes the default
        // branch.
        switch (this.mode) {
            case 0: {
                TraceSpan traceSpan = this.owner.tracer.startSpan(101);
                try {
                    traceSpan.begin();
                    MessageBuilder7 messageBuilder7 = (MessageBuilder7) this.owner.builderSupplier.get();
                    String key = this.owner.key;
                    Codec codec = this.owner.codec;
                    try {
                        return Base64.encodeToString(((EncodedPayload) codec.request(key, messageBuilder7.toByteArray()).get()).toByteArray(), 11);
                    } catch (IllegalArgumentException e) {
                        codec.getClass();
                        TypedFieldWriter builder = MessageBuilder7.newBuilder();
                        builder.setLongValue(4096L);
                        return Base64.encodeToString(codec.encode(key, true, ((MessageBuilder7) builder.build()).toByteArray()), 11);
                    }
                } catch (Throwable e) {
                    // The span records the failure before the exception is rethrown unchanged, and
                    // finally then ends the span on every exit, the returns included.
                    traceSpan.fail(e);
                    throw e;
                } finally {
                    traceSpan.end();
                }
            }
            default: {
                String key = this.owner.key;
                Codec codec = this.owner.codec;
                codec.getClass();
                TypedFieldWriter builder = MessageBuilder7.newBuilder();
                builder.setLongValue(16384L);
                return Base64.encodeToString(codec.encode(key, true, ((MessageBuilder7) builder.build()).toByteArray()), 11);
            }
        }
    }
}
