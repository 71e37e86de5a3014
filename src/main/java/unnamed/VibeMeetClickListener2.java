/*
 * Handles clicks on a vibe-meet history row, taking the VibeMeetHistoryUser from the clicked
 * view's tag and using kind to choose between calling back and opening the user's face-talk
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity;
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetHistoryUser;
import com.quaranex.meeff.model.BaseData;

public final class VibeMeetClickListener2 implements View.OnClickListener {
    public final byte kind;
    public final VibeMeetHistoryViewHolder holder;

    public VibeMeetClickListener2(VibeMeetHistoryViewHolder fragment, byte kind) {
        this.kind = kind;
        this.holder = fragment;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        VibeMeetHistoryViewHolder fragment = this.holder;
        switch (kind) {
            // Kind 0 shows progress on the host fragment, then requests the vibe-meet setting with
            // a callback holding the user and the host cast to VibeMeetFragment. The cast fails if
            // the host is another fragment type.
            case 0:
                BaseFragment2 baseFragment = fragment.adapter.host;
                VibeMeetHistoryUser item = (VibeMeetHistoryUser) view.getTag();
                baseFragment.showProgress();
                RestClient.getVibeMeetSetting(new VibeMeetHistoryCallCallback(item, (VibeMeetFragment) baseFragment));
                return;
            // Every other kind opens FaceTalkUserActivity in vibeMeetMissedCall mode, passing the
            // user's data as a string extra.
            default:
                BaseData item2 = (VibeMeetHistoryUser) view.getTag();
                Fragment baseFragment2 = fragment.adapter.host;
                Intent intent = new Intent(baseFragment2.getActivity(), FaceTalkUserActivity.class);
                intent.putExtra("mode", "vibeMeetMissedCall");
                intent.putExtra("user", item2.data.toString());
                baseFragment2.startActivity(intent);
                return;
        }
    }
}
