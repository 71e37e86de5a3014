/*
 * Copies the user's name, birth date parts, nationality string and language string into the row on
 * every bind. Only the name and birthday views get click listeners, so nationality and languages
 * are display-only here.
 */
package com.quaranex.meeff.activity;

import com.quaranex.meeff.model.BaseViewHolder;
import com.quaranex.meeff.model.User;

import unnamed.BirthdayEditClickListener;
import unnamed.InfoRowBinding;
import unnamed.ProfileEditClickListener2;

/**
 * The profile edit required-info row: name, birthday (year.month.day), nationality and languages
 * of the user being edited; the name opens its editor (ProfileEditClickListener2's kind 2), the
 * birthday its picker (BirthdayEditClickListener).
 */
public final class RequiredInfoViewHolder extends BaseViewHolder {
    public final ProfileEditAdapter editor;
    public final InfoRowBinding binding;

    public RequiredInfoViewHolder(ProfileEditAdapter editor, InfoRowBinding binding) {
        super(binding.root);
        this.editor = editor;
        this.binding = binding;
        // The listener gets the adapter and kind 2, not this holder, while the birthday listener
        // below gets this holder.
        binding.nameTextView.setOnClickListener(new ProfileEditClickListener2(editor, (byte) 2));
        binding.birthdayTextView.setOnClickListener(new BirthdayEditClickListener(this));
    }

    @Override
    public void onBindViewHolder(int position) {
        User user = editor.user;
        binding.nameTextView.setText(user.getName());
        // The parts are joined with dots and no padding is added here, so 1995, 3 and 7 show as
        // "1995.3.7".
        binding.birthdayTextView.setText(user.getBirthYear() + "." + user.getBirthMonth() + "." + user.getBirthDay());
        binding.nationalityTextView.setText(user.getNationalityString());
        binding.languageTextView.setText(user.getLanguageString());
    }
}
