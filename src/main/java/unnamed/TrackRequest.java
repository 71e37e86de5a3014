/*
 * Request that stores four constructor values unchanged and returns the format, options and count
 * through BaseRequest overrides.
 */
package unnamed;

public final class TrackRequest extends BaseRequest {
    public final MediaFormat2 format;
    public final DataHolder source;
    public final EventSink2 options;
    public final Integer count;

    public TrackRequest(MediaFormat2 streamRequest, DataHolder chunkSource, EventSink2 drmSessionManager, Integer loadErrorHandlingPolicy) {
        this.format = streamRequest;
        this.source = chunkSource;
        this.options = drmSessionManager;
        this.count = loadErrorHandlingPolicy;
    }
    @Override
    public final ValueSource2 getValueSource() {
        return format;
    }

    @Override
    public final EventSink2 getOptions() {
        return options;
    }

    @Override
    public final Integer getCount() {
        // Returns the boxed Integer as given, so it is null if null was passed in.
        return count;
    }
}
