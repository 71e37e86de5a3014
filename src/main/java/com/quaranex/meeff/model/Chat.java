/*
 * Wraps one chat message held as a JSON object in `data` and turns its fields into display text
 * and typed values. The two-argument getMessage picks the text by the "cmd" field. It fills
 * localized templates with the name of either the current user or the room's user, and for
 * ordinary messages it appends a line with the translation when meta.translate is present. The
 * meta accessors expect the "meta" object, and for translation fields "translate", to exist,
 * because optJSONObject yields null for a missing key; hasTranslation and hasVoice test for them.
 * getWrittenDate parses "written" and, on failure, logs the chat's identifying fields before
 * reporting the exception.
 */
package com.quaranex.meeff.model;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.util.DateUtil;
import com.quaranex.meeff.util.Logg;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ErrorReporter5;

public class Chat extends BaseData {
	private static final String	TAG	= "Chat";

	public Chat(JSONObject json) {
		super(json);
	}

	public Chat(Object json) {
		super(json);
	}

	/**
	 * optString returns an empty string when "message" is absent, so this never returns null.
	 */
	public String getMessage() {
		return data.optString("message");
	}

	/**
	 * Reads the same raw field as getMessage(), with no cmd handling and no translation line.
	 */
	public String getOriginalMessage() {
		return data.optString("message");
	}

	/**
	 * Builds a User that carries only the "_id" taken from the "user" field and compares it with
	 * me to decide whose name goes into the template; returns null only if building that JSON
	 * fails.
	 */
	public String getMessage(User me, ChatRoom room) {
		User writer;
		try {
			JSONObject json = new JSONObject();
			// putOpt skips a null value, so when "user" is missing the writer has no "_id" at all.
			json.putOpt("_id", data.opt("user"));
			writer = new User(json);
		} catch (JSONException e) {
			Logg.d(TAG, e.toString());
			ErrorReporter5.getInstance().recordException(e);
			return null;
		}

		String cmd = data.optString("cmd");
		switch (cmd) {
			case "admin":
				return data.optString("message");
			case "open": {
				try {
					User actor = me.equals(writer) ? me : room.getUser();
					return String.format(GlobalApplication.instance.getString(R.string.ids_renewal_01000), actor.getName());
				} catch (NullPointerException e) {
					return String.format(GlobalApplication.instance.getString(R.string.ids_renewal_01000), "?");
				}
			}
			case "upgrade": {
				try {
					User actor = me.equals(writer) ? me : room.getUser();
					return String.format(GlobalApplication.instance.getString(R.string.ids_renewal_00273), actor.getName());
				} catch (NullPointerException e) {
					return String.format(GlobalApplication.instance.getString(R.string.ids_renewal_00273), "?");
				}
			}
			// The blind-match text always uses my own name, whoever wrote the chat; any failure
			// falls back to the raw message.
			case "blindmatch": {
				try {
					return String.format(GlobalApplication.instance.getString(R.string.ids_blind_match_00227), me.getName());
				} catch (Exception e) {
					return data.optString("message");
				}
			}
			case "photo":
				return GlobalApplication.instance.getString(R.string.ids_renewal_01030);
			case "force_open": {
				try {
					User actor = me.equals(writer) ? me : room.getUser();
					return String.format(GlobalApplication.instance.getString(R.string.ids_renewal_01024), actor.getName());
				} catch (NullPointerException e) {
					return String.format(GlobalApplication.instance.getString(R.string.ids_renewal_01000), "?");
				}
			}
			// Here the message holds a status keyword: the three known keywords map to localized
			// strings and any other value is shown as is.
			case "facetalk": {
				String message = data.optString("message");
				if("open".equals(message)) {
					return GlobalApplication.instance.getString(R.string.ids_vibe_meet_00087);
				} else if("close".equals(message)) {
					return GlobalApplication.instance.getString(R.string.ids_vibe_meet_00070);
				} else if("noresponse".equals(message)) {
					return GlobalApplication.instance.getString(R.string.ids_vibe_meet_00069);
				} else {
					return message;
				}
			}
			// Example: message "Hi", meta.translate.target "es-ES", translatedText "Hola" gives
			// "Hi", a line "-", then "[" + language name for "es" + "] Hola"; a target shorter
			// than two characters makes substring throw, and the raw message is returned instead.
			default: {
				try {
					if (data.has("meta") && data.optJSONObject("meta").has("translate")) {
						return data.optString("message") +
								"\n-\n[" +
								GlobalApplication.instance.localeHandler.getLanguageName(data
										.optJSONObject("meta")
										.optJSONObject("translate")
										.optString("target").substring(0, 2)) +
								"] " +
								data.optJSONObject("meta")
										.optJSONObject("translate")
										.optString("translatedText");
					} else {
						return data.optString("message");
					}
				} catch (Exception e) {
					return data.optString("message");
				}
			}
		}
	}

