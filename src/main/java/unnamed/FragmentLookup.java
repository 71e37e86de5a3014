/*
 * Supplies an object on demand for a waiting room fragment, chosen by a fixed id. Id 0 gives the
 * host activity as a MainActivity, id 1 gives the parent fragment, and any other id gives a new
 * LoungeController built on the host activity. Each require call throws IllegalStateException if
 * the fragment is not attached.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quaranex.meeff.activity.MainActivity;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class FragmentLookup implements Function0 {
   public final byte id;
   public final WaitingRoomFragment fragment;

   public FragmentLookup(WaitingRoomFragment fragment, byte id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
      byte id = this.id;
      WaitingRoomFragment fragment = this.fragment;
      Object result;
      switch(id) {
      case 0:
         FragmentActivity activity = fragment.requireActivity();
         MainActivity mainActivity = (MainActivity)activity;
         result = mainActivity;
         break;
      case 1:
         Fragment parent = fragment.requireParentFragment();
         result = parent;
         break;
      default:
         FragmentActivity hostActivity = Objects.requireNonNull(fragment.requireActivity());
         // Each call builds a new controller; none is kept between calls.
         result = new LoungeController(hostActivity);
      }

      return result;
   }
}
