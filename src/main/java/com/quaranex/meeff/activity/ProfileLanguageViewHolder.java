/*
 * Fills the language row from the user's language list on every bind, building one chip per entry
 * from its name and its level text. The click target is the inner main layout rather than the
 * whole row. The tap opens the language sheet through a host object that ties it to the adapter
 * and activity.
 */
package com.quaranex.meeff.activity;

import android.view.View;
import android.widget.TextView;

import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.BaseViewHolder;
import com.quaranex.meeff.model.LanguageData;

import java.util.ArrayList;

import unnamed.LanguageLevelTextKt;
import unnamed.LanguageState;
import unnamed.ProfileLanguageBinding;

/**
 * The profile edit language row (a kind of the R8-merged MultiSectionViewHolder, split out for
 * ProfileEditAdapter; ShopItemViewHolder's kind 7 binds the same row): one chip per language after
 * the first, its name and level; a tap on the row opens the language sheet, LanguageState.
 */
public final class ProfileLanguageViewHolder extends BaseViewHolder {
    public final ProfileEditAdapter editor;
    public final ProfileLanguageBinding binding;

    public ProfileLanguageViewHolder(ProfileEditAdapter editor, ProfileLanguageBinding binding) {
        super(binding.root);
        this.editor = editor;
        this.binding = binding;
        binding.mainLayout.setOnClickListener(view -> new LanguageState(new ProfileEditHost(editor, editor.activity)).show());
    }

    @Override
    public void onBindViewHolder(int position) {
        // Old chips are removed first, because a recycled row still holds the ones from its
        // previous bind.
        binding.flexboxLayout.removeAllViews();
        // With zero or one language the loop below never runs and the flexbox stays empty; unlike
        // the interest row, no empty text is toggled.
        ArrayList<LanguageData> languages = editor.user.getLanguageDatas();
        // The first language is the one the user signed up with; the row shows the others.
        for (int i = 1; i < languages.size(); i++) {
            LanguageData language = languages.get(i);
            View chipRoot = editor.hostActivity.getLayoutInflater().inflate(R.layout.item_profile_language_key_view, binding.flexboxLayout, false);
            TextView chip = chipRoot.findViewById(R.id.key_textview);
            // Each chip's text is the language's name, one space, and the text getLevelString
            // gives for that language.
            chip.setText(language.name + " " + LanguageLevelTextKt.getLevelString(language));
            binding.flexboxLayout.addView(chipRoot);
        }
    }
}
