/*
 * Runnable that acts on a VoiceBloomMainActivity reached through the host binding's owner and
 * always cleans it up first: action 1 then resets its state and restarts it, while action 2 and
 * every other value finish it.
 */
package unnamed;

import com.quaranex.meeff.feature.voicebloom.activity.VoiceBloomMainActivity;

public final class VoiceBloomActionRunnable implements Runnable {

	public final byte action;
	public final InterestKeysBinding host;

	public VoiceBloomActionRunnable(InterestKeysBinding host, byte action) {
		this.action = action;
		this.host = host;
	}

	@Override
	public void run() {
		switch (this.action) {
			case 1:
				// The owner is cast on each run, so a host whose owner is not a
				// VoiceBloomMainActivity throws ClassCastException.
				VoiceBloomMainActivity voiceBloomMainActivity2 = (VoiceBloomMainActivity) this.host.owner;
				int requestCode2 = VoiceBloomMainActivity.REQUEST_CODE;
				voiceBloomMainActivity2.cleanUp();
				voiceBloomMainActivity2.resetState();
				voiceBloomMainActivity2.restart();
				return;
			case 2:
				VoiceBloomMainActivity voiceBloomMainActivity4 = (VoiceBloomMainActivity) this.host.owner;
				int requestCode4 = VoiceBloomMainActivity.REQUEST_CODE;
				// cleanUp runs before finish or restart in every branch, so the activity is
				// cleaned up before it ends or restarts.
				voiceBloomMainActivity4.cleanUp();
				voiceBloomMainActivity4.finish();
				return;
			default:
				VoiceBloomMainActivity voiceBloomMainActivity = (VoiceBloomMainActivity) this.host.owner;
				int requestCode = VoiceBloomMainActivity.REQUEST_CODE;
				voiceBloomMainActivity.cleanUp();
				voiceBloomMainActivity.finish();
				return;
		}
	}
}
