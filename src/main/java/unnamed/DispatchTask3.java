/*
 * An AsyncSource whose kind byte, fixed at construction, decides how subscribe connects a
 * ResultObserver to the wrapped first object. In some kinds second is used as a mapper.
 */
package unnamed;

public final class DispatchTask3 extends AsyncSource {
    public final byte kind;
    public final Object first;
    public final Object second;

    public DispatchTask3(Object f, Object s, byte i) {
        super();
        this.kind = i;
        this.first = f;
        this.second = s;
    }

    @Override // unnamed.AsyncSource
    public final void subscribe(ResultObserver observer) {
        // Kind 0 observes an ObservableTask through an ObserverAdapter, with second as the
        // ValueMapper. Kinds 1 and 2 attach wrappers built from this source and the observer, and
        // ignore second. Any other kind maps results through second as a ResultMapper2. A first or
        // second of the wrong type for its kind throws ClassCastException here.
        switch (this.kind) {
            case 0:
                ((ObservableTask) this.first).observe(new ObserverAdapter(observer, (ValueMapper) this.second));
                return;
            case 1:
                ((DispatchTask3) this.first).attach(new DocumentBuilder((byte) 14, this, observer, false));
                return;
            case 2:
                ((AsyncSource) this.first).attach(new PersonalizationState((byte) 11, this, observer, false));
                return;
            default:
                ((AsyncSource) this.first).attach(new SingleMapObserver(observer, (ResultMapper2) this.second));
                return;
        }
    }
}
