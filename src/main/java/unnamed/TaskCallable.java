/*
 * Callable whose behaviour is chosen by kind, with type holding the object that each branch casts
 * and uses. Kinds 0 to 10 read a cached value, load a stored JSON payload, check for a previous
 * crash, complete a task, allocate an alarm id, wrap a JS reply proxy, decode a stream, look up a
 * named instance, fetch remote settings, or call a library helper. Every other kind, including
 * negative ones, takes the default file branch. The object passed in must match its kind, or the
 * cast throws ClassCastException.
 */
package unnamed;

import android.util.Log;

import androidx.work.impl.WorkDatabase;

import com.appsflyer.sdk_base.util.ContentProviderFetcher;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.TextureBufferImpl;

public final class TaskCallable implements Callable {
    public final byte kind;
    public final Object type;

    public TaskCallable(Object type, byte kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                // Returns the stored value without computing anything.
                return ((CachedValue) this.type).value;
            case 1: {
                ContextScopedStore store = (ContextScopedStore) this.type;
                // Holding the store's monitor keeps this read from interleaving with other code
                // that synchronizes on the same store.
                synchronized (store) {
                    FileInputStream stream = null;
                    Object payload = null;
                    try {
                        try {
                            stream = store.context.openFileInput(store.name);
                            // The buffer is sized from available() and filled by one read call,
                            // then decoded as UTF-8 JSON.
                            int available = stream.available();
                            byte[] buffer = new byte[available];
                            stream.read(buffer, 0, available);
                            JSONObject jSONObject = new JSONObject(new String(buffer, "UTF-8"));
                            payload = PersonalizationPayload.fromJson(jSONObject);
                            stream.close();
                        } catch (FileNotFoundException unused) {
                            // A missing file or malformed JSON leaves payload null; the stream is
                            // closed in both cases if it was opened.
                            if (stream != null) {
                                stream.close();
                            }
                        } catch (JSONException unused2) {
                            if (stream != null) {
                                stream.close();
                            }
                        }
                    } catch (Throwable th) {
                        // Any other failure closes the stream and is rethrown, so I/O errors reach
                        // the caller.
                        if (stream != null) {
                            stream.close();
                        }
                        throw th;
                    }
                    return payload;
                }
            }
            case 2:
                return ContentProviderFetcher.a((ContentProviderFetcher) this.type);
            case 3: {
                CrashlyticsCore crashlyticsCore = ((CrashlyticsHolder) this.type).core;
                crashlyticsCore.getClass();
                PhotoSlotBinding.checkBackgroundThread();
                ItemBinding itemBinding = crashlyticsCore.crashMarker;
                IceBreakingMessageBinding iceBreakingMessageBinding = (IceBreakingMessageBinding) itemBinding.fileStore;
                String str = (String) itemBinding.fileName;
                // The result is true when a crash marker file exists, and the file is then deleted
                // so it counts once. With no marker, it is true when a current session exists and
                // the native component reports crash data; otherwise it is false.
                boolean z = true;
                if (new File((File) iceBreakingMessageBinding.directory, str).exists()) {
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Found previous crash marker.", null);
                    }
                    IceBreakingMessageBinding iceBreakingMessageBinding2 = (IceBreakingMessageBinding) itemBinding.fileStore;
                    new File((File) iceBreakingMessageBinding2.directory, str).delete();
                } else if (crashlyticsCore.currentSession() == null || !crashlyticsCore.nativeComponent.hasCrashData()) {
                    z = false;
                }
                return Boolean.valueOf(z);
            }
            // Completes the task with a null result; the callable also returns null.
            case 4:
                ((TaskCompletionSource) this.type).setResult(null);
                return null;
            case 5: {
                WorkDatabase workDatabase = (WorkDatabase) ((ActivityRef) this.type).database;
                // Reads the stored next id, with a missing row taken as 0, stores the following id
                // and returns the current one. A stored 7 returns 7 and stores 8; a stored
                // Integer.MAX_VALUE returns it and stores 0, so the counter never overflows to a
                // negative value.
                Long storedId = workDatabase.q().A("next_alarm_manager_id");
                int currentId = storedId != null ? (int) storedId.longValue() : 0;
                workDatabase.q().B(new PreferenceRecord("next_alarm_manager_id", currentId == Integer.MAX_VALUE ? 0L : currentId + 1));
                return Integer.valueOf(currentId);
            }
            case 6:
                return new JsReplyProxyAdapter((JsReplyProxyBoundaryInterface) this.type);
            case 7:
                return StreamDecoder.decode((ByteArrayInputStream) this.type, null);
            case 8:
                return ((NamedInstanceCache) this.type).get("firebase");
            case 9: {
                AdItemBinding adItemBinding = (AdItemBinding) ((ChatRestoreListener) this.type).owner;
                SettingsSpiCall spiCall = (SettingsSpiCall) adItemBinding.settingsClient;
                SettingsRequest request = (SettingsRequest) adItemBinding.settingsRequest;
                String url = spiCall.url;
                // Runs a blocking HTTP GET built from the request's query params and headers.
                // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE, so those messages appear only when
                // enabled for the tag.
                PhotoSlotBinding.checkBlockingThread();
                Object settings = null;
                try {
                    HashMap queryParams = SettingsSpiCall.queryParamsFor(request);
                    HttpGetRequest httpRequest = new HttpGetRequest(url, queryParams);
                    httpRequest.header("User-Agent", "Crashlytics Android SDK/21.0.0");
                    httpRequest.header("X-CRASHLYTICS-DEVELOPER-TOKEN", "YOUR_CRASHLYTICS_DEVELOPER_TOKEN");
                    SettingsSpiCall.applyHeaders(httpRequest, request);
                    String requestMessage = "Requesting settings from ".concat(url);
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", requestMessage, null);
                    }
                    String paramsMessage = "Settings query params were: " + queryParams;
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", paramsMessage, null);
                    }
                    settings = spiCall.handleResponse(httpRequest.execute());
                } catch (IOException e) {
                    // An I/O failure is logged and gives a null result instead of throwing.
                    Log.e("FirebaseCrashlytics", "Settings request failed.", e);
                }
                return settings;
            }
            case 10:
                return TextureBufferImpl.b((TextureBufferImpl) this.type);
            default:
                return com.vungle.ads.internal.session.b.a((File) this.type);
        }
    }
}
