/*
 * Collects ad-loader configuration through the zzbp setter overrides, which can be called in any
 * order: listener objects go into the FlowerReceiveBinding and request options go into
 * RequestParams. zze then snapshots the listeners into a BannerSnapshot and records which listener
 * kinds are present as string codes. It also copies the content-listener keys, fills in a default
 * zzr when none was given, and hands everything to a new AdLoaderImpl. The builder's own
 * RequestParams instance is the one passed on, so zze writes its derived fields into it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzbn;
import com.google.android.gms.ads.internal.client.zzbp;
import com.google.android.gms.ads.internal.client.zzcp;
import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbst;

import java.util.ArrayList;

public final class AdLoaderBuilder extends zzbp {

    public final SignalComponent factory;
    public final Context context;
    public final RequestParams requestParams = new RequestParams();
    public final FlowerReceiveBinding listeners = new FlowerReceiveBinding((byte) 13);
    /**
     * Set only through zzf; it may still be null when zze runs and is passed on as is.
     */
    public zzbh listener;

    public AdLoaderBuilder(SignalComponent factory, Context context, String adUnitId) {
        this.factory = factory;
        this.requestParams.adUnitId = adUnitId;
        this.context = context;
    }

    @Override
    public final zzbn zze() {
        FlowerReceiveBinding listenerSet = this.listeners;
        listenerSet.getClass();
        BannerSnapshot snapshot = new BannerSnapshot(listenerSet);
        ArrayList formats = new ArrayList();
        // Codes are appended in the fixed order 6, 1, 2, 3, 7, one for each listener present. For
        // example, only an ad listener plus one content listener yields [1, 3], and no listeners
        // yields an empty list.
        if (snapshot.customClickListener != null) {
            formats.add("6");
        }

        if (snapshot.adListener != null) {
            formats.add("1");
        }

        if (snapshot.appEventListener != null) {
            formats.add("2");
        }

        ListenerMap contentListeners = snapshot.contentListeners;
        if (!contentListeners.isEmpty()) {
            formats.add("3");
        }

        if (snapshot.videoListener != null) {
            formats.add("7");
        }

        RequestParams params = this.requestParams;
        params.enabledFormats = formats;
        // Entries are copied in index order, each cast to String, so the list follows the map's
        // positions; an empty map gives an empty list.
        int count = contentListeners.size;
        ArrayList keys = new ArrayList(count);

        for (int i = 0; i < contentListeners.size; ++i) {
            String key = (String) contentListeners.get(i);
            keys.add(key);
        }

        params.contentListenerKeys = keys;
        // A zzr supplied through zzk is kept; the zzr.zzb() default applies only when none was
        // set.
        if (this.requestParams.requestInfo == null) {
            this.requestParams.requestInfo = zzr.zzb();
        }

        zzbh currentListener = this.listener;
        Context currentContext = this.context;
        SignalComponent currentFactory = this.factory;
        RequestParams currentParams = this.requestParams;
        return new AdLoaderImpl(currentContext, currentFactory, currentParams, snapshot, currentListener);
    }

    @Override
    public final void zzf(zzbh listener) {
        this.listener = listener;
    }

    @Override
    public final void zzg(AdEventListener adListener) {
        this.listeners.adListener = adListener;
    }

    @Override
    public final void zzh(AppEventListener appEventListener) {
        this.listeners.appEventListener = appEventListener;
    }

    @Override
    public final void zzi(String key, ContentListener contentListener, FallbackListener fallbackListener) {
        FlowerReceiveBinding listenerSet = this.listeners;
        ((ListenerMap) listenerSet.contentListeners).put(key, contentListener);
        // The content listener is always stored. A null fallback skips the put, leaving any
        // fallback entry for this key unchanged.
        if (fallbackListener != null) {
            ((ListenerMap) listenerSet.fallbackListeners).put(key, fallbackListener);
        }

    }

    @Override
    public final void zzj(zzbmk nativeOptions) {
        this.requestParams.nativeOptions = nativeOptions;
    }

    @Override
    public final void zzk(PublisherListener publisherListener, zzr requestInfo) {
        this.listeners.publisherListener = publisherListener;
        this.requestParams.requestInfo = requestInfo;
    }

    @Override
    public final void zzl(PublisherAdViewOptions options) {
        this.requestParams.publisherOptions = options;
        // A null options object is still stored, but the manual-impression and extra-option fields
        // keep their previous values.
        if (options != null) {
            this.requestParams.manualImpressionsEnabled = options.zza();
            this.requestParams.extraOptions = options.zzb();
        }

    }

    @Override
    public final void zzm(CustomClickListener customClickListener) {
        this.listeners.customClickListener = customClickListener;
    }

    @Override
    public final void zzn(zzbst videoOptions) {
        this.requestParams.videoOptions = videoOptions;
        // Each call replaces settings with a fresh zzfw, even when videoOptions is null.
        this.requestParams.settings = new zzfw(false, true, false);
    }

    @Override
    public final void zzo(VideoListener videoListener) {
        this.listeners.videoListener = videoListener;
    }

    @Override
    public final void zzp(AdManagerAdViewOptions options) {
        this.requestParams.adManagerOptions = options;
        // zzl also writes manualImpressionsEnabled, so whichever of the two is called last with
        // non-null options decides its value.
        if (options != null) {
            this.requestParams.manualImpressionsEnabled = options.getManualImpressionsEnabled();
        }

    }

    @Override
    public final void zzq(zzcp correlator) {
        this.requestParams.correlator = correlator;
    }
}
