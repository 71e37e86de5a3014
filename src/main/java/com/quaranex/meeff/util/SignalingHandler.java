/*
 * Delivers face-talk signaling JSON to listeners that register by id, and keeps per-room, per-user
 * block records in the app's obscured preferences. onReceiveSignalData passes each message to
 * every listener currently in the map. addBlockInfo stores the current time under a key built from
 * room and user. getBlockInfo treats that record as active for one calendar day. sendBlockInfo
 * sends a block close message for a room through RestClient. The three block methods lock on the
 * instance.
 */
package com.quaranex.meeff.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.quaranex.meeff.GlobalApplication;

import java.util.Calendar;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import unnamed.RestClient;
import unnamed.ErrorReporter5;

public class SignalingHandler {
	private static final String TAG = "FacetalkHandler";

	public interface FaceTalkReceiveListener {
		public void onFaceTalkSignalingData(JSONObject data);
	}

	/**
	 * A concurrent map, so listeners can be added or removed while onReceiveSignalData iterates.
	 * Registering again under an existing id replaces the earlier listener.
	 */
	private final ConcurrentHashMap<String, FaceTalkReceiveListener> signalDataListener_ = new ConcurrentHashMap<>();
	private final ObscuredSharedPreferences prefs_ = ObscuredSharedPreferences.getPrefs(GlobalApplication.instance.getApplicationContext(), "meeff", Context.MODE_PRIVATE);

	/**
	 * Overwrites any earlier time for the same pair, which restarts the one-day window.
	 */
	public synchronized void addBlockInfo(String roomId, String userId) {
		try {
			SharedPreferences.Editor edit = prefs_.edit();
			edit.putLong("facetalk_" + roomId + "_" + userId, System.currentTimeMillis());
			edit.apply();
		} catch (Exception e) {
			ErrorReporter5.getInstance().recordException(e);
		}
	}

	public boolean getBlockInfo(String roomId, String userId) {
		synchronized (this) {
			try {
				// The default of 0 means a pair with no stored record counts as not blocked.
				long block_time = prefs_.getLong("facetalk_" + roomId + "_" + userId, 0);
				if (block_time <= 0)
					return false;

				// A block lasts one day from the time it was stored
				Calendar cal_block = Calendar.getInstance();
				cal_block.setTimeInMillis(block_time);
				cal_block.add(Calendar.DATE, 1);

				Calendar cal_now = Calendar.getInstance();
				// For example, a block stored at 10:00 reports true until 10:00 on the next day,
				// then false.
				if (cal_block.after(cal_now))
					return true;
			} catch (Exception e) {
				// A preferences or calendar failure is reported and the pair is treated as not
				// blocked.
				ErrorReporter5.getInstance().recordException(e);
			}
			return false;
		}
	}

	public void onReceiveSignalData(JSONObject data) {
		Collection<FaceTalkReceiveListener> values = signalDataListener_.values();
		for (FaceTalkReceiveListener value : values)
			value.onFaceTalkSignalingData(data);
	}

	public void registerListener(String id, FaceTalkReceiveListener listener) {
		if (id == null || id.length() == 0 || listener == null)
			return;

		signalDataListener_.put(id, listener);
	}

	public synchronized void sendBlockInfo(String connectedRoomId) {
		try {
			JSONObject data = new JSONObject();
			data.put("cmd", "close");
			data.put("roomId", connectedRoomId);
			data.put("type", "block");
			// The JSON is Base64-encoded with DEFAULT flags, which insert line breaks, and the
			// result becomes the signaling payload.
			String encoded = new String(Base64.encode(data.toString().getBytes(), Base64.DEFAULT));
			RestClient.sendFacetalkSignaling(connectedRoomId, "close", encoded, null);

			// The close signal goes out first. The partner room is closed only when the room id is
			// non-empty.
			if (!TextUtils.isEmpty(connectedRoomId))
				RestClient.closePartnerRoom(connectedRoomId);
		} catch (Exception e) {
			ErrorReporter5.getInstance().recordException(e);
		}
	}

	public void unregisterListener(String id) {
		if (id == null || id.length() == 0)
			return;

		signalDataListener_.remove(id);
	}
}
