/*
 * Supplies session settings read from the app's manifest meta-data. The bundle is loaded once in
 * the constructor, and each getter returns a value only when its key is present, otherwise null.
 * Updating the settings does nothing, since manifest values cannot change at runtime.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class ManifestSessionSettings implements Item {
    public final Bundle metadata;

    public ManifestSessionSettings(Context context) {
        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it, metaData is not filled in.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            // An app with no meta-data gets an empty bundle, so the getters below report every
            // setting as absent instead of failing.
            this.metadata = metaData == null ? Bundle.EMPTY : metaData;
        } catch (Throwable th) {
            // Lookup failures such as NameNotFoundException propagate unchecked out of the
            // constructor.
            throw sneakyThrow(th);
        }
    }

    @Override // unnamed.Item
    public final Boolean sessionsEnabled() {
        Bundle bundle = this.metadata;
        // The containsKey check keeps an absent key (null) distinct from an explicit false.
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override // unnamed.Item
    public final Duration sessionRestartTimeout() {
        Bundle bundle = this.metadata;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The manifest value is whole seconds, so 1800 becomes a 30-minute duration.
            return new Duration(DurationKt.toDuration(bundle.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS));
        }
        return null;
    }

    @Override // unnamed.Item
    public final Double samplingRate() {
        Bundle bundle = this.metadata;
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            return Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override // unnamed.Item
    public final Object updateSettings(Continuation continuation) {
        // Completes immediately without suspending, because there is nothing to fetch.
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
