/*
 * Reports ad clicks to an AdViewHolder3 that is held only weakly. When the holder is still alive,
 * an event calls its ad listener's onAdClicked. If the recordClickFlag config is on, it also
 * records a click on the holder's measurement tracker, plus a ccg click when the event map has a
 * non-empty "sccg" entry. Kind 0 reacts only to events whose "eventName" is "_ac"; any other kind
 * reacts to every event.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class AdClickListener implements GmsEventHandler {
	public final byte kind;
	/**
	 * Weak, so the listener does not keep the holder alive; once the holder is collected, onEvent
	 * does nothing.
	 */
	public final WeakReference owner;

	public AdClickListener(AdViewHolder3 adViewHolder3, byte kind) {
		this.kind = kind;
		switch (kind) {
			case 1:
				this.owner = new WeakReference(adViewHolder3);
				return;
			default:
				this.owner = new WeakReference(adViewHolder3);
				return;
		}
	}

	@Override
	public final void onEvent(Object obj, Map map) {
		switch (this.kind) {
			case 0:
				AdViewHolder3 adViewHolder3 = (AdViewHolder3) this.owner.get();
				if (adViewHolder3 != null) {
					AdMeasurementTracker adMeasurementTracker = adViewHolder3.measurementTracker;
					if ("_ac".equals((String) map.get("eventName"))) {
						adViewHolder3.adListener.onAdClicked();
						// The flag gates both click recordings; the "sccg" check only adds to a
						// recorded click.
						if (((Boolean) zzba.zzc().a(ConfigFlag.recordClickFlag)).booleanValue()) {
							adMeasurementTracker.recordClick();
							if (!TextUtils.isEmpty((CharSequence) map.get("sccg"))) {
								adMeasurementTracker.recordCcgClick();
								return;
							}
							return;
						}
						return;
					}
					return;
				}
				return;
			default:
				AdViewHolder3 viewHolder = (AdViewHolder3) this.owner.get();
				if (viewHolder != null) {
					AdMeasurementTracker tracker = viewHolder.measurementTracker;
					viewHolder.adListener.onAdClicked();
					if (((Boolean) zzba.zzc().a(ConfigFlag.recordClickFlag)).booleanValue()) {
						tracker.recordClick();
						if (!TextUtils.isEmpty((CharSequence) map.get("sccg"))) {
							tracker.recordCcgClick();
							return;
						}
						return;
					}
					return;
				}
				return;
		}
	}
}
