/*
 * Runs one of several startup jobs chosen by kind. Kind 0 syncs app locales once on Android 13 and
 * later, and kind 1 moves the profile write of kind 2 onto a background thread. Kind 3 loads the
 * advertising id and logs any failure. Any other kind calls a static library method with the
 * context.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.profileinstaller.ProfileInstaller;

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
                if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The holder service's enabled state records that this sync already ran;
                    // enabling it at the end makes later runs skip the whole block.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        // The app locales as appcompat keeps them: from the LocaleManager of a live
                        // delegate, else the ones it was asked for.
                        LocaleListCompat appLocales = AppCompatDelegate.getApplicationLocales();
                        // Stored locales are pushed to the platform only when appcompat reports
                        // none, so locales already set are not overwritten.
                        if (appLocales.isEmpty()) {
                            String storedLocales = LocaleStorage.readStoredLocales(context);
                            Object systemService = context.getSystemService(Context.LOCALE_SERVICE);
                            // If the locale service is unavailable, the stored locales are not
                            // applied but the component is still enabled below.
                            if (systemService != null) {
                                ((LocaleManager) systemService).setApplicationLocales(LocaleList.forLanguageTags(storedLocales));
                            }
                        }
                        // DONT_KILL_APP keeps the running process alive while the component state
                        // changes.
                        context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                }
                return;
            }
            case 1: {
                // With core size 0 and an unbounded queue, tasks run on at most one thread, which
                // exits once the queue is empty because keep-alive is zero.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
                threadPoolExecutor.execute(new StartupTask(this.context, (byte) 2));
                return;
            }
            case 2: {
                // Written on this thread, without diagnostics.
                ProfileInstaller.writeProfile(this.context);
                return;
            }
            case 3:
                try {
                    // Passes true when the loader has not been initialized yet.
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
