package unnamed;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class AdViewTask implements Runnable {
    public final byte kind;
    public final com.applovin.impl.f3 adEvent;
    public final MaxAdViewImpl adView;

    public AdViewTask(MaxAdViewImpl adView, com.applovin.impl.f3 adEvent, byte kind) {
        this.kind = kind;
        this.adView = adView;
        this.adEvent = adEvent;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MaxAdViewImpl.o(this.adView, this.adEvent);
                return;
            default:
                MaxAdViewImpl.p(this.adView, this.adEvent);
                return;
        }
    }
}
