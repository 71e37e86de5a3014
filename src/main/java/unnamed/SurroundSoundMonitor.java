package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class SurroundSoundMonitor implements ResponseCallback {
    public final Object applicationContext;
    public Object capabilities;
    public boolean enabled;
    public final Object handler;
    public final Object listener;
    public final Object networkCallback;
    public final Object deviceCallback;
    public Object settingsObserver;

    @Override
    public final void onResponse(String response) {
        if (TextUtils.isEmpty(response)) {
            if (!this.enabled) {
                LoadListener loadListener = ((ListenerHolder2) this.capabilities).loadListener;
                if (loadListener != null) {
                    MainHandler.dispatch(new FailureNotice(loadListener, (String) this.listener, FailureReason.EMPTY_RESPONSE));
                    return;
                }
                return;
            }
            return;
        }
        AbstractStringSource abstractStringSource = (AbstractStringSource) this.handler;
        Context context = (Context) this.applicationContext;
        ListenerHolder2 listenerHolder = (ListenerHolder2) this.capabilities;
        CacheHolder instance = TextUtils.isEmpty(response) ? null : new CacheHolder(context, new AdResponse(response, listenerHolder.format), listenerHolder.options, listenerHolder.config, abstractStringSource);
        MainHandler.submit(new LoadResultTask((ListenerHolder2) this.capabilities, instance, (AdapterBase2) this.networkCallback, (String) this.listener, false, (RunOnceRunnable) this.settingsObserver, (String) this.deviceCallback, (AbstractStringSource) this.handler));
    }

    public final FileInputStream openAssetStream(AssetManager assetManager, String assetName) throws IOException {
        try {
            AssetFileDescriptor fd = assetManager.openFd(assetName);
            return fd.createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if ((message != null) && (message.contains("compressed"))) {
                AssetReadCallback callback = (AssetReadCallback) this.listener;
                callback.onAssetCompressed();
            }
        }
        return null;
    }

    public final void returnToRoot(int code, Serializable pageState) {
        ((Executor) this.applicationContext).execute(new ResultTask(this, code, pageState, (byte) 0));
    }

    public SurroundSoundMonitor(Context context, final SwitchingCallback2 listener) {
        this.applicationContext = context.getApplicationContext();
        this.listener = listener;
        Looper mainLooper = Looper.myLooper();
        if (mainLooper == null) mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper, null);
        this.deviceCallback = ClassCompat.sdkVersion >= 23 ? new DeviceChangeCallback(this, (byte) 0) : null;
        this.networkCallback = ClassCompat.sdkVersion >= 21 ? new com.facebook.internal.c(this, (byte) 2) : null;
        SoundCapabilities defaultCapabilities = SoundCapabilities.DEFAULT;
        Uri externalSurroundSoundUri = ClassCompat.sdkVersion >= 17
            &&
            ("Amazon".equals(ClassCompat.manufacturer)
            ||
            "Xiaomi".equals(ClassCompat.manufacturer))
            ?
                Settings.Global.getUriFor("external_surround_sound_enabled")
            :
                null;
        this.settingsObserver = (externalSurroundSoundUri == null) ?
            null
        :
            new SettingsObserver(
                this,
                (Handler)this.handler,
                ((Context)this.applicationContext).getContentResolver(),
                externalSurroundSoundUri,
                (byte) 0
            );
    }

    public final void updateCapabilities(SoundCapabilities newCapabilities) {
        if (enabled && !newCapabilities.equals((SoundCapabilities) this.capabilities)) {
            this.capabilities = newCapabilities;
            Listener appListener = (Listener) ((SwitchingCallback2) listener).target;
            BundleUtils.checkFlag(appListener.ownerLooper == Looper.myLooper());
            if (!newCapabilities.equals(appListener.currentCapabilities())) {
                appListener.capabilities = newCapabilities;
                RenewalListener renewalListener = appListener.renewalListener;
                if (renewalListener != null) {
                    BaseRenderer2 renderer = (CodecAudioRenderer) renewalListener.renderer;
                    zo2 targetDrmSession;
                    synchronized (renderer.lock) {
                        targetDrmSession = renderer.drmSession;
                    }
                    if (targetDrmSession != null) {
                        boolean targetHasSecureDecoders;
                        synchronized (targetDrmSession.c) {
                            targetHasSecureDecoders = targetDrmSession.g.N;
                        }
                        if (targetHasSecureDecoders) {
                            kn3 player = targetDrmSession.a;
                            if (player != null) {
                                player.h.d(26);
                            }
                        }
                    }
                }
            }
        }
    }

    public SurroundSoundMonitor(AssetManager assetManager, Executor executor, AssetReadCallback callback, String name, File file) {
        this.enabled = false;
        this.applicationContext = executor;
        this.listener = callback;
        this.networkCallback = name;
        this.deviceCallback = file;
        byte[] prefix;
        if (Build.VERSION.SDK_INT >= 31) {
            prefix = BundleUtils.prefix015;
        } else {
            switch (Build.VERSION.SDK_INT) {
            case 24:
            case 25:
                prefix = BundleUtils.prefix001;
                break;
            case 26:
                prefix = BundleUtils.prefix005;
                break;
            case 27:
                prefix = BundleUtils.prefix009;
                break;
            case 28:
            case 29:
            case 30:
                prefix = BundleUtils.prefix010;
                break;
            default:
                prefix = null;
                break;
            }
        }

        this.handler = prefix;
    }

    public SurroundSoundMonitor(ListenerHolder2 listenerHolder, boolean enabled, String str, Context context, AbstractStringSource abstractStringSource, String str2, AdapterBase2 adapter, RunOnceRunnable runOnceRunnable) {
        this.capabilities = listenerHolder;
        this.enabled = enabled;
        this.listener = str;
        this.applicationContext = context;
        this.handler = abstractStringSource;
        this.deviceCallback = str2;
        this.networkCallback = adapter;
        this.settingsObserver = runOnceRunnable;
    }
}
