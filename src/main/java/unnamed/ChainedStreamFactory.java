/*
 * Decorates a delegate factory. Resolution goes through the superclass and may wrap the result
 * with a callback taken from the holder. Configuration forwards to the delegate after wrapping the
 * listener.
 */
package unnamed;

public final class ChainedStreamFactory extends ForwardingBase {
    public final DelegateFactory delegate;

    public ChainedStreamFactory(DelegateFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final DelegateFactory getDelegate() {
        return this.delegate;
    }

    // Wraps the result with the callback unless its attributes already carry one.
    @Override
    public final DocumentSerializer resolveWith(ExecutorHolder holder) {
        ResultCallback8 callback = (ResultCallback8) holder.get(ContextKeys.callbackKey);
        // The superclass result is computed even when the holder has no callback, and it is
        // returned unchanged in that case.
        DocumentSerializer serializer = super.resolveWith(holder);
        return callback == null || serializer.attributes().values.get(ContextKeys.attributeKey) != null ? serializer : new CallbackBoundSerializer(serializer, callback);
    }

    @Override
    public final void configure(ConnectivityState connectivityState, ConnectivityListener listener) {
        WrappedConnectivityListener wrappedListener = new WrappedConnectivityListener(listener, ((byte) 0));
        this.delegate.configure(connectivityState, wrappedListener);
    }
}
