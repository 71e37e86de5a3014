package unnamed;

import com.vungle.warren.model.Advertisement;

import java.util.ArrayList;

public final class DownloadUrlsExtractor implements DataFetcher {
    @Override
    public final Object extract(final ArrayList arrayList, final FetchContext fetchContext) {
        final Advertisement advertisement = (Advertisement) arrayList.get(0);
        return advertisement.getDownloadableUrls();
    }
}
