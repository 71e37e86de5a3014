/*
 * Ad event listener backed by a set: each banner or native ad event is wrapped and enqueued.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcbv;

import java.util.Set;

public final class SubscriberSet extends DeferredAction2 implements AdEventListener {

	public SubscriberSet(Set set) {
		super(set);
	}

	@Override
	public final void onBannerAd(zzcbv event) {
		// Both handlers wrap the event with the same mode byte 4 before enqueueing it.
		enqueue(new InvocationContext(event, (byte) 4));
	}

	@Override
	public final void onNativeAd(RequestHolder event) {
		enqueue(new NativeAdEvent(event, (byte) 4));
	}
}
