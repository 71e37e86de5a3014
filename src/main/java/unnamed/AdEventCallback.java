/*
 * Binder interface that hands one zzno event at a time to onEvent.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.measurement.internal.zzno;

public interface AdEventCallback extends IInterface {

    void onEvent(zzno adClickEvent);
}
