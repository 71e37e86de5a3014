package com.quaranex.meeff.activity;

import android.text.TextUtils;

import com.quaranex.meeff.model.BaseViewHolder;

import unnamed.ProfilePurposeBinding;

/**
 * The profile edit purpose-of-use row: the purposes joined by commas (a kind of the R8-merged
 * MultiSectionViewHolder, split out for ProfileEditAdapter).
 */
public final class ProfilePurposeViewHolder extends BaseViewHolder {
    public final ProfileEditAdapter editor;
    public final ProfilePurposeBinding binding;

    public ProfilePurposeViewHolder(ProfileEditAdapter editor, ProfilePurposeBinding binding) {
        super(binding.root);
        this.editor = editor;
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(int position) {
        binding.purposeTextView.setText(TextUtils.join(", ", editor.user.getPurpose()));
    }
}
