/*
 * Relays face-talk signaling and notify messages to listeners and keeps small per-user flags in
 * obscured shared preferences. Two maps hold listeners by key, one for signal data and one for
 * notify data, and each onReceive method passes the same JSON object to every listener in its map.
 * The stored flags are block timestamps, checked against a one-day window, and one-time tooltip
 * markers per activity class. The preference methods are synchronized on this instance and record
 * any exception to Crashlytics instead of throwing it.
 */
package com.quaranex.meeff.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.quaranex.meeff.GlobalApplication;
import unnamed.RestClient;

import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class FacetalkHandler {
    private static final String TAG = "FacetalkHandler";

    /**
     * Concurrent maps let listeners be added or removed while another thread iterates them,
     * without a ConcurrentModificationException; registering again under the same key replaces the
     * earlier listener.
     */
    private ConcurrentHashMap<String, FacetalkReceiveListener> signalDataListener_;
    private ConcurrentHashMap<String, FacetalkReceiveListener> notifyDataListener_;
    private ObscuredSharedPreferences prefs_;

    public FacetalkHandler() {
        signalDataListener_ = new ConcurrentHashMap<>();
        notifyDataListener_ = new ConcurrentHashMap<>();
        prefs_ = ObscuredSharedPreferences.getPrefs(GlobalApplication.getInstance().getApplicationContext(), "meeff", Activity.MODE_PRIVATE);
    }

    public interface FacetalkReceiveListener {
        void onFacetalkSignalingData(JSONObject dataObject);
    }

    public void onReceiveSignalData(JSONObject data) {
        // With no listeners registered, the data is dropped.
        for (FacetalkReceiveListener receiveListener : signalDataListener_.values()) {
            receiveListener.onFacetalkSignalingData(data);
        }
    }

    public void onReceiveNotifyData(JSONObject data) {
        for (FacetalkReceiveListener receiveListener : notifyDataListener_.values()) {
            receiveListener.onFacetalkSignalingData(data);
        }
    }

    public void registerListener(String key, FacetalkReceiveListener listener) {
        // Null or empty keys and null listeners are ignored silently.
        if ((key == null) || (key.length() == 0)) {
            return;
        }
        if (listener == null) {
            return;
        }

        signalDataListener_.put(key, listener);
    }

    public void unregisterListener(String key) {
        if ((key == null) || (key.length() == 0)) {
            return;
        }

        signalDataListener_.remove(key);
    }

    public void registerNotifyListener(String key, FacetalkReceiveListener listener) {
        if ((key == null) || (key.length() == 0)) {
            return;
        }
        if (listener == null) {
            return;
        }

        notifyDataListener_.put(key, listener);
    }

    public void unregisterNotifyListener(String key) {
        if ((key == null) || (key.length() == 0)) {
            return;
        }

        notifyDataListener_.remove(key);
    }

    synchronized public boolean getBlockInfo(String userKey, String matchKey) {
        try {
            // The key combines both user keys; a missing entry reads as 0, meaning never blocked.
            long timestamp = prefs_.getLong("facetalk_" + userKey + "_" + matchKey, 0);
            if (timestamp > 0) {
                Calendar blockDate = Calendar.getInstance();
                blockDate.setTimeInMillis(timestamp);
                // A block lasts one day from when it was stored: one recorded at 10:00 stays
                // active until 10:00 the next day, with month ends handled by Calendar.
                blockDate.add(Calendar.DATE, 1);

                Calendar today = Calendar.getInstance();
                if (blockDate.after(today)) {
                    // 현재 블럭된 상태
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure while reading is recorded and treated as not blocked.
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return false;
    }

    synchronized public void addBlockInfo(String userKey, String matchKey) {
        try {
            SharedPreferences.Editor edit = prefs_.edit();
            // Stores the current time, so blocking the same pair again restarts the one-day
            // window.
            edit.putLong("facetalk_" + userKey + "_" + matchKey, System.currentTimeMillis()).apply();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    synchronized public void sendBlockInfo(String roomId) {
        try {
            JsonObject messageObject = new JsonObject();
            messageObject.addProperty("cmd", "close");
            // The message fields are cmd set to close, the room id, and type set to block; the
            // text is turned into bytes with the platform default charset before Base64 encoding.
            messageObject.addProperty("roomId", roomId);
            messageObject.addProperty("type", "block");

            // Base64.DEFAULT puts line breaks into longer output.
            String base64 = new String(Base64.encode(messageObject.toString().getBytes(), Base64.DEFAULT));
            // The close signal is sent before the room is closed; if the first call throws, the
            // shared try block skips closing the room.
            RestClient.sendFacetalkSignaling(roomId, "close", base64, null);
            RestClient.closePartnerRoom(roomId);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    synchronized public boolean hasTooltipInfo(Activity activity, String key) {
        try {
            // The key is tooltip_ followed by the key and the activity's simple class name with no
            // separator, so a flag belongs to an activity class, not to one instance.
            return prefs_.getBoolean("tooltip_" + key + activity.getClass().getSimpleName(), false);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return false;
    }

    synchronized public void addTooltipInfo(Activity activity, String key) {
        try {
            SharedPreferences.Editor edit = prefs_.edit();
            // Marks the tooltip as shown; nothing here clears it again.
            edit.putBoolean("tooltip_" + key + activity.getClass().getSimpleName(), true).apply();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
