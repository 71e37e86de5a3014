/*
 * Turns load callbacks for a rewarded ad into event records for the owning session's listener.
 * Each callback builds a ConfigBuilder2 tagged "rewarded" and stamps it with the owner's
 * timestamp. It sets the event name, and an error code for failures, then passes the record to the
 * listener's record method.
 */
package unnamed;

public final class RewardedCallbackAdapter extends RewardedLoadCallbackBase {
    public final RewardedAdSession owner;

    public RewardedCallbackAdapter(RewardedAdSession owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoadWithError(com.google.android.gms.ads.internal.client.zze error) {
        RewardedAdSession owner = this.owner;
        AdEventSink listener = this.owner.listener;
        // The timestamp is read from the owner when the callback fires, so the event carries
        // whatever value the owner holds then.
        long timestamp = this.owner.timestamp;
        int errorCode = error.zza;
        ConfigBuilder2 message = new ConfigBuilder2("rewarded");
        message.timestamp = timestamp;
        message.eventName = "onRewardedAdFailedToLoad";
        message.errorCode = errorCode;
        listener.record(message);
    }

    @Override
    public final void zze() {
        RewardedAdSession owner = this.owner;
        AdEventSink listener = this.owner.listener;
        long timestamp = this.owner.timestamp;
        ConfigBuilder2 message = new ConfigBuilder2("rewarded");
        message.timestamp = timestamp;
        message.eventName = "onRewardedAdLoaded";
        listener.record(message);
    }

    @Override
    public final void zzf(int failureCode) {
        RewardedAdSession owner = this.owner;
        AdEventSink listener = this.owner.listener;
        long timestamp = this.owner.timestamp;
        ConfigBuilder2 message = new ConfigBuilder2("rewarded");
        message.timestamp = timestamp;
        message.eventName = "onRewardedAdFailedToLoad";
        message.errorCode = failureCode;
        listener.record(message);
    }
}
