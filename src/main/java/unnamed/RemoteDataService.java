/*
 * Binder-style IInterface that exposes a title and an item list; either call can fail with
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface RemoteDataService extends IInterface {
  String getTitle() throws RemoteException;

  ArrayList getItems() throws RemoteException;
}
