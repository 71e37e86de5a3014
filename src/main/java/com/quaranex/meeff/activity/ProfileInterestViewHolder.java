/*
 * Rebuilds the interest row from editor.user on every bind. It clears the flexbox, inflates one
 * chip per stored interest key with its title from the remote config, and shows the empty text
 * only when the list is empty. A tap on the row opens the interest dialog with a listener tied to
 * the adapter and its activity.
 */
package com.quaranex.meeff.activity;

import android.view.View;
import android.widget.TextView;

import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.BaseViewHolder;
import com.quaranex.meeff.model.ProfileInterestData;

import java.util.ArrayList;

import unnamed.ProfileEditDialog;
import unnamed.ProfileInterestBinding;

/**
 * The profile edit interest row: one chip per interest (its title) in the flexbox, the empty text
 * when there is none (a kind of the R8-merged MultiSectionViewHolder, split out for
 * ProfileEditAdapter); a tap on the row opens the interest picker, ProfileEditDialog.
 */
public final class ProfileInterestViewHolder extends BaseViewHolder {
    public final ProfileEditAdapter editor;
    public final ProfileInterestBinding binding;

    public ProfileInterestViewHolder(ProfileEditAdapter editor, ProfileInterestBinding binding) {
        super(binding.root);
        this.editor = editor;
        this.binding = binding;
        binding.root.setOnClickListener(view -> new ProfileEditDialog(editor.hostActivity, editor.user, false,
                new InterestPickerListener(editor, editor.activity)).show());
    }

    @Override
    public void onBindViewHolder(int position) {
        ArrayList<String> interests = editor.user.getInterest();
        ProfileInterestData data = new ProfileInterestData(editor.hostActivity.getRemoteConfig());
        // Clearing first is needed because a recycled row keeps its old chips; without it each
        // rebind would add another full set.
        binding.flexboxLayout.removeAllViews();
        for (String interest : interests) {
            // The chip is inflated with the flexbox as parent but not attached, so it gets the
            // flexbox's layout params before addView adds it.
            View chipRoot = editor.hostActivity.getLayoutInflater().inflate(R.layout.item_profile_interest_key_view, binding.flexboxLayout, false);
            TextView chip = chipRoot.findViewById(R.id.key_textview);
            String title = data.getKeyTitle(interest);
            // A key the config has no title for is shown as the raw key, so an unknown key
            // "hiking" appears as "hiking".
            chip.setText(title != null ? title : interest);
            binding.flexboxLayout.addView(chipRoot);
        }
        binding.emptyTextView.setVisibility(interests.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
