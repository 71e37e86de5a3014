package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.zzo;

public final class AdClickForwarder implements com.google.android.gms.ads.internal.client.zza, PhysicalClickListener {
    public zzbe remoteListener;

    @Override
    public final synchronized void clearPhysicalClick() {
    }

    @Override
    public final synchronized void onAdClicked() {
        zzbe remoteListener = this.remoteListener;
        if (remoteListener != null) {
            try {
                remoteListener.zza();
            } catch (RemoteException e) {
                int ignored = com.google.android.gms.ads.internal.util.zze.zza;
                zzo.zzj("Remote Exception at onAdClicked.", e);
            }
        }
    }

    @Override
    public final synchronized void onPhysicalClick() {
        zzbe remoteListener = this.remoteListener;
        if (remoteListener != null) {
            try {
                remoteListener.zza();
            } catch (RemoteException e) {
                int ignored = com.google.android.gms.ads.internal.util.zze.zza;
                zzo.zzj("Remote Exception at onPhysicalClick.", e);
            }
        }
    }
}
