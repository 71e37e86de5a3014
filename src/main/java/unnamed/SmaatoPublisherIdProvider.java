/*
 * Returns the Smaato SDK's publisher ID as the extracted value, ignoring the arguments and
 * invocation context.
 */
package unnamed;

import com.smaato.sdk.core.SmaatoSdk;

import java.util.ArrayList;

public final class SmaatoPublisherIdProvider implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList args, InvocationContext invocationContext) {
        return SmaatoSdk.getPublisherId();
    }
}
