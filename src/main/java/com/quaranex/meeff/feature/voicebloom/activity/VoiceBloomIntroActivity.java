/*
 * Builds the intro screen and leaves the actions to VoiceBloomIntroClickListener, with a kind
 * number chosen per button. The results go to VoiceBloomIntroObserver, one for the info and one
 * for failed requests. The info is requested again on every onResume, so the free call count
 * updates when the user comes back to this screen; applyInfo then shows it.
 */
package com.quaranex.meeff.feature.voicebloom.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.feature.voicebloom.model.VoiceBloomInfo;

import unnamed.ActivityVoiceBloomIntroBinding;
import unnamed.VoiceBloomInfoHolder;
import unnamed.VoiceBloomIntroClickListener;
import unnamed.VoiceBloomIntroObserver;

/**
 * Voice Bloom's start screen: the partner option (any, men, women), the free calls left today,
 * help, and the start button that goes on to the call once the microphone may be used.
 */
public class VoiceBloomIntroActivity extends BaseActivity {

    public static final String[] PERMISSIONS = {"android.permission.RECORD_AUDIO", "android.permission.MODIFY_AUDIO_SETTINGS"};
    public static final String[] PERMISSIONS_API31 = {"android.permission.RECORD_AUDIO", "android.permission.BLUETOOTH_CONNECT"};
    public static final String[] LEGACY_PERMISSIONS = {"android.permission.RECORD_AUDIO"};
    /**
     * The same array object as PERMISSIONS, not a copy, so changing an element of one changes the
     * other.
     */
    public static final String[] REQUIRED_PERMISSIONS = PERMISSIONS;

    public final String tag = "VoiceBloomIntro";
    public ActivityVoiceBloomIntroBinding binding;
    public VoiceBloomInfoHolder viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVoiceBloomIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        viewModel = new ViewModelProvider(this).get(VoiceBloomInfoHolder.class);
        viewModel.voiceBloomInfo.observe(this, new VoiceBloomIntroObserver(this, (byte) 0));
        viewModel.apiFailEvent.observe(this, new VoiceBloomIntroObserver(this, (byte) 1));

        binding.closeView.setOnClickListener(new VoiceBloomIntroClickListener(this, (byte) 0));
        binding.helpView.setOnClickListener(new VoiceBloomIntroClickListener(this, (byte) 1));
        // The three options share kind 2, so one handler serves all of them.
        binding.firstOption.setOnClickListener(new VoiceBloomIntroClickListener(this, (byte) 2));
        binding.secondOption.setOnClickListener(new VoiceBloomIntroClickListener(this, (byte) 2));
        binding.thirdOption.setOnClickListener(new VoiceBloomIntroClickListener(this, (byte) 2));
        binding.startView.setOnClickListener(new VoiceBloomIntroClickListener(this, (byte) 3));
        // The first option starts selected, and the count stays hidden until info arrives with a
        // count above 0.
        binding.firstOption.setSelected(true);
        binding.countLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.getVoiceBloomInfo();
    }

    /** Shows the free calls left today (TypedRunnable2's Voice Bloom info kind). */
    public void applyInfo(VoiceBloomInfo info) {
        try {
            // Example: a count of 3 shows the layout with "3"; a count of 0 hides the layout,
            // though the text is still set.
            binding.countLayout.setVisibility(info.count > 0 ? View.VISIBLE : View.GONE);
            binding.countText.setText(String.valueOf(info.count));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logEvent(Bundle params, String eventName) {
        logAnalyticsEvent(params, eventName);
    }
}
