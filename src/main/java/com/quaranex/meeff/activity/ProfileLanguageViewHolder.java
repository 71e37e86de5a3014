package com.quaranex.meeff.activity;

import android.widget.TextView;

import com.quaranex.meeff.model.BaseViewHolder;

import unnamed.ProfileLanguageBinding;

/**
 * The profile edit language row: one text per language name in the flexbox (a kind of the
 * R8-merged MultiSectionViewHolder, split out for ProfileEditAdapter).
 */
public final class ProfileLanguageViewHolder extends BaseViewHolder {
    public final ProfileEditAdapter editor;
    public final ProfileLanguageBinding binding;

    public ProfileLanguageViewHolder(ProfileEditAdapter editor, ProfileLanguageBinding binding) {
        super(binding.root);
        this.editor = editor;
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(int position) {
        binding.flexboxLayout.removeAllViews();
        for (String name : editor.user.getLanguageNames()) {
            TextView chip = new TextView(binding.root.getContext());
            chip.setText(name);
            binding.flexboxLayout.addView(chip);
        }
    }
}
