/*
 * Runs one tap on the My page profile banner. The three tables share the same index, so kind k
 * pairs the editor row rows[k] with the preference key PREF_KEYS[k] and the event EVENTS[k]; a new
 * banner kind needs an entry at the same position in all three. The steps run in order: open the
 * editor, store the flag, then log the event.
 */
package unnamed;

import android.os.Bundle;

import com.quaranex.meeff.activity.ProfileEditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The profile banner's taps on My page, one kind per missing part of the profile: 0 interests,
 * 1 lifestyle, 2 questions, 3 basic info, 4 MBTI, 5 photos. Each opens the profile editor at that
 * row, remembers that the banner was used (it is not shown for that part again) and logs it, as
 * the description banner does (ProfileBannerEssentialAction).
 */
public final class BannerClickListener implements Function0<Unit> {
    private static final String[] PREF_KEYS = {"profile_banner_interest", "profile_banner_lifeStyle",
            "profile_banner_questions", "profile_banner_basic_info", "profile_banner_mbti", "profile_banner_photo"};
    private static final String[] EVENTS = {"my_banner_interest", "my_banner_lifestyle", "my_banner_story",
            "my_banner_basic", "my_banner_mbti", "my_banner_photo"};

    public final ProfileBannerViewHolder holder;
    public final MyInfoFragment fragment;
    public final byte kind;

    public BannerClickListener(ProfileBannerViewHolder holder, MyInfoFragment fragment, byte kind) {
        this.holder = holder;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ProfileEditActivity.ViewType[] rows = {ProfileEditActivity.ViewType.VIEW_TYPE_INTEREST,
                ProfileEditActivity.ViewType.VIEW_TYPE_LIFE_STYLE, ProfileEditActivity.ViewType.VIEW_TYPE_QUESTION,
                ProfileEditActivity.ViewType.VIEW_TYPE_BASIC_INFO, ProfileEditActivity.ViewType.VIEW_TYPE_MBTI,
                ProfileEditActivity.ViewType.VIEW_TYPE_PHOTO};
        // For example, kind 4 opens the editor at VIEW_TYPE_MBTI's id, sets profile_banner_mbti
        // and logs my_banner_mbti.
        holder.openProfileEditor(rows[kind].getId());
        // commit, not apply, writes the flag synchronously on this thread before the event is
        // logged.
        fragment.getPreferences().edit().putBoolean(PREF_KEYS[kind], true).commit();
        fragment.logEvent(new Bundle(), EVENTS[kind]);
        return Unit.INSTANCE;
    }
}
