package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class StartupTask implements Runnable {
    public final byte kind;
    public final Context context;

    public StartupTask(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Context context = this.context;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 33) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        LocaleListWrapper appLocales;
                        resolved: {
                            if (sdkInt >= 33) {
                                // Reads the app locales from the LocaleManager of the first live delegate with a context.
                                WeakDelegateSet delegates = AppLocaleDelegate.activeDelegates;
                                delegates.getClass();
                                WeakDelegateIterator iterator = new WeakDelegateIterator(delegates);
                                while (true) {
                                    Object localeManager;
                                    if (iterator.hasNext()) {
                                        AppLocaleDelegate delegate = (AppLocaleDelegate) ((WeakReference) iterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((AppLocaleDelegateImpl) delegate).context;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        localeManager = delegateContext.getSystemService("locale");
                                    } else {
                                        localeManager = null;
                                    }
                                    if (localeManager != null) {
                                        LocaleList localeList = LocaleManagerCalls.getApplicationLocales(localeManager);
                                        appLocales = new LocaleListWrapper(new PlatformLocaleList(localeList));
                                        break resolved;
                                    }
                                    break;
                                }
                                appLocales = LocaleListWrapper.EMPTY;
                            } else {
                                appLocales = AppLocaleDelegate.storedAppLocales;
                                if (appLocales == null) {
                                    appLocales = LocaleListWrapper.EMPTY;
                                }
                            }
                        }
                        if (appLocales.impl.localeList.isEmpty()) {
                            String storedLocales = LocaleStorage.readStoredLocales(context);
                            Object systemService = context.getSystemService("locale");
                            if (systemService != null) {
                                LocaleManagerCalls.setApplicationLocales(systemService, LocaleList.forLanguageTags(storedLocales));
                            }
                        }
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                AppLocaleDelegate.localesSynced = true;
                return;
            }
            case 1: {
                LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, timeUnit, linkedBlockingQueue);
                Context context3 = this.context;
                threadPoolExecutor.execute(new StartupTask(context3, (byte) 2));
                return;
            }
            case 2: {
                Context context4 = this.context;
                DispatchExecutor dispatchExecutor = new DispatchExecutor((byte) 1);
                ProfileWriter.writeProfile(context4, dispatchExecutor, ProfileWriter.noDiagnostics, false);
                return;
            }
            case 3:
                try {
                    AdvertisingIdLoader.load(this.context, !AdvertisingIdLoader.isInitialized());
                    return;
                } catch (Exception e) {
                    AdLog.error("Error fetching advertising id: " + e.getMessage());
                    return;
                }
            default:
                com.applovin.impl.i1.c(this.context);
                return;
        }
    }
}
