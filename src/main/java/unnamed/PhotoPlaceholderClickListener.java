/*
 * Handles taps on a profile detail photo slot according to the variant byte fixed at construction.
 * Variants 0 to 3 all start ProfileEditActivity from the presenter's activity and log
 * profile_detail_add_photo with an empty Bundle. Any other variant opens the user's first photo in
 * the zoomable viewer.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaranex.meeff.activity.ProfileEditActivity;
import com.quaranex.meeff.activity.UserDetailActivity;

public final class PhotoPlaceholderClickListener implements View.OnClickListener {
    public final byte variant;
    public final VoiceSession presenter;

    public PhotoPlaceholderClickListener(VoiceSession voiceSession, byte variant) {
        this.variant = variant;
        this.presenter = voiceSession;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The variant is final, so one instance always takes the same branch.
        switch (this.variant) {
            case 0:
                UserDetailActivity userDetailActivity = this.presenter.activity;
                // The editor starts before the event is logged, so logging happens only if
                // startActivity returned without throwing.
                userDetailActivity.startActivity(new Intent(userDetailActivity, ProfileEditActivity.class));
                userDetailActivity.logAnalyticsEvent(new Bundle(), "profile_detail_add_photo");
                return;
            case 1:
                UserDetailActivity userDetailActivity2 = this.presenter.activity;
                userDetailActivity2.startActivity(new Intent(userDetailActivity2, ProfileEditActivity.class));
                userDetailActivity2.logAnalyticsEvent(new Bundle(), "profile_detail_add_photo");
                return;
            case 2:
                UserDetailActivity userDetailActivity3 = this.presenter.activity;
                userDetailActivity3.startActivity(new Intent(userDetailActivity3, ProfileEditActivity.class));
                userDetailActivity3.logAnalyticsEvent(new Bundle(), "profile_detail_add_photo");
                return;
            case 3:
                UserDetailActivity userDetailActivity4 = this.presenter.activity;
                userDetailActivity4.startActivity(new Intent(userDetailActivity4, ProfileEditActivity.class));
                userDetailActivity4.logAnalyticsEvent(new Bundle(), "profile_detail_add_photo");
                return;
            default:
                VoiceSession voiceSession5 = this.presenter;
                // The first photo URL is read from presenter.user at tap time, not when the
                // listener was built.
                voiceSession5.openZoomablePhoto(voiceSession5.user.getFirstPhotoUrl());
                return;
        }
    }
}
