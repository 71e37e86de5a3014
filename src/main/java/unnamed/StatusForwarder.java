/*
 * Passes the exposed value of each EventData3 it receives straight to the AdExposureTracker given
 * at construction, keeping no state of its own.
 */
package unnamed;

public final class StatusForwarder implements EventDataListener {
    public final AdExposureTracker adStatusPublisher;

    public StatusForwarder(AdExposureTracker adStatusPublisher) {
        this.adStatusPublisher = adStatusPublisher;
    }

    @Override
    public void onEventData(EventData3 entries) {
        AdExposureTracker adExposureTracker = this.adStatusPublisher;
        adExposureTracker.setExposed(entries.exposed);
    }
}
