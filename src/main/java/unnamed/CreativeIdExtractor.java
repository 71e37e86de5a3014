package unnamed;

import com.smaato.sdk.interstitial.InterstitialAdBase;

import java.util.ArrayList;

public final class CreativeIdExtractor implements DataFetcher {
    @Override
    public final Object extract(ArrayList instances, InvocationContext context) {
        return ((InterstitialAdBase) instances.get(0)).getCreativeId();
    }
}
