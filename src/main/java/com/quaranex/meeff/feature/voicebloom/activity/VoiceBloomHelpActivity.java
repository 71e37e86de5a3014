/*
 * Shows a fixed help text in a layout whose close button just finishes the activity; nothing is
 * loaded or saved.
 */
package com.quaranex.meeff.feature.voicebloom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.kr.R;

/** How Voice Bloom works (the intro screen's help button). */
public class VoiceBloomHelpActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_bloom_help);
        View close = findViewById(R.id.close_textview);
        close.setOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.description_textview)).setText(R.string.voice_bloom_help_message);
    }
}
