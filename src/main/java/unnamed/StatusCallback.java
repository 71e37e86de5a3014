/*
 * Binder interface reporting an ad load success, or a failure message, back across a remote call.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface StatusCallback extends IInterface {
    void onAdLoaded() throws RemoteException;
    void onAdFailed(String message) throws RemoteException;
}
