package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class DelegatingTransport extends AbstractTransport {
    public final Transport delegate;
    public final AtomicInteger activeCalls = new AtomicInteger(-2147483647);
    public volatile Status3 status;

    public DelegatingTransport(StateHolder2 stateHolder, Transport delegate, String peerAddress) {
        new FieldCodecK(this);
        Checks2.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override // unnamed.AbstractTransport, unnamed.Transport
    public final CallStream newStream(LoginRequest method, WorkSpec headers, CallOptions callOptions, Packable[] tracers) {
        callOptions.getClass();
        if (this.activeCalls.get() >= 0) {
            return new RejectedStream(this.status, tracers);
        }
        return this.delegate.newStream(method, headers, callOptions, tracers);
    }

    @Override // unnamed.AbstractTransport
    public final void closeWithStatus(Status3 reason) {
        Checks2.checkNotNull(reason, "status");
        synchronized (this) {
            if (this.activeCalls.get() >= 0) {
                return;
            }
            this.status = reason;
            this.activeCalls.addAndGet(Integer.MAX_VALUE);
            if (this.activeCalls.get() != 0) {
                return;
            }
        }
        super.closeWithStatus(reason);
    }

    @Override // unnamed.AbstractTransport
    public final Transport getDelegate() {
        return this.delegate;
    }
}
