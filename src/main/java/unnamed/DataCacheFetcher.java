/*
 * Finds a disk-cached data file for one of several cache keys and starts loading it. isActive
 * walks the keys in order and looks each one up in the disk cache together with the options'
 * signature. For a found file it tries the registered model loaders until one yields load data the
 * options can decode, then starts that fetcher with this object as its callback. The callbacks
 * pass results and failures upstream, tagged as coming from the data disk cache, and cancel stops
 * the fetcher last set.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class DataCacheFetcher implements Cancellable, ResultCallback13 {
    public final ResultCallback3 callback;
    public CacheKey2 currentKey;
    public File cacheFile;
    public final List cacheKeys;
    public List modelLoaders;
    public int modelIndex;
    public final LoadOptions options;
    /**
     * Volatile, so a cancel from another thread sees the fetcher last set here.
     */
    public volatile LoadData loadData;
    /**
     * Starts at -1 so the first increment in isActive selects key 0.
     */
    public int sourceIndex = -1;

    public DataCacheFetcher(List cacheKeys, LoadOptions options, ResultCallback3 callback) {
        this.cacheKeys = cacheKeys;
        this.options = options;
        this.callback = callback;
    }

    @Override // unnamed.ResultCallback13
    public void onSuccess2(Object obj) {
        this.callback.onResult(this.currentKey, obj, this.loadData.fetcher, LoadSource.DATA_DISK_CACHE, this.currentKey);
    }

    @Override // unnamed.ResultCallback13
    public void onFailure2(Exception exc) {
        this.callback.onFailure(this.currentKey, exc, this.loadData.fetcher, LoadSource.DATA_DISK_CACHE);
    }

    @Override // unnamed.Cancellable
    public boolean isActive() {
        while (true) {
            List list = this.modelLoaders;
            if (list == null || this.modelIndex >= list.size()) {
                this.sourceIndex++;
                if (this.sourceIndex >= this.cacheKeys.size()) {
                    return false;
                }
                CacheKey2 key = (CacheKey2) this.cacheKeys.get(this.sourceIndex);
                // A null file means this key has no cached entry; the loop moves on to the next
                // key and leaves currentKey unchanged.
                File file = this.options.diskCacheProvider.getDiskCache().get(new DataCacheKey(key, this.options.signature));
                this.cacheFile = file;
                if (file != null) {
                    this.currentKey = key;
                    this.modelLoaders = this.options.context.getRegistry().getModelLoaders(this.cacheFile);
                    this.modelIndex = 0;
                }
            } else {
                this.loadData = null;
                boolean z = false;
                // If every remaining loader fails, this returns false. modelIndex is then past the
                // end, so a later call resumes with the next key.
                while (!z) {
                    if (this.modelIndex < this.modelLoaders.size()) {
                        List list2 = this.modelLoaders;
                        int i = this.modelIndex;
                        this.modelIndex = i + 1;
                        this.loadData = ((ModelLoader) list2.get(i)).buildLoadData(this.cacheFile, this.options.width, this.options.height, this.options.requestOptions);
                        if (this.loadData != null && this.options.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                            z = true;
                            this.loadData.fetcher.loadData(this.options.priority, this);
                        }
                    } else {
                        return z;
                    }
                }
                return z;
            }
        }
    }

    @Override // unnamed.Cancellable
    public void cancel() {
        // Copied to a local so the null check and the cancel use the same value.
        LoadData current = this.loadData;
        if (current != null) {
            current.fetcher.cancel();
        }
    }
}
