/*
 * On each response, sets the host's stats recorder to level 2, then reports 22.
 */
package unnamed;

public final class TelemetryListener implements Listener3 {
    public final ClientContext host;

    public TelemetryListener(ClientContext host) {
        this.host = host;
    }

    @Override
    public final void onResponse(PrimaryData primaryData, Response2 response2) {
        // The host's delegate must be a StatsOwner, or this cast throws ClassCastException.
        StatsRecorder statsRecorder = ((StatsOwner) this.host.delegate).stats;
        statsRecorder.setLevel(2);
        statsRecorder.report(22);
    }
}
