package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkActivity;
import com.quaranex.meeff.feature.vibemeet.activity.VibeMeetActivity;

public final class PopupClickListener implements View.OnClickListener {

    public final byte id;
    public final Dialog2 dialog;
    public final ChoiceTask choiceTask;

    public PopupClickListener(ChoiceTask choiceTask, Dialog2 dialog, byte id) {
        this.id = id;
        this.choiceTask = choiceTask;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        byte id = this.id;
        Dialog2 dialog = this.dialog;
        ChoiceTask choiceTask = this.choiceTask;
        switch (id) {
            case 0:
                dialog.dismiss();
                FaceTalkActivity faceTalkActivity = choiceTask.activity;
                faceTalkActivity.handleChoiceExpired(true);
                return;
            default:
                dialog.dismiss();
                FaceTalkActivity faceTalkActivity2 = choiceTask.activity;
                faceTalkActivity2.startActivity(new Intent(faceTalkActivity2, VibeMeetActivity.class));
                faceTalkActivity2.finish();
                faceTalkActivity2.logAnalyticsEvent(new Bundle(), "vibemeet_induction_popup");
                return;
        }
    }
}
