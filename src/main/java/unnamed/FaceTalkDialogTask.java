/*
 * Runnable whose kind byte picks one action on the FaceTalk activity. Kind 0 shows a
 * non-cancelable two-button choice dialog if the activity is ready, and otherwise marks the choice
 * expired. Any other kind switches the activity to the idle fragment.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;

public final class FaceTalkDialogTask implements Runnable {
    public final byte kind;
    public final ChoiceTask choiceTask;

    public FaceTalkDialogTask(ChoiceTask choiceTask, byte b) {
        this.kind = b;
        this.choiceTask = choiceTask;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        ChoiceTask choiceTask = this.choiceTask;
        switch (b) {
            case 0:
                FaceTalkActivity faceTalkActivity = choiceTask.activity;
                // When the activity is not ready to show, control skips the try block and goes to
                // handleChoiceExpired(true).
                if (faceTalkActivity.isReadyToShow()) {
                    try {
                        CrossFilterBinding2 inflate = CrossFilterBinding2.inflate(faceTalkActivity.getLayoutInflater());
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(faceTalkActivity);
                        dialogBuilder.setView(inflate.root);
                        AppDialog dialog = new AppDialog(dialogBuilder);
                        // Both buttons share the same task and dialog, and their
                        // PopupClickListeners differ only by byte 0 for positive and byte 1 for
                        // negative.
                        inflate.positiveButton.setOnClickListener(new PopupClickListener(choiceTask, dialog, (byte) 0));
                        inflate.negativeButton.setOnClickListener(new PopupClickListener(choiceTask, dialog, (byte) 1));
                        // Clearing the window background leaves only the inflated layout's own
                        // background visible.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        dialog.show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                faceTalkActivity.handleChoiceExpired(true);
                return;
            default:
                choiceTask.activity.showIdleFragment("Idle");
                return;
        }
    }
}
