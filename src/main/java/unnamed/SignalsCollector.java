/*
 * Produces a deferred signal result for ad requests. It is guarded by remote flags, the settings
 * manager, the request's personalization state, the client version and the OS level. When every
 * gate passes, an availability check yields a future that goes through a timeout, is mapped by
 * SignalResultMapper, and on any Throwable is routed to a fallback function; the same timeout then
 * applies again. When a gate fails, an already-completed empty result is returned instead.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzj;

import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SignalsCollector implements SignalSource {
    public final zzj settingsManager;
    public final Context context;
    public final SharedHandle listeningExecutor;
    public final ScheduledExecutorService scheduler;
    public final ContextAttacher signalsHelper;
    public final AdRequestConfig adConfig;
    public final VersionInfoParcel versionInfo;

    public SignalsCollector(zzj settingsManager, Context context, SharedHandle listeningExecutor, ScheduledExecutorService scheduler, ContextAttacher signalsHelper, AdRequestConfig adConfig, VersionInfoParcel versionInfo) {
        this.settingsManager = settingsManager;
        this.context = context;
        this.listeningExecutor = listeningExecutor;
        this.scheduler = scheduler;
        this.signalsHelper = signalsHelper;
        this.adConfig = adConfig;
        this.versionInfo = versionInfo;
    }

    @Override
    public final Deferred2 zza() {
        ScheduledExecutorService scheduledExecutorService = this.scheduler;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Every configured gate must pass; otherwise an empty result is returned.
        if (((Boolean) zzba.zzc().a(Flags.SIGNAL_ENABLED)).booleanValue() && this.settingsManager.zzz()
                && (!((Boolean) zzba.zzc().a(Flags.CHECK_PERSONALIZATION_STATE)).booleanValue()
                        || this.adConfig.adRequest.zzy != RequestConfiguration.PublisherPrivacyPersonalizationState.DISABLED.getValue())
                && this.versionInfo.clientJarVersion >= ((Integer) zzba.zzc().a(Flags.MIN_CLIENT_JAR_VERSION)).intValue()
                && Build.VERSION.SDK_INT >= ((Integer) zzba.zzc().a(Flags.MIN_SDK_VERSION)).intValue()) {
            // Starts as allowed, so every package passes when the allowlist flag is off.
            boolean packageAllowed = true;
            if (((Boolean) zzba.zzc().a(Flags.PACKAGE_ALLOWLIST_ENABLED)).booleanValue()) {
                String str = (String) zzba.zzc().a(Flags.PACKAGE_ALLOWLIST);
                // Entries are split on commas and matched exactly, with no trimming. With
                // "a.b,c.d" the package "c.d" passes, but with "a.b, c.d" it does not. An empty or
                // null list blocks every package.
                packageAllowed = !TextUtils.isEmpty(str) && Arrays.asList(str.split(",")).contains(this.context.getPackageName());
            }
            if (packageAllowed) {
                Deferred2 timedResult;
                try {
                    ContextAttacher helper = this.signalsHelper;
                    FailedFuture failedResult;
                    try {
                        // Both branches give an already-failed future: the availability check's
                        // own exception if it throws, otherwise a new IllegalStateException.
                        ServiceChecks.ensureAvailable(helper.source);
                        failedResult = ErrorFactory.immediateFailed(new IllegalStateException());
                    } catch (Exception e) {
                        failedResult = ErrorFactory.immediateFailed(e);
                    }
                    // The timeout length comes from the SIGNAL_TIMEOUT_MS flag and is scheduled on
                    // the shared scheduler.
                    timedResult = ErrorFactory.withTimeout(failedResult, ((Integer) zzba.zzc().a(Flags.SIGNAL_TIMEOUT_MS)).intValue(), timeUnit, scheduledExecutorService);
                } catch (Exception e) {
                    // An exception while setting up the timeout still becomes a failed future
                    // instead of reaching the caller.
                    timedResult = ErrorFactory.immediateFailed(e);
                }
                ChainableFuture chainedResult = ChainableFuture.from(timedResult);
                // Mapping and fallback both run on listeningExecutor. Catching Throwable sends
                // failures and timeouts of the source to the fallback rather than to the caller.
                CatchingFuture lambda = ErrorFactory.catching(ErrorFactory.transform(chainedResult, SignalResultMapper.INSTANCE, this.listeningExecutor), Throwable.class, new DispatchingFunction(this, (byte) 9), this.listeningExecutor);
                // The outer timeout also bounds the mapping and fallback work, using the same flag
                // value.
                return ErrorFactory.withTimeout(lambda, ((Integer) zzba.zzc().a(Flags.SIGNAL_TIMEOUT_MS)).intValue(), timeUnit, scheduledExecutorService);
            }
        }
        // Result for any failed gate, already completed, so callers never wait on it.
        return ErrorFactory.immediate(new AppSetIdWriter("", (byte) 1, -1));
    }

    @Override
    public final int zzb() {
        return 56;
    }
}
