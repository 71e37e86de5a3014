package com.quaranex.meeff.activity;

import android.widget.TextView;

import com.quaranex.meeff.model.BaseViewHolder;

import java.util.ArrayList;

import unnamed.ProfileInterestBinding;

/**
 * The profile edit interest row: one text per interest in the flexbox, the empty text when there
 * is none (a kind of the R8-merged MultiSectionViewHolder, split out for ProfileEditAdapter).
 */
public final class ProfileInterestViewHolder extends BaseViewHolder {
    public final ProfileEditAdapter editor;
    public final ProfileInterestBinding binding;

    public ProfileInterestViewHolder(ProfileEditAdapter editor, ProfileInterestBinding binding) {
        super(binding.root);
        this.editor = editor;
        this.binding = binding;
    }

    @Override
    public void onBindViewHolder(int position) {
        ArrayList<String> interests = editor.user.getInterest();
        binding.flexboxLayout.removeAllViews();
        for (String interest : interests) {
            TextView chip = new TextView(binding.root.getContext());
            chip.setText(interest);
            binding.flexboxLayout.addView(chip);
        }
        binding.emptyTextView.setVisibility(interests.isEmpty() ? 0 : 8);
    }
}
