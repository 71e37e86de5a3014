/*
 * Handles a click on a popup button for the activity held by owner. The dialog is dismissed in
 * both branches. An actionType of 0 reports the choice as expired. Any other value opens
 * VibeMeetActivity, finishes the current activity and then logs an event.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;
import com.quaranex.meeff.feature.vibemeet.activity.VibeMeetActivity;

/**
 * 팝업 버튼 클릭 Listener
 */
public final class FaceTalkPopupClickListener implements View.OnClickListener {

    public final ChoiceTask owner;
    public final Dialog2 dialog;
    /**
     * Chooses the branch in onClick: 0 takes the expiry path, and every other value redirects.
     */
    public final byte actionType;
    // region method - Constructor

    public FaceTalkPopupClickListener(ChoiceTask owner, Dialog2 dialog, byte actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.dialog = dialog;
    }
    // endregion

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                Dialog2 v = dialog;


                v.dismiss();
                FaceTalkActivity owner_ = owner.activity;
                // true is passed straight to the activity's handleChoiceExpired.
                owner_.handleChoiceExpired(true);
                return;

            }

            default: {
                //VibeMeet 화면으로 이동
                Dialog2 v_ = dialog;

                v_.dismiss();
                final FaceTalkActivity activity = owner.activity;
                activity.startActivity(new Intent(activity, VibeMeetActivity.class));
                activity.finish();

                // The event is logged with an empty Bundle after finish has been requested on the
                // activity.
                activity.logEvent(new Bundle(), "vibemeet_induction_popup");
                return;
            }
        }
    }
}
