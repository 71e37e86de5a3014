/*
 * Subscribes to the upstream source with an observer chosen by kind. Kind 0 maps items through the
 * payload, 1 filters them, and any other value treats the payload as a further source. The
 * payload's type must match the kind, or the cast fails at subscription.
 */
package unnamed;

public final class KindedDispatcher extends UpstreamOperator {
    public final byte kind;
    public final Object payload;

    public KindedDispatcher(ObservableSource source, Object payload, byte kind) {
        super(source);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void dispatch(Observer observer) {
        byte kind = this.kind;
        Object payload = this.payload;
        ObservableSource source = this.upstream;
        switch (kind) {
            case 0: {
                source.subscribe(new MapObserver(observer, ((Mapper) payload), (byte) 0));
                return;
            }
            case 1: {
                source.subscribe(new FilterObserver(observer, ((Filter) payload)));
                return;
            }
            default: {
                source.subscribe(new SourceObserver(observer, ((ObservableSource) payload)));
            }
        }
    }
}
