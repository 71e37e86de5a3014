package unnamed;

import com.vungle.warren.model.Advertisement;

import java.util.ArrayList;

public final class AdMarketIdExtractor implements AdFieldExtractor {
    @Override
    public final Object extract(ArrayList arrayList, InvocationContext ctx) {
        return ((Advertisement) arrayList.get(0)).getAdMarketId();
    }
}
