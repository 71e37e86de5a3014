/*
 * Reacts to a slide value according to its kind: kind 0 finishes the host fragment's activity, and
 * every other kind either shows a dialog or lets the activity proceed. The host and kind are fixed
 * at construction.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public final class ActivityCloseCallback implements SlideCallback {
   public final byte kind;
   public final ConnectedFragment host;

   @Override
   public final void onSlide(float value) {
      byte kind = this.kind;
      ConnectedFragment host = this.host;
      switch (kind) {
         case 0:
            host.activity.finish();
            break;
         default:
            // Below 4.0, for example 3.5, or when the activity refuses dialogs, control drops
            // straight through to proceed.
            if (value >= 4.0F && host.activity.isDialogAllowed()) {
               try {
                  DialogViewBinding binding = DialogViewBinding.inflateFaceTalkHistory(host.activity.getLayoutInflater());
                  AlertDialogBuilder builder = new AlertDialogBuilder(host.activity);
                  builder.setView(binding.rootView);
                  Dialog2 dialog = new Dialog2(builder);
                  binding.closeButton.setOnClickListener(new ActionClickListener4(host, dialog, (byte)0));
                  binding.confirmButton.setOnClickListener(new FaceTalkClickListener2(host, (byte)1));
                  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                  dialog.setCancelable(false);
                  dialog.show();
                  // Leaving the switch here skips proceed; if building or showing the dialog
                  // throws, the catch falls through to proceed instead.
                  break;
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            host.activity.proceed();
      }
   }

   public ActivityCloseCallback(ConnectedFragment host, byte kind) {
      this.kind = kind;
      this.host = host;
   }
}
