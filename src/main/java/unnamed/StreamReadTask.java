/*
 * A traced task that runs against one transport binding, in one of two modes chosen by its
 * constructor. Mode 0 delivers a header object to the binding's handler. Mode 1 pulls input
 * streams from a source, parses each with the transport's decoder, and passes the result to the
 * handler. Both modes skip delivery once the binding holds a status. A delivery failure becomes an
 * UNKNOWN status, which is stored on the binding and reported to the transport's stream listener,
 * so later tasks on that binding stop delivering.
 */
package unnamed;

import java.io.InputStream;
import java.util.logging.Logger;

public final class StreamReadTask extends TracedTask {
    /**
     * 0 selects header delivery and 1 selects message reading; only the constructors set it.
     */
    public final byte mode;
    public final Object source;
    public final TodaySecondTierBinding transportState;

    public StreamReadTask(TodaySecondTierBinding todaySecondTierBinding, WorkSpec workSpec) {
        super(((Transport) todaySecondTierBinding.transport).transportTracer, (byte) 2);
        this.mode = 0;
        this.transportState = todaySecondTierBinding;
        this.source = workSpec;
    }

    public StreamReadTask(TodaySecondTierBinding todaySecondTierBinding, CrossFilterSource crossFilterSource) {
        super(((Transport) todaySecondTierBinding.transport).transportTracer, (byte) 2);
        this.mode = 1;
        this.transportState = todaySecondTierBinding;
        this.source = crossFilterSource;
    }

    @Override
    public final void runTask() {
        switch (this.mode) {
            case 1: {
                Defaults.startTask();
                Tracer tracer;
                try {
                    Defaults.linkIn();
                    tracer = Defaults.tracer;
                    tracer.getClass();
                    readMessages();
                } catch (Throwable th) {
                    // If the tracer access also fails, that failure is attached as suppressed, so
                    // the original error is the one rethrown.
                    try {
                        Defaults.tracer.getClass();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                tracer.getClass();
                return;
            }
            default: {
                TodaySecondTierBinding todaySecondTierBinding = this.transportState;
                Defaults.startTask();
                try {
                    Defaults.linkIn();
                    Defaults.tracer.getClass();
                    // A non-null status means the stream has already ended or failed, so the
                    // headers are dropped.
                    if (((StreamStatus) todaySecondTierBinding.status) == null) {
                        try {
                            ((BundleUtils) todaySecondTierBinding.handler).onEvent((WorkSpec) this.source);
                        } catch (Throwable th) {
                            // A handler failure does not propagate; instead it closes the stream
                            // with an UNKNOWN status carrying the cause.
                            StreamStatus status = StreamStatus.UNKNOWN.withCause(th).withDescription("Failed to read headers");
                            todaySecondTierBinding.status = status;
                            ((Transport) todaySecondTierBinding.transport).streamListener.onClosed(status);
                        }
                    }
                } catch (Throwable th) {
                    try {
                        Defaults.tracer.getClass();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                Defaults.tracer.getClass();
                return;
            }
        }
    }

    public final void readMessages() {
        CrossFilterSource source2 = (CrossFilterSource) this.source;
        TodaySecondTierBinding todaySecondTierBinding = this.transportState;
        Transport transport = (Transport) todaySecondTierBinding.transport;
        // Once a status exists, every pending stream is still drained and closed quietly, so none
        // is left open.
        if (((StreamStatus) todaySecondTierBinding.status) != null) {
            Logger logger = MessageUtils.logger;
            while (true) {
                InputStream stream = source2.nextStream();
                if (stream == null) {
                    return;
                }
                MessageUtils.closeQuietly(stream);
            }
        }
        try {
            while (true) {
                InputStream stream = source2.nextStream();
                if (stream == null) {
                    return;
                }
                try {
                    ((BundleUtils) todaySecondTierBinding.handler).onMessage(transport.decoder.parse(stream));
                } catch (Throwable th) {
                    // On a parse or handler failure, the current stream is closed quietly before
                    // the error is rethrown to the outer catch.
                    MessageUtils.closeQuietly(stream);
                    throw th;
                }
                // A plain close is used after success, so an exception from closing also reaches
                // the outer catch.
                stream.close();
            }
        } catch (Throwable th) {
            Logger logger = MessageUtils.logger;
            // Drains the remaining streams before reporting, so they are closed even though the
            // stream is failing.
            while (true) {
                InputStream remaining = source2.nextStream();
                if (remaining == null) {
                    break;
                }
                MessageUtils.closeQuietly(remaining);
            }
            StreamStatus status = StreamStatus.UNKNOWN.withCause(th).withDescription("Failed to read message.");
            // Storing the status makes later tasks for this binding drain their streams instead of
            // delivering them.
            todaySecondTierBinding.status = status;
            transport.streamListener.onClosed(status);
        }
    }
}
