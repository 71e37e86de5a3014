/*
 * Runnable that sends one analytics event through the owning dispatcher's player analytics. Each
 * constructor fixes a kind, and run() maps that kind to an event code. Kinds 0 and 6 use the event
 * time of the playing period; every other kind uses readingEventTime(). The constructor arguments
 * other than the owner and the explicit kind are not stored.
 */
package unnamed;

public final class AnalyticsEventRunnable implements Runnable {
    /**
     * Set once by a constructor. It chooses the branch in run(), and any value above 5 falls into
     * the default branch.
     */
    public final byte kind;
    public final AudioEventDispatcher owner;

    /**
     * Sets kind 0 no matter which int or long is passed, so run() sends code 1018.
     */
    public AnalyticsEventRunnable(AudioEventDispatcher owner, int kind, long timestamp) {
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Every branch follows the same path, listener to player to analytics. Only the event-time
        // source and the code differ: 0 gives 1018, 1 gives 1019, 2 gives 1030, 3 gives 1016, 4
        // gives 1015, 5 gives 1017, and anything else gives 1021.
        switch (this.kind) {
            case 0:
            {
                ListenerBridge listener = this.owner.listener;
                int sdk = DeviceInfo2.sdkInt;
                ConfigManager2 analytics = listener.player.analytics;
                analytics.sendEvent(analytics.eventTimeFor((ConfigValue) analytics.periodTracker.playingPeriod), 1018, new ErrorReporter2((byte) 19));
                return;
            }
            case 1:
            {
                ListenerBridge listener = this.owner.listener;
                int sdk = DeviceInfo2.sdkInt;
                ConfigManager2 analytics = listener.player.analytics;
                analytics.sendEvent(analytics.readingEventTime(), 1019, new ErrorReporter2((byte) 19));
                return;
            }
            case 2:
            {
                ListenerBridge listener = this.owner.listener;
                int sdk = DeviceInfo2.sdkInt;
                ConfigManager2 analytics = listener.player.analytics;
                analytics.sendEvent(analytics.readingEventTime(), 1030, new ErrorReporter2((byte) 19));
                return;
            }
            case 3:
            {
                ListenerBridge listener = this.owner.listener;
                int sdk = DeviceInfo2.sdkInt;
                ConfigManager2 analytics = listener.player.analytics;
                analytics.sendEvent(analytics.readingEventTime(), 1016, new ErrorReporter2((byte) 19));
                return;
            }
            case 4:
            {
                ListenerBridge listener = this.owner.listener;
                int sdk = DeviceInfo2.sdkInt;
                ConfigManager2 analytics = listener.player.analytics;
                analytics.sendEvent(analytics.readingEventTime(), 1015, new ErrorReporter2((byte) 19));
                return;
            }
            case 5:
            {
                ListenerBridge listener = this.owner.listener;
                int sdk = DeviceInfo2.sdkInt;
                ConfigManager2 analytics = listener.player.analytics;
                analytics.sendEvent(analytics.readingEventTime(), 1017, new ErrorReporter2((byte) 19));
                return;
            }
            default:
            {
                ListenerBridge listener = this.owner.listener;
                int sdk = DeviceInfo2.sdkInt;
                ConfigManager2 analytics = listener.player.analytics;
                analytics.sendEvent(analytics.eventTimeFor((ConfigValue) analytics.periodTracker.playingPeriod), 1021, new ErrorReporter2((byte) 19));
            }
        }
    }

    /**
     * Kind 6 has no case of its own, so run() takes the default branch and sends 1021 with the
     * playing-period time.
     */
    public AnalyticsEventRunnable(AudioEventDispatcher owner, long timestamp, int count) {
        this.kind = 6;
        this.owner = owner;
    }

    /**
     * Kind 5 makes run() send code 1017 with readingEventTime().
     */
    public AnalyticsEventRunnable(AudioEventDispatcher owner, TrackFormat format, DecoderEvaluation evaluation) {
        this.kind = 5;
        this.owner = owner;
    }

    /**
     * Kind 3 makes run() send code 1016.
     */
    public AnalyticsEventRunnable(AudioEventDispatcher owner, String name, long initializedTimestamp, long initializationDuration) {
        this.kind = 3;
        this.owner = owner;
    }

    /**
     * The caller picks the kind directly and the argument is dropped. Passing 1, 2 or 4 reaches
     * the branches that no typed constructor sets.
     */
    public AnalyticsEventRunnable(AudioEventDispatcher owner, Object argument, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
