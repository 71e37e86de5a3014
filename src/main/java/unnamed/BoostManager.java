package unnamed;

import androidx.lifecycle.ViewModel;

import com.quaranex.meeff.activity.BaseActivity;

/**
 * Runs a boost by refreshing the session and then using the "boost" item.
 */
public final class BoostManager extends ViewModel {
	public final MutableResult firstLatch = new MutableResult();
	public final MutableResult secondLatch = new MutableResult();

	public final void startBoost(BaseActivity activity, String boostType) {
		activity.refreshSession();
		// The boostType argument is ignored; the item name is always "boost".
		RestClient.useItem("boost", null, new BoostUseCallback(activity, this));
	}

	// The shop re-reads its event badges and sale rows when this latch changes.
	public final void sendEventCheck() {
		firstLatch.postValue("event");
	}
}
