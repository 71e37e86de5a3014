/*
 * Subtitle timeline with a single event at time 0, so every cue applies from time 0 onward.
 * releaseCues also treats each list entry as a reference-counted resolver and closes its resource
 * once the last reference is released.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CueSubtitle implements CueTimeline {
   public final List cues;

   public CueSubtitle() {
      ArrayList list = new ArrayList();
      this.cues = list;
   }

   public CueSubtitle(List cues) {
      this.cues = cues;
   }

   /**
    * Under the lock on each resolver's shared state, an already enabled state is skipped and the
    * count is decremented. Only the call that brings the count to 0 or below sets enabled and
    * closes the resource, outside the lock. Example: count 2 needs two calls, and the second one
    * closes. Any Throwable is rethrown unchecked.
    */
   public final void releaseCues() {
      try {
         for (BaseResolver resolver : (List<BaseResolver>)this.cues) {
            synchronized(resolver.state) {
               ConfigProtoWriter state = resolver.state;
               if (state.enabled) {
                  continue;
               }

               if (--state.count > 0) {
                  continue;
               }

               state.enabled = true;
            }

            resolver.resource.close();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Negative times come before the single event and get an empty list.
    */
   @Override
   public final List getCues(long timeUs) {
      return timeUs >= 0L?(List)this.cues:Collections.emptyList();
   }

   @Override
   public final long getEventTime(int index) {
      boolean valid;
      if (index == 0) {
         valid = true;
      } else {
         valid = false;
      }

      BundleUtils.checkCondition(valid);
      return 0L;
   }

   @Override
   public final int getEventTimeCount() {
      return 1;
   }

   /**
    * Returns index 0 for a time before the event, otherwise -1, meaning no later event.
    */
   @Override
   public final int getNextEventTimeIndex(long timeUs) {
      byte index;
      if (timeUs < 0L) {
         index = 0;
      } else {
         index = -1;
      }

      return index;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
