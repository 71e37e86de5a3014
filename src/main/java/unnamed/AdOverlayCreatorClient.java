/*
 * Turns a binder into an ad-overlay creator. If the binder belongs to this process, its local
 * interface is returned as is. Otherwise the binder is wrapped in an AdOverlayCreatorProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AdOverlayCreatorClient extends RemoteCreatorBase {
    public AdOverlayCreatorClient(String loadingFileName) {
        super(loadingFileName);
    }

    @Override
    public final Object getRemoteCreator(IBinder binder) {
        // A null binder gives null rather than a proxy wrapped around nothing.
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
        if (local instanceof AdOverlayCreatorInterface) {
            return (AdOverlayCreatorInterface) local;
        }
        return new AdOverlayCreatorProxy(binder);
    }
}
