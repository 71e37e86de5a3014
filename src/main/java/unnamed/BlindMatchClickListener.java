/*
 * Routes clicks on a blind-match final notice fragment by a fixed id. Id 0 opens the notice
 * dialog. Any other id toggles the clicked view's activated state and passes that new state to the
 * host activity as the background-music flag.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quaranex.meeff.feature.blindmatch.activity.BlindMatchActivity;
import com.quaranex.meeff.feature.blindmatch.fragment.BlindMatchFinalNotifyFragment;

public final class BlindMatchClickListener implements View.OnClickListener {
   public final byte id;
   public final BlindMatchFinalNotifyFragment fragment;

   public BlindMatchClickListener(BlindMatchFinalNotifyFragment fragment, byte id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      byte id = this.id;
      BlindMatchFinalNotifyFragment fragment = this.fragment;
      switch(id) {
      case 0:
         fragment.showNoticeDialog();
         break;
      default:
         // The toggle comes first because the next call reads isActivated() back, so the
         // activity's music flag always matches the view.
         view.setActivated(!view.isActivated());
         FragmentActivity activity = fragment.requireActivity();
         ((BlindMatchActivity)activity).setBgmPlaying(view.isActivated(), false);
      }

   }
}
