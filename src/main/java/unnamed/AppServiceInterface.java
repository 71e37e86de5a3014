/*
 * Declares a binder-backed service contract with two request methods, each taking an action
 * string, an extras Bundle and a callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AppServiceInterface extends IInterface {
    void sendRequest(String action, Bundle extras, RequestCallback callback) throws RemoteException;
    void sendRequestAsync(String action, Bundle extras, ErrorBundleCallback callback) throws RemoteException;
}
