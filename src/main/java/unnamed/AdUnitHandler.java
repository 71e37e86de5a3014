package unnamed;

import com.vungle.ads.internal.model.AdPayload;

import java.util.ArrayList;

public final class AdUnitHandler implements DataFetcher {
    @Override
    public final Object execute(ArrayList data, FetchContext context) {
        return ((AdPayload) data.get(0)).adUnit();
    }
}
