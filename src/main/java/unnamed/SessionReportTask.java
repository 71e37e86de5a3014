/*
 * Builds and sends one session report. Flags, a referrer, the time elapsed since session start and
 * the advertising ID values are put into one JSONObject, which is passed to the SessionManager
 * together with a key. A reset task may then be scheduled. Every input is reached through the
 * SessionContext in settings.source. A JSONException in either build stage is reported, and the
 * report is still sent with whatever was put before the failure.
 */
package unnamed;

import android.os.SystemClock;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionReportTask extends Task4 {

    public final ParameterParser settings;
    public final boolean forced;

    public SessionReportTask(ParameterParser settings, boolean forced) {
        super();
        this.settings = settings;
        this.forced = forced;
    }

    @Override
    public final void execute() {
        SessionManager sessionManager = ((SessionContext) settings.source).session.config.appSession.sessionManager;
        String key = StringFog.decrypt("", "");

        SessionConfig config = ((SessionContext) settings.source).session.config;
        // The referrer stays null unless referrerEnabled is set. When it is enabled but no
        // referrer is stored, a fallback string is used.
        String referrerUrl = null;
        if (config.referrerEnabled) {
            referrerUrl = config.referrer;
            if (referrerUrl == null) referrerUrl = StringFog.decrypt("", "");
        }
        AdvertisingIdsSession advertisingIdsSession = ((SessionContext) settings.source).session.config.appSession.advertisingIdsSession;

        new TelemetrySession(((SessionContext) settings.source).session.config.appSession.telemetrySource);
        AppSession appSession = ((SessionContext) settings.source).session.config.appSession;
        boolean appQuarantined = forced;
        AppState appState;
        // The state is read under appSession's monitor. The later restricted check uses this
        // snapshot.
        synchronized (appSession) {
            appState = appSession.state;
        }
        String tag = SessionReportConstants.TAG;
        JSONObject attributes = new JSONObject();
        try {
            if (appQuarantined) {
                attributes.put(StringFog.decrypt("", ""), true);
            }
            if (appState.restricted) {
                attributes.put(StringFog.decrypt("", ""), true);
            }
            // If referrerUrl is null, org.json's put removes the key instead of storing a null.
            attributes.put(StringFog.decrypt("", ""), referrerUrl);
            long sessionStartedAt = SdkState.getInstance().sessionStartTime;
            // Elapsed time is added only when a positive start time has been recorded. For
            // example, elapsedRealtime 90000 with a start of 30000 stores 60000.
            if (sessionStartedAt > 0L) {
                String elapsedKey = StringFog.decrypt("", "");
                String timeKeyName = TimeKeys.NAME;
                attributes.put(elapsedKey, SystemClock.elapsedRealtime() - sessionStartedAt);
            }
        } catch (JSONException e) {
            String logTag = SessionReportConstants.TAG;
            ErrorReporter.report(logTag, logTag, StringFog.decrypt("", ""), e, null, false);
        }

        // The advertising session's own attributes are merged in before the ID values are added.
        JsonMerger.merge(attributes, advertisingIdsSession.getAttributes(), false);

        JSONObject advertisingIds = new JSONObject();
        JSONObject values = new JSONObject();
        try {
            HashMap valueMap;
            synchronized (advertisingIdsSession) {
                valueMap = advertisingIdsSession.values;
            }
            Set<String> keys = valueMap.keySet();
            // The loop iterates over a copy of the key set, so changes to the map during the loop
            // do not break the iteration. The map is re-read under the lock on each pass, and
            // every value is cast to String.
            for (String valueKey : new HashSet<>(keys)) {
                HashMap currentValues;
                synchronized (advertisingIdsSession) {
                    currentValues = advertisingIdsSession.values;
                }
                values.put(valueKey, (String) currentValues.get(valueKey));
            }
            advertisingIds.put(StringFog.decrypt("", ""), values);
        } catch (JSONException e) {
            String logTag = AdvertisingIdsSession.TAG;
            ErrorReporter.report(logTag, logTag, StringFog.decrypt("", ""), e, null, false);
        }

        JsonMerger.merge(attributes, advertisingIds, false);

        // The report is sent once per run, even when one of the JSON stages failed.
        sessionManager.report(key, attributes, null, null);

        SessionConfig config1 = ((SessionContext) settings.source).session.config;
        // The config is read again here. A SessionResetTask is queued only when resetEnabled is
        // true.
        if (config1.resetEnabled) {
            SessionManager webOpenGifBeacon = config1.appSession.sessionManager;
            TaskRunner.run(new SessionResetTask(webOpenGifBeacon));
        }
    }
}
