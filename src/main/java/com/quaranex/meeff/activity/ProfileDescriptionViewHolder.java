/*
 * Binds the user's description into the row's text view, and on a tap opens an editor dialog
 * seeded with that description, whose result goes through a ProfileEditSource holding the adapter
 * and its activity.
 */
package com.quaranex.meeff.activity;

import com.quaranex.meeff.model.BaseViewHolder;

import unnamed.ProfileDescriptionBinding;
import unnamed.ProfileEditDialog2;

/**
 * The profile edit description row: the description being edited (a kind of the R8-merged
 * MultiSectionViewHolder, split out for ProfileEditAdapter); a tap on the row opens its editor,
 * ProfileEditDialog2.
 */
public final class ProfileDescriptionViewHolder extends BaseViewHolder {
    public final ProfileEditAdapter editor;
    public final ProfileDescriptionBinding binding;

    public ProfileDescriptionViewHolder(ProfileEditAdapter editor, ProfileDescriptionBinding binding) {
        super(binding.root);
        this.editor = editor;
        this.binding = binding;
        // The description is read when the row is tapped, not when it was bound, so the dialog
        // starts from the user's current value.
        binding.root.setOnClickListener(view -> new ProfileEditDialog2(editor.hostActivity, editor.user.getDescription(),
                new ProfileEditSource(editor, editor.activity)).show());
    }

    @Override
    public void onBindViewHolder(int position) {
        binding.descriptionTextView.setText(editor.user.getDescription());
    }
}
