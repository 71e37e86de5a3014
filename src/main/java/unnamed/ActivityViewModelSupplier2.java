/*
 * Hands out, each time it is invoked, one of three objects owned by the given fragment's host
 * activity: its view-model store, its default creation extras or its default view-model factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSupplier2 implements Function0 {
    /**
     * 0 selects the store, 1 the creation extras, and any other value the factory.
     */
    public final byte kind;
    public final MainTabsFragment fragment;

    public ActivityViewModelSupplier2(MainTabsFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Fragment fragment = this.fragment;
        // Each branch calls getClass on the result only to throw a NullPointerException when the
        // activity returns null, so invoke never hands back null.
        switch (kind) {
            case 0:
                {
                    ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                    viewModelStore.getClass();
                    return viewModelStore;
                }
            case 1:
                {
                    ViewModelDefaults defaultViewModelCreationExtras = fragment.requireActivity()
                            .getDefaultViewModelCreationExtras();
                    defaultViewModelCreationExtras.getClass();
                    return defaultViewModelCreationExtras;
                }
            default:
                {
                    ViewModelFactoryProvider defaultViewModelProviderFactory = fragment.requireActivity()
                            .getDefaultViewModelProviderFactory();
                    defaultViewModelProviderFactory.getClass();
                    return defaultViewModelProviderFactory;
                }
        }
    }
}
