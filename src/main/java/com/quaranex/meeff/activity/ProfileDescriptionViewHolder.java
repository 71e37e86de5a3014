package com.quaranex.meeff.activity;

import com.quaranex.meeff.model.BaseViewHolder;

import unnamed.ProfileDescriptionBinding;

/**
 * The profile edit description row: the description being edited (a kind of the R8-merged
 * MultiSectionViewHolder, split out for ProfileEditAdapter).
 */
public final class ProfileDescriptionViewHolder extends BaseViewHolder {
    public final ProfileEditAdapter editor;
    public final ProfileDescriptionBinding binding;

    public ProfileDescriptionViewHolder(ProfileEditAdapter editor, ProfileDescriptionBinding binding) {
        super(binding.root);
        this.editor = editor;
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(int position) {
        binding.descriptionTextView.setText(editor.user.getDescription());
    }
}
