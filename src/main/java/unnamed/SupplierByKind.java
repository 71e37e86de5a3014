package unnamed;

import android.os.StrictMode;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.perf.session.gauges.GaugeManager;

import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SupplierByKind implements InstanceProvider {

    public final byte id;

    public SupplierByKind(byte b) {
        this.id = b;
    }

    // The id picks which instance this provider hands out.
    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                return Collections.emptySet();
            case 1:
                return ExecutorsRegistrar.a();
            case 2:
                LazyValue lazyValue = ExecutorsRegistrar.a;
                int max = Math.max(2, Runtime.getRuntime().availableProcessors());
                StrictMode.ThreadPolicy build = new StrictMode.ThreadPolicy.Builder().detectAll().penaltyLog().build();
                ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(max, new NamedThreadFactory("Firebase Lite", 0, build));
                return new ScheduledExecutorWrapper(newFixedThreadPool, (ScheduledExecutorService) ExecutorsRegistrar.d.get());
            case 3:
                LazyValue lazyValue2 = ExecutorsRegistrar.a;
                ExecutorService newCachedThreadPool = Executors.newCachedThreadPool(new NamedThreadFactory("Firebase Blocking", 11, null));
                return new ScheduledExecutorWrapper(newCachedThreadPool, (ScheduledExecutorService) ExecutorsRegistrar.d.get());
            case 4:
                LazyValue lazyValue3 = ExecutorsRegistrar.a;
                return Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("Firebase Scheduler", 0, null));
            case 5:
                return null;
            case 6:
                return Executors.newSingleThreadScheduledExecutor();
            case 7:
                return GaugeManager.c();
            case 8:
                return GaugeManager.b();
            default:
                return null;
        }
    }
}
