package com.quaranex.meeff.activity;

import com.quaranex.meeff.model.BaseViewHolder;

import unnamed.ProfileVoiceBinding;

/**
 * The profile edit voice row: the play layout when the user has a voice recording, the empty text
 * otherwise; stopPlayback, which the adapter calls on its attached rows, stops the play animation.
 */
public final class VoiceViewHolder extends BaseViewHolder {
    public final ProfileEditAdapter editor;
    public final ProfileVoiceBinding binding;

    public VoiceViewHolder(ProfileEditAdapter editor, ProfileVoiceBinding binding) {
        super(binding.root);
        this.editor = editor;
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(int position) {
        boolean hasVoice = !editor.user.getVoice().isEmpty();
        binding.playLayout.setVisibility(hasVoice ? 0 : 8);
        binding.deleteView.setVisibility(hasVoice ? 0 : 8);
        binding.emptyTextView.setVisibility(hasVoice ? 8 : 0);
    }

    public void stopPlayback() {
        binding.playAnimationView.cancelAnimation();
        binding.playAnimationView.setProgress(0f);
    }
}
