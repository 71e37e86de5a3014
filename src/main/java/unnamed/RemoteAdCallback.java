package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteAdCallback extends IInterface {
    void onAdReady(com.google.android.gms.ads.internal.client.zze ad) throws RemoteException;

    void onAdShown() throws RemoteException;

    void onAdMessage(String content) throws RemoteException;
}
