/*
 * Turns the outcome of an advertising-ID lookup into an AdIdSignal, with the kind byte picking the
 * branch. Kind 0 takes the lookup's Throwable and falls back to the device's android_id setting;
 * any other kind takes the returned info and, when a config flag allows, replaces the default
 * signal data with data fetched through a client wrapper.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.io.IOException;
import java.util.Objects;

public final class AdIdSignalSource implements UnaryFunction {
    public final byte kind;
    public final SignalOwner owner;

    public AdIdSignalSource(SignalOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        byte kind = this.kind;
        SignalOwner owner = this.owner;
        switch (kind) {
            case 0:
                Throwable error = (Throwable) obj;
                zzay.zza();
                ContentResolver contentResolver = owner.context.getContentResolver();
                // A missing ContentResolver gives a null ID rather than an exception.
                return new AdIdSignal(null, contentResolver == null ? null : Settings.Secure.getString(contentResolver, "android_id"), new SignalData((byte) 14));
            default:
                AdvertisingIdClient.Info info = (AdvertisingIdClient.Info) obj;
                SignalData signalData = new SignalData((byte) 14);
                // useSecondaryFlag picks which of two flags gates the fetch; with the chosen flag
                // off, the default data is returned alongside the info.
                boolean primary = !owner.useSecondaryFlag;
                ConfigFlag configFlag = Flags.adIdFlag;
                if ((primary && ((Boolean) zzba.zzc().a(configFlag)).booleanValue()) || (owner.useSecondaryFlag && ((Boolean) zzba.zzc().a(Flags.adIdFlagAlt)).booleanValue())) {
                    try {
                        Context context = owner.context;
                        AdIdClientWrapper client = AdIdClientFactory.forContext(context);
                        Objects.requireNonNull(info);
                        String id = info.getId();
                        Objects.requireNonNull(id);
                        String packageName = context.getPackageName();
                        long timeout = ((Long) zzba.zzc().a(Flags.adIdTimeoutFlag)).longValue();
                        boolean forceRefresh = owner.forceRefresh;
                        // Locking the factory class serializes fetches across all instances.
                        synchronized (AdIdClientFactory.class) {
                            signalData = client.fetchInfo(id, packageName, timeout, forceRefresh);
                        }
                    } catch (IOException | IllegalArgumentException e) {
                        zzt.zzh().d("AdIdInfoSignalSource.getPaidV1", e);
                        signalData = new SignalData((byte) 14);
                    }
                }
                return new AdIdSignal(info, null, signalData);
        }
    }
}
