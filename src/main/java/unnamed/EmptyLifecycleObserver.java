/*
 * LifecycleObserver that does nothing on start, stop or destroy, for use where an observer is
 * required.
 */
package unnamed;

public final class EmptyLifecycleObserver implements LifecycleObserver {
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
