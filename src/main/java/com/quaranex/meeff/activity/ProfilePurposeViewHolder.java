/*
 * Turns the user's stored purpose list into a single comma-separated line. The first entry is
 * mapped to its category title and the rest to their key titles, each falling back to the raw
 * entry when no title is found. A tap opens the purpose picker with a listener tied to the adapter
 * and activity.
 */
package com.quaranex.meeff.activity;

import android.text.TextUtils;

import com.quaranex.meeff.model.BaseViewHolder;
import com.quaranex.meeff.model.ProfilePurposeData;

import java.util.ArrayList;

import unnamed.ProfilePurposeBinding;
import unnamed.PurposeSelectionDialog;

/**
 * The profile edit purpose-of-use row: the purpose in words, the category's title and then the
 * chosen detail's (a kind of the R8-merged MultiSectionViewHolder, split out for
 * ProfileEditAdapter); a tap on the row opens the purpose picker, PurposeSelectionDialog.
 */
public final class ProfilePurposeViewHolder extends BaseViewHolder {
    public final ProfileEditAdapter editor;
    public final ProfilePurposeBinding binding;

    public ProfilePurposeViewHolder(ProfileEditAdapter editor, ProfilePurposeBinding binding) {
        super(binding.root);
        this.editor = editor;
        this.binding = binding;
        binding.root.setOnClickListener(view -> new PurposeSelectionDialog(editor.hostActivity, editor.user,
                new PurposePickerListener(editor, editor.activity)).show());
    }

    @Override
    public void onBindViewHolder(int position) {
        // The stored purpose is the category's id, then the detail's key ("1,chat").
        ArrayList<String> purpose = editor.user.getPurpose();
        ProfilePurposeData data = new ProfilePurposeData(editor.hostActivity.getRemoteConfig());
        ArrayList<String> words = new ArrayList<>();
        for (int i = 0; i < purpose.size(); i++) {
            // Only index 0 goes through getCategoryKey and then getCategoryTitle; later entries
            // use getKeyTitle. For "1,chat", index 0 gives category "1"'s title and index 1 gives
            // the title of "chat".
            String title = i == 0 ? data.getCategoryTitle(data.getCategoryKey(purpose.get(0))) : data.getKeyTitle(purpose.get(i));
            // Either lookup returning null keeps the stored value, so an unknown detail key still
            // shows instead of leaving a gap.
            words.add(title != null ? title : purpose.get(i));
        }
        // An empty purpose list joins to an empty string and clears the text.
        binding.purposeTextView.setText(TextUtils.join(", ", words));
    }
}
