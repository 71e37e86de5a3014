/*
 * Mute toggle for a video ad: the button's checked state becomes the mute flag, the matching
 * tracking list is pinged, and the player's volume is set on only when not muted.
 */
package com.tnkfactory.ad.pub;

import android.view.View;
import android.widget.ToggleButton;

public final class VolumeToggleListener implements View.OnClickListener {

    public final ToggleController adView;

    public VolumeToggleListener(final ToggleController adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        // Checked means muted; the clicked view must be a ToggleButton or the cast throws.
        adView.muted = ((ToggleButton) v).isChecked();

        if (adView.muted) {
            // Muting pings cacheItems and unmuting pings requestItems, each only when eventTracks
            // exists and the list is non-empty.
            if (adView.adData.eventTracks != null && !adView.adData.eventTracks.cacheItems.isEmpty()) {
                AdCallbackDispatcher.getInstance().pingAll(adView.adData.eventTracks.cacheItems);
            }
        } else {
            if (adView.adData.eventTracks != null && !adView.adData.eventTracks.requestItems.isEmpty()) {
                AdCallbackDispatcher.getInstance().pingAll(adView.adData.eventTracks.requestItems);
            }
        }

        adView.videoView.setVolumeOn(!adView.muted);
    }
}
