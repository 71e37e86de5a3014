/*
 * Runnable that defers one of two ConfigManager.a overloads, using a stored downloader and map.
 * The constructor's argument order sets the kind, and run passes the pair in that same order.
 */
package unnamed;

import com.vungle.ads.internal.ConfigManager;

import java.util.Map;

public final class ConfigRunnable implements Runnable {
    // selects which ConfigManager call runs
    public final byte kind;
    public final com.vungle.ads.internal.downloader.t downloader;
    public final Map configMap;
    public ConfigRunnable(
        com.vungle.ads.internal.downloader.t downloader,
        Map configMap
    ) {
        this.kind = (byte) 0;
        this.downloader = downloader;
        this.configMap = configMap;
    }

    @Override public final void run() {
        // kind 0 comes only from the (downloader, map) constructor; the (map, downloader)
        // constructor sets 1, which falls to the default branch.
        switch (kind) {
            case 0:
                ConfigManager.a(downloader, configMap);
                return;
            default:
                ConfigManager.a(configMap, downloader);
                return;
        }
    }

    public ConfigRunnable(Map configMap, com.vungle.ads.internal.downloader.t downloader) {
        this.kind = (byte) 1;
        this.configMap = configMap;
        this.downloader = downloader;
    }
}
