/*
 * Wrapper that forwards lifecycle, playback and format calls to a delegate TrackSelection while
 * getTrackGroup reports the group passed in, so a selection can be presented against another
 * TrackGroup; equals and hashCode use both delegate and group.
 */
package unnamed;

public final class ForwardingTrackSelection implements TrackSelection {
   /**
    * Supplies every behaviour except the reported group.
    */
   public final TrackSelection delegate;
   /**
    * Returned by getTrackGroup in place of the delegate's own group.
    */
   public final TrackGroup trackGroup;

   public ForwardingTrackSelection(TrackSelection delegate, TrackGroup trackGroup) {
      this.delegate = delegate;
      this.trackGroup = trackGroup;
   }

   @Override
   public final void release() {
      this.delegate.release();
   }

   @Override
   public final void onPlayWhenReadyChanged(boolean playWhenReady) {
      this.delegate.onPlayWhenReadyChanged(playWhenReady);
   }

   @Override
   public final void updateSelectedTrack() {
      this.delegate.updateSelectedTrack();
   }

   @Override
   public final void disable() {
      this.delegate.disable();
   }

   @Override
   public final void enable() {
      this.delegate.enable();
   }

   @Override
   public final boolean equals(Object other) {
      // Equal only to another wrapper whose delegate and trackGroup are both equal; a bare
      // TrackSelection never matches.
      if (this != other) {
         if (other instanceof ForwardingTrackSelection) {
            ForwardingTrackSelection that = (ForwardingTrackSelection)other;
            if (this.delegate.equals(that.delegate) && this.trackGroup.equals(that.trackGroup)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final Format getFormat(int index) {
      // The index goes straight to the delegate; no mapping onto trackGroup is applied.
      return this.delegate.getFormat(index);
   }

   @Override
   public final int getIndexInTrackGroup(int index) {
      return this.delegate.getIndexInTrackGroup(index);
   }

   @Override
   public final Format getSelectedFormat() {
      return this.delegate.getSelectedFormat();
   }

   @Override
   public final TrackGroup getTrackGroup() {
      return this.trackGroup;
   }

   @Override
   public final int hashCode() {
      // 31·(527 + group hash) + delegate hash, matching equals on both fields; group hash 2 and
      // delegate hash 1 give 16400.
      return this.delegate.hashCode() + (this.trackGroup.hashCode() + 527) * 31;
   }

   @Override
   public final int indexOf(int indexInTrackGroup) {
      // Passes through whatever the delegate returns, including any not-found result.
      return this.delegate.indexOf(indexInTrackGroup);
   }

   @Override
   public final int length() {
      return this.delegate.length();
   }

   @Override
   public final void onPlaybackSpeed(float speed) {
      this.delegate.onPlaybackSpeed(speed);
   }
}
