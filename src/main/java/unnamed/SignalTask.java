package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

public final class SignalTask extends com.google.android.gms.ads.internal.util.zzb {

    public final AdWebView owner;
    public final SignalHandler signalHandler;
    public final String eventName;
    public final String[] arguments;

    public SignalTask(AdWebView owner, SignalHandler signalHandler, String eventName, String[] arguments) {
        this.owner = owner;
        this.signalHandler = signalHandler;
        this.eventName = eventName;
        this.arguments = arguments;
        zzt.zzB().a.add(this);
    }

    @Override
    public final void zza() {
        try {
            this.signalHandler.dispatch(eventName, arguments);
        } finally {
            zzs.zza.post(new TaskRunnable(this, (byte) 27));
        }
    }

    @Override
    public final Deferred2 zzb() {
        if (((Boolean) zzba.zzc().a(Flags2.M2)).booleanValue() && signalHandler instanceof AsyncSignalHandler) {
            return SharedHandles.executor.submit(new ResultMapper2(this, (byte) 7));
        }

        return super.zzb();
    }

}
