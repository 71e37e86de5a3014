/*
 * Reacts to a rating value for a FaceTalkActivity and logs its audio device changes. In onRating,
 * a rating of at least 4 combined with the activity's consumeDailySuggestion() returning true
 * shows a non-cancelable dialog inflated from the face-talk history layout. Otherwise the flow
 * ends, and kind decides how: kind 0 finishes the activity, while any other kind schedules the
 * activity's delayed callback. Kind also decides which click handlers the dialog's two buttons
 * get.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;
import com.quaranex.meeff.util.Logg;
import com.quaranex.meeff.util.apprtc.PeerAudioManager;

import java.util.Set;

public final class AudioRouteListener implements RatingListener, PeerAudioManager.AudioManagerEvents {
    /**
     * Chooses the branch in onRating: 0 takes the first case, every other value the default case.
     */
    public final byte kind;
    public final FaceTalkActivity activity;

    public AudioRouteListener(final FaceTalkActivity activity, final byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onRating(final float n) {
        switch (this.kind) {
            case 0: {
                String[] camera_AUDIO_PERMISSIONS = FaceTalkActivity.CAMERA_AUDIO_PERMISSIONS;
                // The && short-circuits, so consumeDailySuggestion runs only for ratings of 4.0 or
                // more; a 3.5 goes straight to finish() without using up the suggestion.
                if (n >= 4.0f && this.activity.consumeDailySuggestion()) {
                    final DialogViewBinding inflateFaceTalkHistory = DialogViewBinding.inflateFaceTalkHistory(this.activity.getLayoutInflater());
                    final FaceTalkHistoryDialogCallback w = new FaceTalkHistoryDialogCallback(this.activity);
                    final BuilderDialog createViewWrapper = AnalyticsLogger.createViewWrapper(w, inflateFaceTalkHistory.rootView, w);
                    inflateFaceTalkHistory.closeButton.setOnClickListener(new FaceTalkClickListener(this.activity, (byte)0));
                    inflateFaceTalkHistory.confirmButton.setOnClickListener(new FaceTalkClickListener(this.activity, (byte)1));
                    createViewWrapper.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Not cancelable, so back presses and outside taps do not close it; only the
                    // two buttons lead out of the dialog.
                    createViewWrapper.setCancelable(false);
                    createViewWrapper.show();
                    return;
                }
                this.activity.finish();
                return;
            }
            default: {
                String[] camera_AUDIO_PERMISSIONS2 = FaceTalkActivity.CAMERA_AUDIO_PERMISSIONS;
                if (n >= 4.0f && this.activity.consumeDailySuggestion()) {
                    final DialogViewBinding inflateFaceTalkHistory2 = DialogViewBinding.inflateFaceTalkHistory(this.activity.getLayoutInflater());
                    final FaceTalkHistoryDialogCallback w2 = new FaceTalkHistoryDialogCallback(this.activity);
                    final BuilderDialog createViewWrapper2 = AnalyticsLogger.createViewWrapper(w2, inflateFaceTalkHistory2.rootView, w2);
                    // Unlike kind 0, the close handler here receives the dialog itself as well as
                    // the activity.
                    inflateFaceTalkHistory2.closeButton.setOnClickListener(new FaceTalkDialogClickListener(this.activity, createViewWrapper2, (byte)1));
                    inflateFaceTalkHistory2.confirmButton.setOnClickListener(new FaceTalkClickListener(this.activity, (byte)2));
                    createViewWrapper2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    createViewWrapper2.setCancelable(false);
                    createViewWrapper2.show();
                    return;
                }
                // With no dialog shown, this kind keeps the activity open and hands control to its
                // delayed callback instead of finishing.
                this.activity.scheduleDelayedCallback();
            }
        }
    }

    @Override
    public final void onAudioDeviceChanged(final PeerAudioManager.AudioDevice audioDevice, final Set set) {
        final String[] camera_AUDIO_PERMISSIONS = FaceTalkActivity.CAMERA_AUDIO_PERMISSIONS;
        // Only logs the selected device and the full set; no routing change happens here.
        Logg.d(this.activity.logTag, "onAudioManagerDevicesChanged: " + set + ", selected: " + audioDevice);
    }
}
