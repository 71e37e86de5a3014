package unnamed;

import android.widget.TextView;

import com.quaranex.meeff.feature.voicebloom.fragment.VoiceBloomMainFragment;

public final class VoiceBloomTask implements Runnable {

    public final byte action;

    public final VoiceBloomMainFragment fragment;

    /**
     * Constructor for VoiceBloomTask.
     *
     * @param fragment The main fragment that holds the widgets.
     * @param action   2 refreshes the fragment; any other value hides the guide text.
     */
    public VoiceBloomTask(VoiceBloomMainFragment fragment, byte action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Every action except 2 hides the guide text, so the separate cases 0 and 1 behave the
        // same as the default.
        switch (this.action) {
            case 0:
                ((TextView) this.fragment.binding.guideText).setVisibility(8);
                break;

            case 1:
                ((TextView) this.fragment.binding.guideText).setVisibility(8);
                break;

            case 2:
                // This refreshes the fragment instead of changing the guide text.
                this.fragment.updateUi();
                break;

            default:
                ((TextView) this.fragment.binding.guideText).setVisibility(8);
                break;
        }
    }
}
