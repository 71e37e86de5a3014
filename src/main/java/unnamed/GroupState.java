/*
 * Immutable record for one MediaTrackGroup: per-track int values, per-track boolean flags and an
 * adaptive switch, compared and hashed by value.
 */
package unnamed;

import java.util.Arrays;

public final class GroupState {
    public final boolean adaptive;
    public final MediaTrackGroup trackGroup;
    public final int length;
    public final int[] tracks;
    public final boolean[] flags;

    public GroupState(MediaTrackGroup trackGroup, boolean adaptive, int[] tracks, boolean[] flags) {
        this.length = trackGroup.length;
        // Both arrays must have exactly one entry per track in the group, or checkArgument rejects
        // them.
        Checks.checkArgument(this.length == tracks.length && this.length == flags.length);
        this.trackGroup = trackGroup;
        // Adaptive is kept only for groups of more than one track, so a single-track group always
        // stores false.
        this.adaptive = adaptive && this.length > 1;
        // Copies are stored so that later changes to the caller's arrays cannot alter this object
        // or its hash.
        this.tracks = tracks.clone();
        this.flags = flags.clone();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || GroupState.class != obj.getClass()) {
            return false;
        }

        GroupState state = (GroupState) obj;
        return this.adaptive == state.adaptive
            && this.trackGroup.equals(state.trackGroup)
            && Arrays.equals(this.tracks, state.tracks)
            && Arrays.equals(this.flags, state.flags);
    }

    @Override
    public final int hashCode() {
        // Combines group, adaptive, tracks and flags in that order with multiplier 31; e.g. group
        // hash 2, adaptive true, tracks hash 5 and flags hash 7 give ((2*31+1)*31+5)*31+7 = 60705.
        int value = (this.trackGroup.hashCode() * 31 + (this.adaptive ? 1 : 0)) * 31;
        int tracksHash = Arrays.hashCode(this.tracks);
        return Arrays.hashCode(this.flags) + ((value + tracksHash) * 31);
    }

    static {
        String s = Version.value;
    }
}
