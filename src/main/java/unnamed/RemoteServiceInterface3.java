/*
 * Binder interface that adds no methods to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteServiceInterface3 extends IInterface {
}
