/*
 * Starts with a single empty list at level zero and depth 0.
 */
package unnamed;

import java.util.ArrayList;

public final class NestedListHolder {

	public final ArrayList levels = new ArrayList();
	public int depth = 0;

	public NestedListHolder() {
		levels.add(0, new ArrayList());
	}
}
