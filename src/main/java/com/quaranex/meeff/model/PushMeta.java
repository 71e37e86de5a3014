/*
 * Holds the four text fields of one push notification, set by the constructor and left publicly
 * writable.
 */
package com.quaranex.meeff.model;

public class PushMeta {
	public String	title;
	public String	message;
	public String	photoUrl;
	public String	collapseKey;

	public PushMeta(String title, String message, String photoUrl, String collapseKey) {
		this.title       = title;
		this.message     = message;
		this.photoUrl    = photoUrl;
		this.collapseKey = collapseKey;
	}
}
