package unnamed;

import android.content.Intent;

import com.quaranex.meeff.activity.ChatActivity;
import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchMatchedActivity;

public final class BlindMatchNavigator implements Runnable {
    public final byte action;
    public final BlindMatchMatchedActivity activity;

    public BlindMatchNavigator(BlindMatchMatchedActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        BlindMatchMatchedActivity host;
        switch (this.action) {
            case 0: {
                host = this.activity;
                int defaultValue = BlindMatchMatchedActivity.defaultValue;
                try {
                    host.openMainTab(2, 0, false);
                    Intent it = new Intent(host, ChatActivity.class);
                    it.putExtra("chatRoomId", host.chatRoomId);
                    it.putExtra("isBlindMatch", true);
                    host.startActivity(it);
                    host.overridePendingTransition(0, 0);
                } catch (Exception e) {
                    host.finish();
                }
                break;
            }
            case 1: {
                host = this.activity;
                int defaultValue = BlindMatchMatchedActivity.defaultValue;
                host.getBinding().animationView.play();
                break;
            }
            default: {
                host = this.activity;
                int defaultValue = BlindMatchMatchedActivity.defaultValue;
                host.getBinding().overlayView.setVisibility(8);
                break;
            }
        }
    }
}
