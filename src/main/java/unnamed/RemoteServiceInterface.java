/*
 * Remote interface on the platform binder base type, so every call may throw RemoteException.
 * Components are attached, detached or removed as views, and registered and looked up as listeners
 * by name. Components can also be given integer states, and the service can take a config or be
 * reset.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteServiceInterface extends IInterface {
    public abstract void attachView(MediaComponent component) throws RemoteException;

    public abstract void detachView(MediaComponent component) throws RemoteException;

    public abstract MediaComponent lookupListener(String name) throws RemoteException;

    public abstract void registerListener(String name, MediaComponent component) throws RemoteException;

    public abstract void removeView(MediaComponent component) throws RemoteException;

    public abstract void reset() throws RemoteException;

    public abstract void setConfig(ServiceConfig config) throws RemoteException;

    public abstract void setState(MediaComponent component, int state) throws RemoteException;

    public abstract void unregisterListener(MediaComponent component) throws RemoteException;
}
