/*
 * Capture-result matcher that succeeds once a result's request tag carries a
 * CameraControlSessionUpdateId at or above minUpdateId, completing the callback with null on each
 * match.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class CameraSessionUpdateMatcher implements CaptureResultMatcher {
   public final TaskCallback callback;
   public final long minUpdateId;

   public CameraSessionUpdateMatcher(long minUpdateId, TaskCallback callback) {
      this.minUpdateId = minUpdateId;
      this.callback = callback;
   }

   @Override
   public final boolean matches(TotalCaptureResult result) {
      boolean hasRequest = result.getRequest() != null;
      boolean noMatch = false;
      boolean matched = false;
      if (hasRequest) {
         Object tag = result.getRequest().getTag();
         // A result with no request, a tag other than CaptureTags, or no id entry never matches
         // and leaves the callback untouched.
         if (tag instanceof CaptureTags) {
            Long updateId = (Long)((CaptureTags)tag).values.get("CameraControlSessionUpdateId");
            matched = noMatch;
            if (updateId != null) {
               // Inclusive bound: with minUpdateId 5, ids 5 and 7 match while 4 does not.
               if (updateId >= this.minUpdateId) {
                  matched = true;
               } else {
                  matched = noMatch;
               }
            }
         }
      }

      if (matched) {
         // Completes the callback before returning true so the caller sees the match.
         this.callback.set((Object)null);
         return true;
      } else {
         return false;
      }
   }
}
