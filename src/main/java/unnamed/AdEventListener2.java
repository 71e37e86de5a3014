/*
 * Binder interface that takes an ad listener and a metadata callback, plus several callbacks with
 * no arguments and one with an int.
 */
package unnamed;

import android.os.IInterface;

public interface AdEventListener2 extends IInterface {
    void setAdListener(com.google.android.gms.ads.internal.client.zze p0);

    void setAdMetadata(AdMetadataCallback p0);

    void zze();

    void zzf();

    void zzh(int p0);

    void zzj();

    void zzk();
}
