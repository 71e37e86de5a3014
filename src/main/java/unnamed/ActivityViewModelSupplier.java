/*
 * Gives a fragment on-demand access to parts of its host activity's view-model setup: a Function0
 * whose mode byte selects the activity's view-model store, default creation extras or default
 * factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier implements Function0 {
    public final LoungeLikeFragment fragment;
    public final byte mode;

    public ActivityViewModelSupplier(LoungeLikeFragment loungeLikeFragment, byte b) {
        this.mode = b;
        this.fragment = loungeLikeFragment;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // Mode 0 returns the store, 1 the creation extras, and any other value the factory;
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        switch(this.mode) {
            case 0: {
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            }
            case 1: {
                CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            }
            default: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
        }
    }
}
