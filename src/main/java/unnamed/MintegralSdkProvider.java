/*
 * Data fetcher that ignores its dependency list and invocation context and returns the SDK
 * instance obtained from the Mintegral SDK factory.
 */
package unnamed;

import com.mintegral.msdk.out.MIntegralSDKFactory;

import java.util.ArrayList;

public final class MintegralSdkProvider implements DataFetcher {
    public MintegralSdkProvider() {
    }

    @Override
    public final Object fetch(ArrayList dependencies, InvocationContext registry) {
        return MIntegralSDKFactory.getMIntegralSDK();
    }
}
