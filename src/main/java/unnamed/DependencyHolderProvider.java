/*
 * A DataFetcher that ignores its parameters and invocation context and returns
 * DependencyHolder.INSTANCE on every call.
 */
package unnamed;

import com.hyprmx.android.sdk.core.DependencyHolder;

import java.util.ArrayList;

public final class DependencyHolderProvider implements DataFetcher {
    @Override
    public final Object invoke(ArrayList params, InvocationContext invocationContext) {
        return DependencyHolder.INSTANCE;
    }
}
