package unnamed;

/**
 * Holds a source, provider, options and count set once in the constructor. The BaseRequest getters
 * return them, with getSource widening the ResolvedSource to SourceBase.
 */
public final class ResponseHolder2 extends BaseRequest {
    public final ResolvedSource source;
    public final DataHolder provider;
    public final EventSink2 options;
    public final Integer count;

    public ResponseHolder2(ResolvedSource source, DataHolder provider, EventSink2 options, Integer count) {
        this.source = source;
        this.provider = provider;
        this.options = options;
        this.count = count;
    }

    @Override
    public final EventSink2 getOptions() {
        return options;
    }

    @Override
    public final SourceBase getSource() {
        return source;
    }

    @Override
    public final Integer getCount() {
        return count;
    }
}
