/*
 * OkHttp interceptor that picks its handler by the kind byte. Kind 0 passes the target as a
 * String, with the chain as a RealInterceptorChain, to LivenessWebSocket.a. Any other kind passes
 * the target as a VungleApiClient to VungleApiClient.a, so the target's type must match its kind
 * or the cast throws.
 */
package unnamed;

import com.amplifyframework.predictions.aws.http.LivenessWebSocket;
import com.vungle.ads.internal.network.VungleApiClient;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class RoutingInterceptor implements Interceptor {
    public final byte kind;
    public final Object target;

    public RoutingInterceptor(final Object target, final byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Response intercept(final Interceptor.Chain chain) {
        switch (kind) {
            case 0: {
                return LivenessWebSocket.a((String) target, (RealInterceptorChain) chain);
            }

            default: {
                return VungleApiClient.a((VungleApiClient) target, chain);
            }
        }
    }
}
