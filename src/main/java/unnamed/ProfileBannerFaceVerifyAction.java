/*
 * Wraps a MenuClickListener, built fresh on each run from the captured navigator and fragment, as
 * a Kotlin no-argument function. The banner can then take the same click path without a clicked
 * view.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The profile banner's tap when the user may verify their face (kind 19 of the R8-merged
 * FaceVerifyAction, split out for ProfileBannerViewHolder): it goes the way My page's face
 * verification entry goes (MenuClickListener's kind 4).
 */
public final class ProfileBannerFaceVerifyAction implements Function0<Unit> {
    public final MyPageNavigator navigator;
    public final MyInfoFragment fragment;

    public ProfileBannerFaceVerifyAction(MyPageNavigator navigator, MyInfoFragment fragment) {
        this.navigator = navigator;
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        new MenuClickListener(navigator, fragment).onClick(null);
        return Unit.INSTANCE;
    }
}
