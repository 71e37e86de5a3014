package unnamed;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.ConcurrentHashMap;

public final class AdQualitySdkManager {
    public static final String sdkKey = StringFog.decrypt("",
            "");
    public static final AdQualitySdkManager RUNNING = new AdQualitySdkManager();
    public volatile DataStoreConfig sdk;
    public final Object lock = new Object();
    
    public final void reset() {
        synchronized (this.lock) {
            this.sdk = null;
            final AdQualityState instance = AdQualityState.INSTANCE;
            synchronized (instance) {
                instance.current = null;
                instance.initialized = false;
            }
        }
    }
    
    public final void initialize(final Context context, final String s) {
        synchronized (this.lock) {
            if (this.sdk == null) {
                final String normalized = StringMatcher.normalize(s);
                final TokenPair configuration = new TokenPair(IronSourceAdQuality.getSDKVersion(), normalized);
                final DataStoreConfig sdk = new DataStoreConfig(configuration);
                final KeyEntry entry = KeyEntry.of(AdQualitySdkManager.sdkKey);
                ((ConcurrentHashMap) ((RequestHandler) sdk.config).entries).put(1, entry);
                sdk.start(context);
                this.sdk = sdk;
            }
        }
    }
}
