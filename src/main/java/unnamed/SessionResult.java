package unnamed;

public final class SessionResult extends KeyProto {
    public final SessionConfig config;
    public final DataHolder source;
    public final EventSink2 sink;
    public final Integer id;

    public SessionResult(SessionConfig config, DataHolder source, EventSink2 sink, Integer id) {
        this.config = config;
        this.source = source;
        this.sink = sink;
        this.id = id;
    }

    @Override
    public final Integer getId() {
        return this.id;
    }

    @Override
    public final Config2 getConfig() {
        return this.config;
    }
}
