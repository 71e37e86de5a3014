/*
 * DataFetcher that returns the click URL of the first response, cast to AdResponse, and ignores
 * the invocation context.
 */
package unnamed;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class ClickUrlHandler implements DataFetcher {
    @Override
    public Object extract(ArrayList responses, InvocationContext invocationContext) {
        AdResponse adResponse = (AdResponse) responses.get(0);
        String clickUrl = adResponse.getClickUrl();
        return clickUrl;
    }
}
