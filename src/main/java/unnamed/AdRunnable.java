/*
 * Runs one of two jobs against a NativeAdLoader, chosen by the action byte given at construction:
 * 0 tears down the loader's assets, and any other value tells the matching listener that an ad has
 * loaded. The notify path reads the template id from the loader's assets and picks a listener from
 * the loader's NativeAdListeners. For ids 1, 2 and 7 the listener is reached through a
 * BinderProxyBase by writing a stub into a Parcel; for ids 3 and 6 the listener is called
 * directly. The teardown path holds the assets' monitor while it destroys views, cancels futures
 * and drops the asset references.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.zzo;

import java.util.concurrent.Future;

public final class AdRunnable implements Runnable {
    /**
     * Selects the job: 0 runs teardown, and every other value runs load notification.
     */
    public final byte action;
    /**
     * Loader whose assets, listeners and stub providers both jobs act on.
     */
    public final NativeAdLoader owner;

    public AdRunnable(NativeAdLoader loader, byte action2) {
        super();
        this.action = action2;
        this.owner = loader;
    }

    @Override
    public void run() {
        byte action = this.action;
        // Stays null unless case 3 finds a custom template listener for the template id.
        CustomTemplateAdListener templateListener = null;
        NativeAdLoader ad = this.owner;
        switch (action) {
            default: {
                NativeAdListeners timing = ad.listeners;
                // A RemoteException from any listener call is caught below, so a failed
                // cross-process call ends this run without propagating.
                try {
                    NativeAdAssets adRender = ad.assets;
                    // The template id picks the listener: 1 content, 2 app install, 3 custom
                    // template looked up by id, 6 unified, 7 ad manager view. Any other id goes to
                    // the error branch.
                    switch (adRender.getTemplateId()) {
                        case 7: {
                            AdManagerAdViewListener native3dSplash = timing.adManagerAdViewListener;
                            // Each branch does nothing when its listener slot is null, so an ad
                            // whose template has no listener is dropped without any error.
                            if (native3dSplash != null) {
                                // zzb on the provider yields the stub. It is written into the
                                // Parcel from zzcZ as an interface and sent with code 1 through
                                // zzdb, the same sequence used in cases 1 and 2.
                                AdManagerAdViewStub adViewStub = (AdManagerAdViewStub)ad.adManagerAdViewProvider.zzb();
                                BinderProxyBase proxy = (AdManagerAdViewListenerProxy)native3dSplash;
                                Parcel parcel = proxy.zzcZ();
                                ParcelWriter.writeInterface(parcel, adViewStub);
                                proxy.zzdb(1, parcel);
                            }
                            break;
                        }
                        case 6: {
                            UnifiedAdListener splashView = timing.unifiedAdListener;
                            if (splashView != null) {
                                // prepareForListener runs before the stub is fetched in cases 1, 2
                                // and 6, but not in cases 3 and 7.
                                ad.prepareForListener();
                                splashView.onUnifiedAdLoaded((UnifiedAdStub)ad.unifiedAdProvider.zzb());
                            }
                            break;
                        }
                        case 3: {
                            // Custom template listeners are keyed by template id. A null id leaves
                            // the listener null, and the case then does nothing.
                            String app = adRender.getCustomTemplateId();
                            if (app != null) {
                                templateListener = (CustomTemplateAdListener)timing.customTemplateAdListeners.get(app);
                            }
                            if (templateListener != null) {
                                // Partner attribution is set only when the assets carry media
                                // content, and it is set before the listener receives the ad.
                                if (adRender.getMediaContent() != null) {
                                    ad.setPartnerAttribution("Google", true);
                                }
                                templateListener.onCustomTemplateAdLoaded((CustomTemplateAdStub)ad.customTemplateAdProvider.zzb());
                            }
                            break;
                        }
                        case 2: {
                            AppInstallAdListener promotion = timing.appInstallAdListener;
                            if (promotion != null) {
                                ad.prepareForListener();
                                NativeAppInstallAdStub appInstallAdStub8 = (NativeAppInstallAdStub)ad.appInstallAdProvider.zzb();
                                BinderProxyBase proxy = (AppInstallAdListenerProxy)promotion;
                                Parcel parcel = proxy.zzcZ();
                                ParcelWriter.writeInterface(parcel, appInstallAdStub8);
                                proxy.zzdb(1, parcel);
                            }
                            break;
                        }
                        case 1: {
                            ContentAdListener contentListener = timing.contentAdListener;
                            if (contentListener != null) {
                                ad.prepareForListener();
                                ContentAdStub contentAdStub = (ContentAdStub)ad.contentAdProvider.zzb();
                                BinderProxyBase proxy = (ContentAdListenerProxy)contentListener;
                                Parcel parcel = proxy.zzcZ();
                                ParcelWriter.writeInterface(parcel, contentAdStub);
                                proxy.zzdb(1, parcel);
                            }
                            break;
                        }
                        // Unknown ids end up here. The message goes to zzo.zzf and no listener is
                        // called.
                        default: {
                            int logLevel = com.google.android.gms.ads.internal.util.zze.zza;
                            zzo.zzf("Wrong native template id!");
                        }
                    }
                }
                catch (RemoteException remoteException) {
                    int logLevel = com.google.android.gms.ads.internal.util.zze.zza;
                    zzo.zzg("RemoteException when notifyAdLoad is called", remoteException);
                }
                // This return is required because case 0 follows this branch in the switch.
                // Without it, every notification would fall through into teardown.
                return;
            }
            case 0: {
                // The renderer's zzA runs first, outside the lock on the assets.
                ad.renderer.zzA();
                NativeAdAssets assets = ad.assets;
                // Code that also synchronizes on the assets object cannot observe the fields half
                // destroyed and half nulled.
                synchronized (assets) {
                    DestroyableView videoWebView = assets.videoWebView;
                    if (videoWebView != null) {
                        // Each view is destroyed before its field is nulled, and null fields are
                        // skipped, so a second teardown finds nothing left to destroy.
                        videoWebView.destroy();
                        assets.videoWebView = null;
                    }
                    DestroyableView mediaWebView = assets.mediaWebView;
                    if (mediaWebView != null) {
                        mediaWebView.destroy();
                        assets.mediaWebView = null;
                    }
                    DestroyableView jsWebView = assets.jsWebView;
                    if (jsWebView != null) {
                        jsWebView.destroy();
                        assets.jsWebView = null;
                    }
                    Future imageFuture = assets.imageFuture;
                    if (imageFuture != null) {
                        // cancel(false) marks the future cancelled without interrupting a thread
                        // that is already running it.
                        imageFuture.cancel(false);
                        assets.imageFuture = null;
                    }
                    ListenableTask loadFuture = assets.loadFuture;
                    if (loadFuture != null) {
                        loadFuture.cancel(false);
                        assets.loadFuture = null;
                    }
                    // The remaining references are dropped without any destroy call. The two
                    // collections are cleared in place rather than replaced.
                    assets.omidSession = null;
                    assets.imageList.clear();
                    assets.stringAssets.clear();
                    assets.headline = null;
                    assets.imageAssets = null;
                    assets.body = null;
                    assets.icon = null;
                    assets.mediaView = null;
                    assets.callToAction = null;
                    assets.advertiser = null;
                    assets.store = null;
                    assets.price = null;
                    assets.starRating = null;
                    assets.adChoicesView = null;
                }
                return;
            }
        }
    }
}
