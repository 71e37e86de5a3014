/*
 * ClientPosition collects sorted, distinct, non-negative fixed positions and an optional repeat
 * interval through chained calls. clone rebuilds a new instance through those same setters, so the
 * copy follows the same rules.
 */
package com.talralin.ads.nativeads.position;

import java.util.ArrayList;
import java.util.List;

/**
 * Where ads go in a list: fixed positions, then one every repeat interval after the last fixed
 * one (0: no repeat).
 */
public class NativeAdPosition {

    public static class ClientPosition {
        private final ArrayList<Integer> mFixedPositions = new ArrayList<>();
        private int mRepeatInterval;

        public ClientPosition addFixedPosition(int position) {
            // Negative and duplicate positions are ignored, and the list is re-sorted after every
            // add, so adding 5 and then 2 gives [2, 5].
            if (position >= 0 && !mFixedPositions.contains(position)) {
                mFixedPositions.add(position);
                java.util.Collections.sort(mFixedPositions);
            }
            return this;
        }

        public ClientPosition enableRepeatingPositions(int interval) {
            // Any interval below 2 is stored as 0, meaning no repeat; 1, 0 and negative values all
            // turn repeating off.
            mRepeatInterval = interval > 1 ? interval : 0;
            return this;
        }

        public List<Integer> getFixedPositions() {
            // The live list is returned, so adding to it directly skips the sorting and duplicate
            // checks.
            return mFixedPositions;
        }

        public int getRepeatInterval() {
            return mRepeatInterval;
        }
    }

    public static ClientPosition clone(ClientPosition positioning) {
        ClientPosition copy = new ClientPosition();
        for (Integer position : positioning.getFixedPositions()) {
            copy.addFixedPosition(position);
        }
        copy.enableRepeatingPositions(positioning.getRepeatInterval());
        return copy;
    }
}
