/*
 * Collects providers into two lists and hands both to a SetSupplier when build is called.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaskQueue {
	public final List primary;
	public final List secondary;

	public TaskQueue(int preCap, int postCap) {

		// A capacity of 0 selects the shared immutable empty list, so any add on that side throws
		// UnsupportedOperationException.
		this.primary = preCap == 0 ? Collections.EMPTY_LIST : new ArrayList<>(preCap);

		this.secondary = postCap == 0 ? Collections.EMPTY_LIST : new ArrayList<>(postCap);
	}

	public final void addPrimary(Provider4 provider) {
		this.primary.add(provider);
	}

	public final void addSecondary(Provider4 provider) {
		this.secondary.add(provider);
	}


	public final SetSupplier build() {
		return new SetSupplier(this.primary, this.secondary);
	}

	/**
	 * This constructor keeps the caller's list itself as primary rather than copying it.
	 */
	public TaskQueue(List primary) {
		this.primary = primary;
		this.secondary = kotlin.collections.d.c(CollectionDefaults.of(31, null));
	}
}
