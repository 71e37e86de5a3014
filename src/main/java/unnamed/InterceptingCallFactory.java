/*
 * Decorates a BaseJob so that every call it creates is wrapped in an InterceptedCall with the
 * given CallInterceptor. The name is taken straight from the delegate.
 */
package unnamed;

public final class InterceptingCallFactory extends BaseJob {

    public final BaseJob delegate;
    public final CallInterceptor interceptor;

    public InterceptingCallFactory(BaseJob delegate, CallInterceptor interceptor) {
        this.delegate = delegate;
        // Only the interceptor is null-checked here, so a null interceptor fails at construction,
        // not at the first call.
        Checks.checkNotNull(interceptor, "interceptor");
        this.interceptor = interceptor;
    }

    @Override  // unnamed.BaseJob
    public final String getName() {
        return this.delegate.getName();
    }

    @Override  // unnamed.BaseJob
    public final CallHandle intercept(ChatItemBinding method, CallConfig config) {
        CallInterceptor interceptor = this.interceptor;
        BaseJob job = this.delegate;
        interceptor.getClass();
        // The delegate creates the call first; the wrapper is then built around its result.
        return new InterceptedCall(interceptor, job.intercept(method, config));
    }
}
