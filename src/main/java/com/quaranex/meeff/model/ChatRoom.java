/*
 * Wraps one chat room JSON object and exposes its flags, its last chat, its user, per-user read
 * markers and the mute list. Read state is kept under two keys, chosen by whether me equals the
 * room's "initUser". hasNew compares that marker with the written time of the last chat. Muting is
 * stored as "unalarmUsers", an array of user ids that setAlarm rebuilds through a set so an id
 * appears at most once.
 */
package com.quaranex.meeff.model;

import com.quaranex.meeff.util.DateUtil;
import com.quaranex.meeff.util.Logg;

import java.text.ParseException;
import java.util.Date;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorReporter5;

public class ChatRoom extends BaseData {
	private static final String	TAG	= "ChatRoom";

	public ChatRoom(JSONObject json) {
		super(json);
	}

	public ChatRoom(Object json) {
		super(json);
	}

	public boolean isSpecialLikeMatched() {
		return data.optBoolean("isSpecialLikeMatched", false);
	}

	public boolean isAdminChatroom() {
		return data.optBoolean("isAdminChatroom", false);
	}

	public boolean isPremium() {
		return data.optBoolean("isPremium", false);
	}

	/**
	 * Changes only the local JSON; the flag is not sent anywhere by this method.
	 */
	public void setPremium() {
		try {
			data.put("isPremium", true);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A missing "_lastChat" casts null and passes null on to Chat; a non-object value throws
	 * ClassCastException, and the empty object created above is used instead.
	 */
	public Chat getLastChat() {
		JSONObject json = new JSONObject();

		try {
			json = (JSONObject) data.opt("_lastChat");
		} catch (Exception e) {
			e.printStackTrace();
		}

		return new Chat(json);
	}

	public User getUser() {
		return new User(data.opt("user"));
	}

	/**
	 * Returns null when me is null, because equals then throws NullPointerException.
	 */
	public String getLastReadString(User me) {
		try {
			boolean isInit = me.equals(new User(data.optString("initUser")));
			String key = isInit ? "initUserLastRead" : "otherUserLastRead";

			return data.optString(key);
		} catch (NullPointerException e) {
			return null;
		}
	}

	public Date getLastRead(User me) {
		try {
			return DateUtil.parseDate(getLastReadString(me));
		} catch (ParseException | NullPointerException e) {
			return null;
		}
	}

	/**
	 * Example: last read at 10:00 and last chat written at 10:05 gives true; a missing or
	 * unparseable time on either side gives false.
	 */
	public boolean hasNew(User me) {
		try {
			Date lastRead = getLastRead(me);
			Date lastChat = DateUtil.parseDate(getLastChat().getWritten());
			return lastRead.before(lastChat);
		} catch (ParseException | NullPointerException e) {
			return false;
		}
	}

	/**
	 * Uses the same key choice as getLastReadString; putOpt ignores a null written, so the marker
	 * is then left unchanged.
	 */
	public void setLastRead(User me, String written) {
		try {
			String key = me.equals(new User(data.optString("initUser"))) ? "initUserLastRead" : "otherUserLastRead";
			data.putOpt(key, written);
		} catch (JSONException e) {
			// ignore
		} catch (NullPointerException e) {
			Logg.d(TAG, "NullPointerException " + e);
			e.printStackTrace();
		}
	}

	/**
	 * With no "unalarmUsers" array, alarms count as on; otherwise each id is wrapped as a User and
	 * compared with me.
	 */
	public boolean isAlarmOn(User me) {
		JSONArray unalarmUsers = data.optJSONArray("unalarmUsers");
		if (unalarmUsers == null) return true;

		for (int i = 0; i < unalarmUsers.length(); i++) {
			User user = new User(unalarmUsers.optString(i));
			if (me.equals(user)) return false;
		}

		return true;
	}

	/**
	 * Example: ["a","b"] with me "a" and alarmOn true becomes ["b"]; alarmOn false when "a" is
	 * already listed leaves the set unchanged, and the order is not kept because of the HashSet.
	 */
	public void setAlarm(User me, boolean alarmOn) {
		JSONArray unalarmUsers = data.optJSONArray("unalarmUsers");

		HashSet<String> set = new HashSet<>();
		if (unalarmUsers != null) {
			for (int i = 0; i < unalarmUsers.length(); i++) {
				set.add(unalarmUsers.optString(i));
			}
		}

		if (alarmOn) {
			if (set.contains(me.getId())) set.remove(me.getId());
		} else
			set.add(me.getId());

		JSONArray to = new JSONArray();
		for (String id : set) to.put(id);

		try {
			data.put("unalarmUsers", to);
		} catch (JSONException e) {
			ErrorReporter5.getInstance().recordException(e);
		}
	}

}