	public String getCmd() {
		return data.optString("cmd");
	}

	/**
	 * Returns meta.type, or an empty string when either "meta" or its "type" is missing.
	 */
	public String getMessageType() {
		String result = "";
		if (data.has("meta")) {
			if (data.optJSONObject("meta").has("type")) {
				result = data.optJSONObject("meta").optString("type");
			}
		}
		return result;
	}

	/**
	 * Only the first two characters of the source code are passed to the language lookup, so
	 * "en-US" and "en" give the same name.
	 */
	public String getOriginalLanguageName() {
		return GlobalApplication.instance.localeHandler.getLanguageName(data
				.optJSONObject("meta")
				.optJSONObject("translate")
				.optString("source").substring(0, 2));
	}

	/**
	 * With a translation the source language comes from translate.source, otherwise from
	 * meta.lang; "meta" itself must be present.
	 */
	public String getOriginalLanguageCode() {
		if (hasTranslation()) {
			return data.optJSONObject("meta").optJSONObject("translate").optString("source");
		} else {
			return data.optJSONObject("meta").optString("lang");
		}
	}

	public String getTranslatedMessage() {
		return data.optJSONObject("meta").optJSONObject("translate").optString("translatedText");
	}

	public String getTranslatedLanguageName() {
		return GlobalApplication.instance.localeHandler.getLanguageName(data
				.optJSONObject("meta")
				.optJSONObject("translate")
				.optString("target").substring(0, 2));
	}

	public String getTranslatedLanguageCode() {
		return data.optJSONObject("meta").optJSONObject("translate").optString("target");
	}

	public String getSmallPhotoUrl() {
		return data.optJSONObject("meta").optString("smallUrl");
	}

	public String getLargePhotoUrl() {
		return data.optJSONObject("meta").optString("largeUrl");
	}

	/**
	 * Uses the same "_id"-only construction as getMessage(User, ChatRoom), but returns null on
	 * failure without reporting.
	 */
	public User getWriter() {
		try {
			JSONObject json = new JSONObject();
			json.putOpt("_id", data.opt("user"));
			return new User(json);
		} catch (JSONException e) {
			Logg.d(TAG, e.toString());
			return null;
		}
	}

	public String getWritten() {
		return data.optString("written");
	}

	/**
	 * Returns null when "written" is missing or does not parse, after the chat's identifiers and
	 * the exception are sent to the error reporter.
	 */
	public Date getWrittenDate() {
		Date result = null;
		try {
			result = DateUtil.parseDate(getWritten());
		} catch (ParseException e) {
			recordExceptionLog();
			ErrorReporter5.getInstance().recordException(e);
		}
		return result;
	}

	public boolean hasTranslation() {
		return data.has("meta") && data.optJSONObject("meta").has("translate");
	}

	/**
	 * True when meta carries "lang", which is also the fallback source language in
	 * getOriginalLanguageCode.
	 */
	public boolean hasVoice() {
		return data.has("meta") && data.optJSONObject("meta").has("lang");
	}

	/**
	 * Defaults to false when the key is absent or not a boolean.
	 */
	public boolean isTemporary() {
		return data.optBoolean("isTemporary", false);
	}

	public boolean isExtensible() {
		return data.optBoolean("isExtensible", false);
	}

	/**
	 * Adds the identifying fields of this chat to the error report log.
	 */
	private void recordExceptionLog() {
		// Each field is logged separately, and any exception here is printed and swallowed, so
		// getWrittenDate still goes on to report the parse failure.
		try {
			ErrorReporter5.getInstance().log("_id " + data.optString("_id"));
			ErrorReporter5.getInstance().log("chatRoom " + data.optString("chatRoom"));
			ErrorReporter5.getInstance().log("cmd " + data.optString("cmd"));
			ErrorReporter5.getInstance().log("written " + data.optString("written"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
