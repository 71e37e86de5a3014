/*
 * Each click flips the VideoPlayer's toggled flag and posts a ScriptEvalTask to its playerView.
 * The task carries one of two fixed scripts, chosen by the flag's value before the flip.
 */
package com.tnkfactory.ad.pub;

import android.view.View;

public final class ToggleClickListener2 implements View.OnClickListener {
    public final VideoPlayer videoView;

    public ToggleClickListener2(VideoPlayer videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onClick(View view) {
        // 상태 토글 후 플레이어에 스크립트 전달
        if (this.videoView.toggled) {
            this.videoView.toggled = false;
            String script = StringCodec.decryptString("d3762c83fd54d922");
            this.videoView.playerView.post(new ScriptEvalTask(this.videoView, script));
        } else {
            this.videoView.toggled = true;
            String script = StringCodec.decryptString("cb6d1593a118");
            this.videoView.playerView.post(new ScriptEvalTask(this.videoView, script));
        }
    }
}
