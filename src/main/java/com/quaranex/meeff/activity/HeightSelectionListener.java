package com.quaranex.meeff.activity;

import android.os.Bundle;

import com.quaranex.meeff.model.User;

import java.util.ArrayList;

import unnamed.CollectionUtils;

/**
 * Applies the height picked in the profile editor (ProfileHeightDialog) to the edited user.
 */
public final class HeightSelectionListener {
    public final ProfileEditAdapter editor;
    public final ProfileEditActivity activity;

    public HeightSelectionListener(ProfileEditAdapter editor, ProfileEditActivity activity) {
        this.editor = editor;
        this.activity = activity;
    }

    public final void onHeightSelected(String from, String to) {
        ProfileEditAdapter editor = this.editor;
        User user = editor.user;

        // If the value or the unit is null or empty, the height info is cleared rather than stored
        // as a half-filled pair.
        if (from == null || from.length() == 0 || to == null || to.length() == 0) {
            user.setHeightInfo(new ArrayList<>());
        } else {
            // Stored as value and unit, for example ["170", "cm"] or ["5,9", "ft"].
            user.setHeightInfo(CollectionUtils.arrayListOf(new String[]{from, to}));
        }
        editor.listener.onItemChanged(ProfileEditActivity.ViewType.VIEW_TYPE_BASIC_INFO, "height");
        activity.logAnalyticsEvent(new Bundle(), "profile_edit_height");
    }
}
