/*
 * Reads the first element of arr as an AdResponse and returns that response's VAST object.
 */
package unnamed;

import com.smaato.sdk.core.mvvm.model.AdResponse;

import java.util.ArrayList;

public final class VastObjectExtractor implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList arr, InvocationContext ctx) {
        AdResponse argument = (AdResponse) arr.get(0);
        return argument.getVastObject();
    }
}
