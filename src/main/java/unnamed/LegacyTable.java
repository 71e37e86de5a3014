/*
 * Hashtable subclass with no added members; it inherits Hashtable's synchronized map behavior.
 */
package unnamed;

import java.util.Hashtable;

public final class LegacyTable extends Hashtable {
}
