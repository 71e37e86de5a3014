package unnamed;

public final class PausableListenerHolder
        extends ListenerHolderBase
        implements PauseResumeListener {

    public AdMeasurementTracker listener;

    @Override
    public synchronized void onPauseDelegate() {
        AdMeasurementTracker adMeasurementTracker = this.listener;
        if (adMeasurementTracker != null) {
            adMeasurementTracker.onPauseDelegate();
        }
    }

    @Override
    public synchronized void onResumeDelegate() {
        AdMeasurementTracker adMeasurementTracker = this.listener;
        if (adMeasurementTracker != null) {
            adMeasurementTracker.onResumeDelegate();
        }
    }
}
