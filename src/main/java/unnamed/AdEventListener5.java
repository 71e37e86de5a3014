/*
 * Binder-style callback interface for ad lifecycle events. Each call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdEventListener5 extends IInterface {
    void onAdLoaded(com.google.android.gms.ads.internal.client.zze info) throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onVideoEnded() throws RemoteException;
}
