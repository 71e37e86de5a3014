/*
 * Holds process-wide ad display settings as string key-value pairs in one shared instance returned
 * by instance(). Callers pass an encoded key to set, which decodes it through StringCache before
 * storing, while the getters look up the stored key directly; booleans are kept as "Y" or "N".
 */
package com.tnkfactory.ad.pub;

import java.util.HashMap;
import java.util.Map;

public class AdConfig {

	protected static String ENC_EXIT_BUTTON_LABEL = "cf6004c5ef5d956de0";
	protected static String ENC_CLOSE_BUTTON_LABEL = "c27e0490ed49c27cff";
	protected static String ENC_ACTION_BUTTON_LABEL = "c76c0399f1579473fa";
	protected static String ENC_FRAME_TITLE = "c875119afe54976fe0";
	protected static String ENC_USE_WINDOW_MODE = "de7c0393ef50906ff5";
	
	private static String KEY_EXIT_BUTTON_LABEL = "ixe3fldfs";
	private static String KEY_CLOSE_BUTTON_LABEL = "dfefdx3wl";
	private static String KEY_ACTION_BUTTON_LABEL = "atboxfexi";
	private static String KEY_FRAME_TITLE = "nmplwefds";
	
	protected static AdConfig adStyle = new AdConfig();
	
	protected Map<String, String> map = new HashMap<String, String>();
	
	public static AdConfig instance() {
		return adStyle;
	}
	
	public String getString(String key) {
		return map.get(key);
	}
	
	public boolean getBoolean(String key) {
		// Only the exact string "Y" counts as true, so a missing key or any other value yields
		// false.
		return "Y".equals(map.get(key));
	}
	
	public void set(String key, String value) {
		// The key is decoded before storing, so getString must be given the decoded form.
		map.put(StringCache.decryptString(key), value);
	}
	
	public void set(String key, boolean value) {
		set(key, (value ? "Y" : "N"));
	}
	
	public String getExitButtonLabel() {
		return getString(KEY_EXIT_BUTTON_LABEL);
	}

	public String getCloseButtonLabel() {
		return getString(KEY_CLOSE_BUTTON_LABEL);
	}

	public String getActionButtonLabel() {
		return getString(KEY_ACTION_BUTTON_LABEL);
	}
	
	public String getFrameTitle() {
		return getString(KEY_FRAME_TITLE);
	}
	
	
	// test mode
	static String KEY_USE_TEST_MODE = "xdbefaadf";
	public String getTestCode() {
		return getString(KEY_USE_TEST_MODE);
	}
	
}
