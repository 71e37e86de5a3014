package unnamed;

public interface OnBackPressedOwner extends LifecycleOwner {

    LazyReporter getOnBackPressedDispatcher();
}
