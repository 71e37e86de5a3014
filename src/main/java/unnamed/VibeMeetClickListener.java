/*
 * One listener class serves several click sites. kind picks the branch, and host is cast to the
 * class that branch needs, so each listener must be built with a matching pair of kind and host.
 * Kind 0 changes the fragment's state, kind 1 delegates to the more row's adapter, and every other
 * kind reads the clicked view's tag to open a profile.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.quaranex.meeff.feature.facetalk.activity.FaceTalkUserActivity;
import com.quaranex.meeff.feature.vibemeet.model.VibeMeetUser;

import java.util.Date;

/**
 * Clicks of the Vibe Meet user list: kind 0 the main page's "active users only" option (toggles
 * it and asks for a new list), 1 the "more" row (next page), 2 and 3 a user's photo (opens the
 * user's Vibe Meet profile, where the call is requested).
 */
public final class VibeMeetClickListener implements View.OnClickListener {
    public final Object host;
    public final byte kind;

    public VibeMeetClickListener(Object host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                VibeMeetMainFragment fragment = (VibeMeetMainFragment) host;
                // Flips the clicked view's activated state, so the option's on or off state lives
                // on the view itself.
                view.setActivated(!view.isActivated());
                // lastUpdated is cleared before the new request time is posted, so whatever that
                // post triggers already sees it as null.
                fragment.adapter.lastUpdated = null;
                fragment.getViewModel().requestTime.setValue(new Date());
                return;
            }
            case 1:
                ((MoreViewHolder2) host).adapter.loadUsers();
                return;
            default: {
                // Any kind other than 0, 1 and 2 is treated as a VipUserViewHolder host.
                RecyclerUserAdapter adapter = kind == 2 ? ((NormalUserViewHolder) host).adapter : ((VipUserViewHolder) host).adapter;
                // The tag must hold a VibeMeetUser. Its data goes into the intent as a string,
                // together with mode "vibeMeet", and the adapter's fragment starts the activity.
                VibeMeetUser user = (VibeMeetUser) view.getTag();
                Intent intent = new Intent(adapter.fragment.getActivity(), FaceTalkUserActivity.class);
                intent.putExtra("mode", "vibeMeet");
                intent.putExtra("user", user.data.toString());
                adapter.fragment.startActivity(intent);
            }
        }
    }
}
