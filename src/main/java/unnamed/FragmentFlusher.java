/*
 * Holds a fragment object, and flushPending calls S on its d field.
 */
package unnamed;

import androidx.fragment.app.q;

public final class FragmentFlusher {
   public final q fragment;

   public FragmentFlusher(q fragment) {
      this.fragment = fragment;
   }

   public final void flushPending() {
      this.fragment.d.S();
   }
}
