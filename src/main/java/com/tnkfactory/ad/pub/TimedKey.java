package com.tnkfactory.ad.pub;

/**
 * Immutable pairing of a string key with a long timestamp, both set once in the constructor.
 */
public final class TimedKey {
	public final long timestamp;
	public final String key;

	public TimedKey(String key, long timestamp) {
		this.timestamp = timestamp;
		this.key = key;
	}
}
