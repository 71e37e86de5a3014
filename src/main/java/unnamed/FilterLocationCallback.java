/*
 * Network success callback for the explore filter screen that reloads pass prices. Only kind 0
 * also logs a custom-location purchase analytics event.
 */
package unnamed;

import android.os.Bundle;

import com.quaranex.meeff.activity.ExploreFilterActivity;

import org.json.JSONObject;

public final class FilterLocationCallback extends OptionalResponseListener {
	public final ExploreFilterActivity activity;
	public final byte kind;

	public FilterLocationCallback(ExploreFilterActivity activity, byte kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final void onSuccess(JSONObject response) {
		switch (this.kind) {
			// The analytics event is logged after the prices reload, with an empty Bundle.
			case 0: {
				ExploreFilterActivity activity = this.activity;
				activity.loadPassPrices();
				activity.logAnalyticsEvent(new Bundle(), "filter_custom_location_purchase");
				return;
			}
			default: {
				ExploreFilterActivity activity = this.activity;
				activity.loadPassPrices();
				return;
			}
		}
	}
}
