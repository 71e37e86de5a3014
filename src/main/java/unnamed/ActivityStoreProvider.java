/*
 * Supplies one of three objects from the host activity of the wrapped BaseData2 when invoked, with
 * kind selecting which: 0 the ViewModelStore, 1 the default creation extras, anything else the
 * default ViewModelProvider factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ActivityStoreProvider implements Function0 {
	public final BaseData2 activity;
	public final byte kind;

	public ActivityStoreProvider(BaseData2 activity, byte kind) {
		this.kind = kind;
		this.activity=activity;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				ViewModelStore viewModelStore = this.activity.requireActivity().getViewModelStore();
				// Calling getClass throws NullPointerException here if the activity returned no
				// store, rather than handing null back to the caller.
				viewModelStore.getClass();
				return viewModelStore;
			}
			case 1: {
				BaseData2 fragment = this.activity;
				return fragment.requireActivity().getDefaultViewModelCreationExtras();
			}
			default: {
				BaseData2 fragment = this.activity;
				return fragment.requireActivity().getDefaultViewModelProviderFactory();
			}
		}
	}
}
