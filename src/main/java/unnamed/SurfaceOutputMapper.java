/*
 * Completion handler that wraps a ready Surface in a Closeable2 output and links it as the single
 * consumer of an output edge. If the edge is already closed, it returns a failed future carrying
 * that exception. Otherwise it wires the output's close future to a CloseListener on the edge and
 * returns an immediate future holding the output.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceOutputMapper implements OnCompleteHandler {
    public final ProcessingNode config;
    public final OutputEdge stream;
    public final short format;
    public final TransformInfo inputRange;
    public final TransformInfo outputRange;

    public SurfaceOutputMapper(ProcessingNode config, OutputEdge stream, int i, TransformInfo inputRange, TransformInfo outputRange) {
        this.config = config;
        this.stream = stream;
        this.format = (short) i;
        this.inputRange = inputRange;
        this.outputRange = outputRange;
    }

    @Override
    public final PendingResult apply(Object obj) {
        OutputEdge edge;
        Surface surface = (Surface) obj;
        // Throws NullPointerException when the node or the incoming surface is null.
        this.config.getClass();
        surface.getClass();
        edge = this.stream;
        try {
            edge.checkNotClosed();
        } catch (SurfaceClosedException e) {
            // A closed edge is reported through the returned future instead of a thrown exception.
            return new FailedFuture(e, (byte) 1);
        }
        Size size = this.config.spec.size;
        Closeable2 closeable2 = new Closeable2(surface, this.format, size, this.inputRange, this.outputRange);
        closeable2.closeCompleter.future.addListener(new CloseListener(edge, (byte) 1), Platform.directExecutor());
        // Fails if the edge already has a consumer, so a second apply on the same edge throws
        // rather than replacing the first output.
        ObjectHelpers.checkState("Consumer can only be linked once.", edge.consumer == null);
        edge.consumer = closeable2;
        return MessageBuilder4.immediateFuture(closeable2);
    }
}
