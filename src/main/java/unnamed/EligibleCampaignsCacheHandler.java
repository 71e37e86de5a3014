/*
 * Consumer and predicate for a cached campaign fetch on the owner: accept stores a result (kind 0)
 * or clears the cache on error, and test reports whether a cached fetch is still fresh.
 */
package unnamed;

import java.io.File;

public final class EligibleCampaignsCacheHandler implements ValueConsumer, ValuePredicate {
    public final byte kind;
    public final CacheOwner owner;

    public EligibleCampaignsCacheHandler(CacheOwner cacheOwner, byte kind) {
        this.kind = kind;
        this.owner = cacheOwner;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.owner.cachedCampaigns = (FetchRequest) obj;
                return;
            default:
                Throwable error = (Throwable) obj;
                this.owner.cachedCampaigns = null;
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        FetchRequest fetchRequest = (FetchRequest) obj;
        CacheOwner cacheOwner = this.owner;
        long expiryMillis = fetchRequest.getExpiryMillis();
        long currentTimeMillis = System.currentTimeMillis();
        File file = new File(cacheOwner.context.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        // A non-zero expiry wins, fresh while now is before it; otherwise fresh if the cache file
        // is absent or was modified less than 86,400,000 ms (24 hours) ago.
        return expiryMillis != 0 ? ((long) 0) + currentTimeMillis < expiryMillis : !file.exists() || currentTimeMillis < file.lastModified() + 86400000;
    }
}
