/*
 * Holds a ProfileEditAdapter and a ProfileEditActivity together as one pair of final references.
 */
package com.quaranex.meeff.activity;

public final class ProfileEditPair {
    public final ProfileEditAdapter adapter;
    public final ProfileEditActivity activity;
    public ProfileEditPair(ProfileEditAdapter adapter, ProfileEditActivity activity) {
        this.adapter = adapter; this.activity = activity;
    }
}
