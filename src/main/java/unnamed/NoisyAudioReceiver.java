package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

public final class NoisyAudioReceiver extends BroadcastReceiver implements Runnable {
    public final NoisyAudioManager state;
    public final Handler handler;
    public final PlayerController controller;

    public NoisyAudioReceiver(NoisyAudioManager state, Handler handler, PlayerController controller) {
        super();
        this.state = state;
        this.handler = handler;
        this.controller = controller;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
            this.handler.post(this);
        }
    }

    @Override
    public final void run() {
        if (this.state.active) {
            this.controller.player.dispatch(-1, 3, false);
        }
    }
}
