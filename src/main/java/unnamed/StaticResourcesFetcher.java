package unnamed;

import com.smaato.sdk.video.vast.model.VastScenarioResourceData;

import java.util.ArrayList;

public final class StaticResourcesFetcher implements DataFetcher {
    @Override
    public final Object fetch(ArrayList data, InvocationContext invocationContext) {
        VastScenarioResourceData vastScenarioResource = (VastScenarioResourceData) data.get(0);
        return vastScenarioResource.staticResources;
    }
}
