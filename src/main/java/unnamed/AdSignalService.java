/*
 * IInterface contract whose methods may each throw RemoteException: three request methods take a
 * zzcbv and an AdCallback, requestAdUrl takes a string and an AdCallback, and notifyError sends
 * one string.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzcbv;

public interface AdSignalService extends IInterface {
    void requestAdClick(zzcbv request, AdCallback adCallback) throws RemoteException;

    void requestAdLoad(zzcbv request, AdCallback adCallback) throws RemoteException;

    void requestAdUrl(String str, AdCallback adCallback) throws RemoteException;

    void requestAdShow(zzcbv request, AdCallback adCallback) throws RemoteException;

    void notifyError(String str) throws RemoteException;
}
