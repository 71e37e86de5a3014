package unnamed;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.Iterator;

public final class AdQualityInitNotifier extends AdQualityTask {
    public final InitListenerRegistry listeners;

    public AdQualityInitNotifier(InitListenerRegistry registry) {
        this.listeners = registry;
    }

    @Override
    public final void run() {
        Iterator iterator = this.listeners.listeners.iterator();
        while (iterator.hasNext()) {
            ISAdQualityInitListener adQualityInitListener = (ISAdQualityInitListener) iterator.next();
            if (adQualityInitListener != null) {
                adQualityInitListener.adQualitySdkInitSuccess();
            }
        }
        this.listeners.listeners.clear();
    }
}
