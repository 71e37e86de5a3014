/*
 * Holds UNSET as 0; the static block also creates an ObjectFloatHashMap with capacity 0 and
 * discards it.
 */
package unnamed;

public abstract class SentinelConstants {

	public static final int UNSET;

	static {
		UNSET = 0;
		new ObjectFloatHashMap(0);
	}

}
