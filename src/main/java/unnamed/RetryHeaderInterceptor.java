/*
 * Stamps each outgoing request with the invocation id from the operation context and with a
 * per-instance attempt counter, then passes the request on to the collector. Reusing one instance
 * across retries makes the reported attempt go 1, 2, 3.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RetryHeaderInterceptor implements Interceptor {
    public int attempt;
    public Integer maxAttempts;

    @Override
    public final Object intercept(Object input, Collector collector, Continuation continuation) {
        OperationRequest operationRequest = (OperationRequest) input;
        // The counter is incremented before the headers are set, so the first call reports
        // attempt=1.
        this.attempt++;
        ComposeLayout.setHeader((HttpRequestBuilder) operationRequest.subject, "amz-sdk-invocation-id", (String) AttributeLookup.get(operationRequest.context, AttributeKeys.sdkInvocationIdKey));
        int currentAttempt = this.attempt;
        Integer max = this.maxAttempts;
        ComposeLayout.setHeader((HttpRequestBuilder) operationRequest.subject, "amz-sdk-request", "attempt=" + currentAttempt + (max != null ? HashUtils.concat(max.intValue(), "; max=") : ""));
        return collector.handle(operationRequest, continuation);
    }
}
