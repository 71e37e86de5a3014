/*
 * Shared ChatRestoreListener constants, created once through ChatRestoreListener.of, one with one
 * argument and one with two.
 */
package unnamed;

public abstract class SplitterConstants {
    public static final ChatRestoreListener EMPTY_SPLITTER = ChatRestoreListener.of("");
    public static final ChatRestoreListener PAIR_SPLITTER = ChatRestoreListener.of("", "");
}
