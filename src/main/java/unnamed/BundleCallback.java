/*
 * Receives a Bundle when work completes or fails.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback {
    void onCompleted(Bundle bundle);

    void onError(Bundle bundle);
}
