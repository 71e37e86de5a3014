package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ClientProxy extends RemoteServiceProxy implements StatusCallback {
    @Override
    public final void reset() throws RemoteException {
        Parcel parcel = this.obtainWriteParcel();
        this.transactAndRead(2, parcel);
    }

    @Override
    public final void setAppId(String appId) throws RemoteException {
        Parcel parcel = this.obtainWriteParcel();
        parcel.writeString(appId);
        this.transactAndRead(3, parcel);
    }

    public ClientProxy(IBinder iBinder, String DESCRIPTOR) {
        super(iBinder, DESCRIPTOR);
    }
}
