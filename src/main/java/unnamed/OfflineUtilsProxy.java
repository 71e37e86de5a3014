/*
 * Acts as a client-side binder proxy that requests an OfflineUtils object from a remote service.
 * It writes two interfaces and an integer, transacts with code 1, and turns the returned binder
 * into an OfflineUtils.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class OfflineUtilsProxy extends RemoteServiceProxy implements OfflineUtilsCreator {
    public final OfflineUtils getOfflineUtils(ObjectWrapper testOutDir, ClientInterface offlineUtilsXml) throws RemoteException {
        Parcel data = this.obtainWriteParcel();
        ParcelUtil.writeInterface(data, testOutDir);
        ParcelUtil.writeInterface(data, offlineUtilsXml);
        // Parcel fields are read by position, so this integer must stay after both interfaces.
        data.writeInt(262180000);
        Parcel reply = super.transactWithReply(1, data);
        OfflineUtils offlineUtils;
        IBinder binder = reply.readStrongBinder();
        // A null binder yields null. A binder whose local interface is already an OfflineUtils is
        // used directly; any other binder is wrapped in OfflineUtilsBinderProxy.
        if (binder == null) {
            offlineUtils = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtils");
            if (localInterface instanceof OfflineUtils) {
                offlineUtils = (OfflineUtils) localInterface;
            } else {
                offlineUtils = new OfflineUtilsBinderProxy(binder);
            }
        }

        // The reply is recycled only after the binder has been read from it.
        reply.recycle();
        return offlineUtils;
    }


    public OfflineUtilsProxy(IBinder paramIBinder, String descriptor) {
        super(paramIBinder, descriptor);
    }
}
