package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SignalMapProvider implements SignalSupplier {
    public final Context context;
    public final ExtractorRegistry provider;
    public final long timeoutMillis;
    public final long adTimeoutMillis;
    public final String version;

    public SignalMapProvider(Context context, ConfigSource2 settings, ExtractorRegistry signalProvider) {
        this.context = context;
        version = settings.getVersion();
        timeoutMillis = settings.getTimeoutMillis();
        adTimeoutMillis = settings.getAdTimeoutMillis();
        provider = signalProvider;
    }

    public final void putSignals(HashMap<String, Object> map) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        map.put("v", version);
        map.put("t", new Throwable());

        String str;
        try {
            Deferred2 signalFuture = (Deferred2) map.get("gs");
            if (signalFuture == null || (Build.VERSION.SDK_INT >= 31 && !signalFuture.isDone())) {
                str = "E";
            } else {
                MessageBuilder7 signal = (MessageBuilder7) signalFuture.get(timeoutMillis, timeUnit);
                str = (signal == null || signal.getSignal().length() <= 1) ? "E" : signal.getSignal();
            }
        } catch (ClassCastException | InterruptedException | ExecutionException | TimeoutException ignored) {
            str = "E";
        }
        // Fall back to the "ai" value when no usable "gs" signal arrived
        if (str.equals("E")) {
            try {
                Deferred2 adFuture = (Deferred2) map.get("ai");
                if (adFuture != null) {
                    String adValue = (String) adFuture.get(adTimeoutMillis, timeUnit);
                    if (!ReflectionHelper.isNullOrEmpty(adValue)) {
                        str = adValue;
                    }
                }
            } catch (InterruptedException | ExecutionException | ClassCastException | TimeoutException ignored) {
            }
        }
        map.put("int", str);
    }

    @Override
    public final HashMap<String, Object> get() {
        HashMap<String, Object> providerSignals = provider.collect();
        putSignals(providerSignals);
        return providerSignals;
    }

    @Override
    public final HashMap<String, Object> getForContext() {
        HashMap<String, Object> providerSignals = provider.collectForContext(context, null);
        putSignals(providerSignals);
        return providerSignals;
    }

    @Override
    public final HashMap<String, Object> getDefaults() {
        HashMap<String, Object> providerSignals = provider.collectDefaults();
        putSignals(providerSignals);
        return providerSignals;
    }

    @Override
    public final HashMap<String, Object> getEmpty() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("t", new Throwable());
        return map;
    }
}
