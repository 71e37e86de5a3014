package unnamed;

import com.explorestack.protobuf.Any;

import java.util.ArrayList;

public final class ProtoValueExtractor implements DataFetcher {
    public ProtoValueExtractor() {
    }

    @Override // unnamed.DataFetcher
    public final Object fetch(ArrayList arrayList, InvocationContext invocationContext) {
        return ((Any) arrayList.get(0)).getValue();
    }
}
