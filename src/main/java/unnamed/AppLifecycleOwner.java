/*
 * Returns the single static handle held in LifecycleHolder.lifecycle, so every caller gets that
 * same object.
 */
package unnamed;

public final class AppLifecycleOwner implements LifecycleProvider {
    @Override
    public final JobHandle getLifecycle() {
        return LifecycleHolder.lifecycle;
    }
}
