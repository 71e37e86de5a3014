/*
 * Picks the row's state from whether editor.user's voice value is empty: play and delete show
 * together, or the empty text shows alone. Both buttons use ProfileEditClickListener2 with the
 * adapter, with kinds 3 and 4. stopPlayback resets only the playing visuals, not which parts are
 * visible.
 */
package com.quaranex.meeff.activity;

import android.view.View;

import com.quaranex.meeff.model.BaseViewHolder;

import unnamed.ProfileEditClickListener2;
import unnamed.ProfileVoiceBinding;

/**
 * The profile edit voice row: the play layout when the user has a voice recording, the empty text
 * otherwise; play (ProfileEditClickListener2's kind 3) plays or stops it and delete (its last kind)
 * takes it off; stopPlayback, which the adapter calls on its attached rows, stops the play animation.
 */
public final class VoiceViewHolder extends BaseViewHolder {
    public final ProfileEditAdapter editor;
    public final ProfileVoiceBinding binding;

    public VoiceViewHolder(ProfileEditAdapter editor, ProfileVoiceBinding binding) {
        super(binding.root);
        this.editor = editor;
        this.binding = binding;
        binding.playLayout.setOnClickListener(new ProfileEditClickListener2(editor, (byte) 3));
        binding.deleteView.setOnClickListener(new ProfileEditClickListener2(editor, (byte) 4));
    }

    @Override
    public void onBindViewHolder(int position) {
        // Any non-empty voice value counts as a recording here.
        boolean hasVoice = !editor.user.getVoice().isEmpty();
        binding.playLayout.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
        binding.deleteView.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
        binding.emptyTextView.setVisibility(hasVoice ? View.GONE : View.VISIBLE);
    }

    public void stopPlayback() {
        // Cancelling and rewinding to progress 0, deactivating the layout and hiding the pause
        // animation return the row to its idle look. onBindViewHolder does not reset these views,
        // so this is the only place here that clears them.
        binding.playAnimationView.cancelAnimation();
        binding.playAnimationView.setProgress(0f);
        binding.playLayout.setActivated(false);
        binding.pauseAnimationView.setVisibility(View.GONE);
    }
}
