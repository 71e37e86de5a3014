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
        switch (this.variant) {
            case 0:
                VoiceSession voiceSession = this.presenter;
                UserDetailActivity userDetailActivity = voiceSession.activity;
                userDetailActivity.startActivity(new Intent(userDetailActivity, ProfileEditActivity.class));
                userDetailActivity.logAnalyticsEvent(new Bundle(), "profile_detail_add_photo");
                return;
            case 1:
                VoiceSession voiceSession2 = this.presenter;
                UserDetailActivity userDetailActivity2 = voiceSession2.activity;
                userDetailActivity2.startActivity(new Intent(userDetailActivity2, ProfileEditActivity.class));
                userDetailActivity2.logAnalyticsEvent(new Bundle(), "profile_detail_add_photo");
                return;
            case 2:
                VoiceSession voiceSession3 = this.presenter;
                UserDetailActivity userDetailActivity3 = voiceSession3.activity;
                userDetailActivity3.startActivity(new Intent(userDetailActivity3, ProfileEditActivity.class));
                userDetailActivity3.logAnalyticsEvent(new Bundle(), "profile_detail_add_photo");
                return;
            case 3:
                VoiceSession voiceSession4 = this.presenter;
                UserDetailActivity userDetailActivity4 = voiceSession4.activity;
                userDetailActivity4.startActivity(new Intent(userDetailActivity4, ProfileEditActivity.class));
                userDetailActivity4.logAnalyticsEvent(new Bundle(), "profile_detail_add_photo");
                return;
            default:
                VoiceSession voiceSession5 = this.presenter;
                voiceSession5.openZoomablePhoto(voiceSession5.user.getFirstPhotoUrl());
                return;
        }
    }
}
