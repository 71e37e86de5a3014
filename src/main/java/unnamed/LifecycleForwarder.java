/*
 * Forwards lifecycle events to one of two kinds of target chosen by mode. In mode 0 the target is
 * a MediationAdapterHolder, and each event calls a method on its adapter; in any other mode it is
 * an AdWebView, which gets onResume, onPause or destroy. On the adapter path every failure is
 * wrapped in an AdapterException, then logged and not rethrown, so a failing adapter never stops
 * the caller.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.zzo;

public final class LifecycleForwarder implements ContextLifecycleListener {
    /**
     * Fixed at construction; it decides how target is cast in every callback.
     */
    public final byte mode;
    public final Object target;

    public LifecycleForwarder(Object target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onResume(Context context) {
        byte localMode = mode;
        Object localTarget = target;
        switch (localMode) {
            case 0:
                try {
                    MediationAdapterHolder adapterHolder = (MediationAdapterHolder) localTarget;
                    MediationAdapterBinder adapter;
                    try {
                        adapter = adapterHolder.adapter;
                        // A null holder or adapter throws inside this try, so it is also wrapped
                        // and logged.
                        adapter.resume();
                    } catch (Throwable ex) {
                        throw new AdapterException(ex);
                    }
                    // The context is only handed over when the adapter resumed without error and
                    // the context is not null; it is wrapped in a WrappedObject first.
                    if (context != null) {
                        try {
                            adapter.setContext(new WrappedObject(context));
                        } catch (Throwable ex) {
                            throw new AdapterException(ex);
                        }
                    }
                } catch (AdapterException ex) {
                    int i = com.google.android.gms.ads.internal.util.zze.zza;
                    zzo.zzj("Cannot invoke onResume for the mediation adapter.", ex);
                }
                return;
            default:
                // A null web view is skipped without any error.
                AdWebView webView = (AdWebView) localTarget;
                if (webView != null) {
                    webView.onResume();
                }
        }
    }

    @Override
    public final void zza(Context context) {
        byte localMode = mode;
        Object localTarget = target;
        switch (localMode) {
            case 0:
                try {
                    MediationAdapterHolder adapterHolder = (MediationAdapterHolder) localTarget;
                    try {
                        // Calls zzl on the adapter; any failure is logged with the onPause
                        // message.
                        adapterHolder.adapter.zzl();
                    } catch (Throwable ex) {
                        throw new AdapterException(ex);
                    }
                } catch (AdapterException ex) {
                    int i = com.google.android.gms.ads.internal.util.zze.zza;
                    zzo.zzj("Cannot invoke onPause for the mediation adapter.", ex);
                }
                return;
            default:
                AdWebView webView = (AdWebView) localTarget;
                if (webView != null) {
                    // The web view is paused here; in mode 0 the context argument is not used.
                    webView.onPause();
                }
        }
    }

    @Override
    public final void zzc(Context context) {
        byte localMode = mode;
        Object localTarget = target;
        switch (localMode) {
            case 0:
                try {
                    MediationAdapterHolder adapterHolder = (MediationAdapterHolder) localTarget;
                    try {
                        // Calls zzi on the adapter; any failure is logged with the onDestroy
                        // message.
                        adapterHolder.adapter.zzi();
                    } catch (Throwable ex) {
                        throw new AdapterException(ex);
                    }
                } catch (AdapterException ex) {
                    int i = com.google.android.gms.ads.internal.util.zze.zza;
                    zzo.zzj("Cannot invoke onDestroy for the mediation adapter.", ex);
                }
                return;
            default:
                AdWebView webView = (AdWebView) localTarget;
                if (webView != null) {
                    // destroy() is called on the web view itself, and the target reference is kept
                    // afterwards.
                    webView.destroy();
                }
        }
    }
}
