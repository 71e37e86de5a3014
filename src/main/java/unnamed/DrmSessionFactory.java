/*
 * Builds a ProgressiveSource for each media item, reusing one data-source factory, one extractor
 * listener and one fallback across all calls. The DRM session manager comes from a cache guarded
 * by its lock and is rebuilt only when an item's DrmConfig differs from the cached config. Items
 * without DRM, and devices below API 18, get the UNSUPPORTED session source instead.
 */
package unnamed;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

public final class DrmSessionFactory implements MediaSourceCreator {
    public final AdRequestHandler cache;
    public final WebViewBridge fallback;
    public final DataSourceFactory host;
    public final MultiListener keyRequester;

    public DrmSessionFactory(DataSourceFactory host, ExtractorFactory extractorFactory) {
        MultiListener multiListener = new MultiListener(extractorFactory, (byte) 13);
        AdRequestHandler adRequestHandler = new AdRequestHandler((byte) 7);
        WebViewBridge webViewBridge = new WebViewBridge((byte) 14);
        this.host = host;
        this.keyRequester = multiListener;
        this.cache = adRequestHandler;
        this.fallback = webViewBridge;
    }

    @Override
    public final BaseMediaSource createMediaSource(MediaItem mediaItem) {
        // Throws a NullPointerException when the item has no local configuration, before any other
        // work is done.
        mediaItem.localConfig.getClass();
        DataSourceFactory dataSourceFactory = this.host;
        MultiListener multiListener = this.keyRequester;
        AdRequestHandler adRequestHandler = this.cache;
        mediaItem.localConfig.getClass();
        DrmConfig drmConfig = mediaItem.localConfig.drmConfig;
        DrmSessionSource sessionSource;
        if (drmConfig != null && ClassCompat.SDK_INT >= 18) {
            synchronized (adRequestHandler.lock) {
                // For example, two items with equal configs in a row share one manager, while a
                // third item with a different config replaces both the cached config and the
                // manager.
                if (!drmConfig.equals((DrmConfig) adRequestHandler.config)) {
                    adRequestHandler.config = drmConfig;
                    adRequestHandler.manager = AdRequestHandler.createManager(drmConfig);
                }
                sessionSource = (DefaultDrmSessionManager) adRequestHandler.manager;
                sessionSource.getClass();
            }
        } else {
            sessionSource = DrmSessionSource.UNSUPPORTED;
        }
        return new ProgressiveSource(mediaItem, dataSourceFactory, multiListener, sessionSource, this.fallback);
    }
}
