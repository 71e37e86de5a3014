/*
 * Fills a frame layout with a view produced on the far side of a binder session. reset clears the
 * container and sends the inflater, the parent and a copy of the saved state in a transaction with
 * code 4. It then unwraps the returned binder as a view and adds it to the container. State
 * written by the remote side is copied back into the caller's bundle afterward, and getCount
 * always reports 2.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Objects;

public final class MapViewDelegate implements Countable {
    public final AdItemBinding binding;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final Bundle savedState;

    public MapViewDelegate(AdItemBinding adItemBinding, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.container = frameLayout;
        this.inflater = layoutInflater;
        this.parent = viewGroup;
        this.savedState = bundle;
        Objects.requireNonNull(adItemBinding);
        this.binding = adItemBinding;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final void reset() {
        this.container.removeAllViews();
        DocumentBuilder documentBuilder = (DocumentBuilder) this.binding.builder;
        LayoutInflater layoutInflater = this.inflater;
        ViewGroup viewGroup = this.parent;
        Bundle bundle = this.savedState;
        // getClass here only forces a null check on the builder before any work is done.
        documentBuilder.getClass();
        WrappedObject wrappedView;
        try {
            // The caller's bundle is copied into a fresh one for the call, and it is copied back
            // only if the transaction completes without throwing.
            Bundle bundle2 = new Bundle();
            ExceptionHelper.copyState(bundle, bundle2);
            // StrictMode is relaxed for the duration of the binder call
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            // permitAll is layered on top of the current policy, and the finally block restores
            // the original policy even when the transaction throws.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build());
            try {
                RemoteProxy proxy = (BinderSession) documentBuilder.session;
                // The inflater and the parent are wrapped so they can be written into the parcel
                // as binders.
                ObjectWrapper wrap = new ObjectWrapper(layoutInflater);
                ObjectWrapper wrap2 = new ObjectWrapper(viewGroup);
                Parcel parcel = proxy.obtainParcel();
                ParcelUtils.writeBinder(parcel, wrap);
                ParcelUtils.writeBinder(parcel, wrap2);
                ParcelUtils.writeBundle(parcel, bundle2);
                Parcel reply = proxy.transact(4, parcel);
                wrappedView = ObjectWrapper.fromBinder(reply.readStrongBinder());
                // The reply parcel is recycled once the view binder has been read from it.
                reply.recycle();
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            ExceptionHelper.copyState(bundle2, bundle);
        } catch (RemoteException e2) {
            // A RemoteException is rethrown through PreconditionErrors, and the return means
            // nothing is added to the container on that path.
            PreconditionErrors.rethrow(e2);
            return;
        }
        this.container.addView((View) ObjectWrapper.unwrap(wrappedView));
    }
}
