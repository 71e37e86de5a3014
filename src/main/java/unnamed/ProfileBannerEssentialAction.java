/*
 * Works as a no-argument Kotlin function, so it can be stored and run as a click action. The
 * holder, user and fragment captured at construction are all it reads, so a later change to the
 * user object shows up in the row it picks.
 */
package unnamed;

import android.os.Bundle;

import com.quaranex.meeff.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The profile banner's tap when the description or the purposes are missing (kind 13 of the
 * R8-merged SwitchLambda, split out for ProfileBannerViewHolder): the editor opens at the
 * description (row 2) when there is none, else at the purposes (row 4); the banner is remembered
 * as used and the tap logged.
 */
public final class ProfileBannerEssentialAction implements Function0<Unit> {
    public final ProfileBannerViewHolder holder;
    public final User currentInfo;
    public final MyInfoFragment fragment;

    public ProfileBannerEssentialAction(ProfileBannerViewHolder holder, User currentInfo, MyInfoFragment fragment) {
        this.holder = holder;
        this.currentInfo = currentInfo;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        String description = currentInfo.getDescription();
        // Null and "" both pick 2; a description such as "Hi" picks 4.
        holder.openProfileEditor(description == null || description.length() == 0 ? 2 : 4);
        // commit writes the flag at once, so it is already saved when the event is logged.
        fragment.getPreferences().edit().putBoolean("profile_banner_description_purpose", true).commit();
        fragment.logEvent(new Bundle(), "my_banner_essential");
        // A Function0<Unit> must yield Unit.INSTANCE for its Kotlin callers.
        return Unit.INSTANCE;
    }
}
