package unnamed;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AdsInitTask implements Runnable {
    public final byte kind;
    public final AdsInitializer initializer;

    public AdsInitTask(AdsInitializer adsInitializer, byte b) {
        this.kind = b;
        this.initializer = adsInitializer;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                AdsInitializer adsInitializer = this.initializer;
                InitState initState = adsInitializer.state;
                synchronized (initState) {
                    Flag adsFlag = Flags.INIT_FINISHED;
                    if ((Boolean) zzba.zzc().get(adsFlag) && !initState.finished) {
                        HashMap<String, Object> event = initState.createEvent();
                        event.put("action", "init_finished");
                        ArrayList<Map<String, Object>> arrayList = initState.events;
                        arrayList.add(event);
                        int size = arrayList.size();
                        int i = 0;
                        while (i < size) {
                            Map<String, Object> eventObj = arrayList.get(i);
                            i++;
                            initState.sink.write(eventObj);
                        }
                        initState.finished = true;
                    }
                }
                adsInitializer.reporter.zzf();
                adsInitializer.ready = true;
                return;
            default:
                AdsInitializer adsInitializer2 = this.initializer;
                synchronized (adsInitializer2) {
                    if (!adsInitializer2.timedOut) {
                        String mobileAdsViewKey = "com.google.android.gms.ads.MobileAds";
                        ((AdsSettings) zzt.zzk()).getClass();
                        adsInitializer2.recordFailure((int) (SystemClock.elapsedRealtime() - adsInitializer2.startTime), mobileAdsViewKey, "Timeout.", false);
                        String mobileAdId = "com.google.android.gms.ads.MobileAds";
                        String timeoutReason = "timeout";
                        adsInitializer2.state.recordTimeout(mobileAdId, timeoutReason);
                        mobileAdId = "com.google.android.gms.ads.MobileAds";
                        timeoutReason = "timeout";
                        adsInitializer2.reporter.zzc(mobileAdId, timeoutReason);
                        adsInitializer2.errorReporter.zzd(new Exception());
                    }
                }
                return;
        }
    }
}
