/*
 * Holds a row view with nothing to fill: binding does nothing, so the row shows only what its
 * layout declares.
 */
package com.quaranex.meeff.activity;

import android.view.View;

import com.quaranex.meeff.model.BaseViewHolder;

/**
 * An empty row (item_base_empty_view) for a view type the profile edit list does not know (kind 12
 * of the R8-merged BaseLoungeViewHolder, split out for ProfileEditAdapter): it binds nothing.
 */
public final class ProfileEditEmptyViewHolder extends BaseViewHolder {
    public ProfileEditEmptyViewHolder(View root) {
        super(root);
    }

    @Override
    public void onBindViewHolder(int position) {
    }
}
