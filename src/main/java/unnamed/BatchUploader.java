/*
 * Sends a serialized measurement batch to the URL held by an upload batch by posting a task to the
 * runtime's worker scheduler, and reports whether the device has an active network. The host is
 * cast to AppRuntime to reach its context, scheduler and logger. Both public methods check
 * initialization first, and uploads must also run on the worker thread. If the URL fails to parse,
 * the app id is logged and nothing is queued.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;
import java.util.Map;

public final class BatchUploader extends ServiceComponent {
    public final byte kind;

    public BatchUploader(ServiceHost host, byte kind) {
        super(host);
        this.kind = kind;
    }

    private void emptyHook() {
    }

    private void secondEmptyHook() {
    }

    @Override
    public final void onInitialize() {
        switch (this.kind) {
            default:
                return;
        }
    }

    public final boolean isNetworkConnected() {
        assertInitialized();
        // "connectivity" is the ConnectivityManager service name; getSystemService can return
        // null, which leaves networkInfo null below.
        ConnectivityManager connectivityManager = (ConnectivityManager) ((AppRuntime) this.host).context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            // A SecurityException is swallowed and leaves networkInfo null, so the method reports
            // not connected.
            try {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException ignored) {
            }
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    public final void uploadBatch(String appId, UploadBatch batch, MeasurementBatch measurementBatch, UploadCallback callback) {
        String urlString = batch.url;
        AppRuntime runtime = (AppRuntime) this.host;
        assertOnWorker();
        assertInitialized();
        try {
            // Malformed syntax, relative URIs (IllegalArgumentException) and unknown protocols all
            // end in the catch below.
            URL url = new URI(urlString).toURL();
            this.environment.getClock();
            byte[] payload = measurementBatch.toByteArray();
            WorkerScheduler scheduler = runtime.scheduler;
            AppRuntime.requireInitialized(scheduler);
            Map map = batch.headers;
            // Null headers become an empty map, so the task always gets a non-null map.
            if (map == null) {
                map = Collections.EMPTY_MAP;
            }
            scheduler.post(new BatchUploadTask(this, appId, url, payload, map, callback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException ignored) {
            MeasurementLog log = runtime.logger;
            AppRuntime.requireInitialized(log);
            log.errorChannel.log(MeasurementLog.wrapAppId(appId), urlString, "Failed to parse URL. Not uploading MeasurementBatch. appId");
        }
    }
}
