package unnamed;

import com.fyber.FairBid;
import com.ironsource.adqualitysdk.sdk.StringFog;

public final class FairBidAdapter extends SdkAdapter {
    @Override
    public final String getAdapterName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final Class getSdkClass() {
        return FairBid.class;
    }

    @Override
    public final String getKey() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final AbstractStringSource createConfig() {
        return new KeyedStringSource(StringFog.decrypt("", ""));
    }
}
