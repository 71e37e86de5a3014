/*
 * Binder interface for a remote ad service: set the ad unit id, send a request, or destroy it,
 * each able to throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdServiceInterface extends IInterface {
   void destroy() throws RemoteException;

   void sendAdRequest(com.google.android.gms.ads.internal.client.zze request) throws RemoteException;

   void setAdUnitId(String adUnitId) throws RemoteException;
}
