/*
 * Callback interface taking a Google Play services ConnectionResult in onConnectionFailed.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener {
  void onConnectionFailed(ConnectionResult result);
}
