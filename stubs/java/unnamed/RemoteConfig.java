// Stands in for Firebase Remote Config, which Maven Central doesn't serve. Values come from the
// defaults that GlobalApplication puts (res/xml/remote_config_defaults) and from a local source:
// fetch reads the JSON object in the app's files dir, remote_config.json (key -> value), when the
// minimum fetch interval has passed; activate puts the fetched values on top of the defaults.
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class RemoteConfig {
    public static final String LOCAL_SOURCE = "remote_config.json";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    public final Context context;
    public final String namespace;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public final Defaults defaultsClient = new Defaults();

    private FetchSettings settings = new FetchSettings();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private long lastFetchMillis = -1L;

    public RemoteConfig(Context context, String namespace) {
        this.context = context;
        this.namespace = namespace;
    }

    /** The default values; put replaces them all. */
    public final class Defaults {
        private final Map<String, String> values = new HashMap<>();

        public Task<DefaultsContainer> putDefaults(DefaultsContainer container) {
            Map<String, String> map = toMap(container.configs);
            synchronized (RemoteConfig.this) {
                values.clear();
                values.putAll(map);
            }
            return Tasks.forResult(container);
        }
    }

    synchronized void setConfigSettings(FetchSettings settings) {
        this.settings = settings;
    }

    /** Fetches from the local source (unless fetched within the minimum interval), then activates. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            fetch();
            return activate();
        });
    }

    private void fetch() throws Exception {
        long now = System.currentTimeMillis();
        synchronized (this) {
            if (lastFetchMillis >= 0 && now - lastFetchMillis < settings.minimumFetchIntervalSeconds * 1000L) {
                return;
            }
        }
        File source = new File(context.getFilesDir(), LOCAL_SOURCE);
        Map<String, String> values = new HashMap<>();
        if (source.isFile()) {
            values = toMap(new JSONObject(new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8)));
        }
        synchronized (this) {
            fetched.clear();
            fetched.putAll(values);
            lastFetchMillis = now;
        }
    }

    private synchronized boolean activate() {
        if (fetched.equals(active)) {
            return false;
        }
        active.clear();
        active.putAll(fetched);
        return true;
    }

    private static Map<String, String> toMap(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }

    /**
     * The active value is used whenever one is present, so getLong, getNumber and getBoolean here
     * never fall back to the default when that value fails to convert. Firebase instead tries the
     * default next, and gives 0, 0.0 or false only when neither value converts.
     */
    private synchronized String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaultsClient.values.get(key);
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public long getLong(String key) {
        String value = value(key);
        try {
            return value != null ? Long.parseLong(value.trim()) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getNumber(String key) {
        String value = value(key);
        try {
            return value != null ? Double.parseDouble(value.trim()) : 0.0;
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && TRUE.matcher(value.trim()).matches();
    }

    public boolean isFlagEnabled(String key) {
        return getBoolean(key);
    }
}
