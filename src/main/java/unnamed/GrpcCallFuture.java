/*
 * A future that wraps one client call. Interrupting the task cancels the call with a fixed message
 * and no cause, and the pending description names the call under clientCall.
 */
package unnamed;

public final class GrpcCallFuture extends AbstractFuture {
    public final ClientCall call;

    public GrpcCallFuture(ClientCall clientCall) {
        this.call = clientCall;
    }

    @Override
    public final void interruptTask() {
        this.call.cancel("GrpcFuture was cancelled", null);
    }

    @Override
    public final String pendingToString() {
        ToStringHelper helper = ObjectHelpers.toStringHelper(this);
        helper.g(this.call, "clientCall");
        return helper.toString();
    }
}
