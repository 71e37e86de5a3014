package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.activity.ProfileEditActivity;
import com.quaranex.meeff.kr.R;
import com.quaranex.meeff.model.BaseViewHolder;
import com.quaranex.meeff.model.User;

import java.util.Collection;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class ProfileBannerViewHolder extends BaseViewHolder {
    public final MyPageNavigator host;
    public final ProfileBannerBinding binding;

    public ProfileBannerViewHolder(MyPageNavigator host, ProfileBannerBinding binding) {
        super(Objects.requireNonNull(binding.rootLayout));

        this.host = host;
        this.binding = binding;
    }

    public final void openProfileEditor(int scrollPosition) {
        Fragment fragment = host.listener;
        Intent intent = new Intent(host.activity, ProfileEditActivity.class);
        intent.putExtra("scrollToPosition", scrollPosition);
        fragment.startActivity(intent);
    }

    @Override
    public final void onBindViewHolder(int index) {

        binding.bannerCard.setVisibility(View.GONE);
        User me = GlobalApplication.instance.dataHandler.getMe();
        if (me == null) {
            return;
        }

        MyInfoFragment fragment = host.listener;
        if (me.isFaceVerifyVisible() && !me.faceVerified() && fragment.getConfig().getLong("feature_face_verification") >= 2) {
            showBanner(2131231034, R.string.ids_renewal_01775, R.string.ids_renewal_01776, "#007fff", R.drawable.rectangle_16r_e6f2ff_bg, new ProfileBannerFaceVerifyAction(host, fragment));
            return;
        }

        String description = me.getDescription();
        if (description == null || description.length() == 0 || me.getPurpose().isEmpty()) {
            if (!fragment.getPreferences().getBoolean("profile_banner_description_purpose", false)) {
                showBanner(2131231919, R.string.ids_profile_00100, 0, "#ffffffff", R.drawable.rectangle_16r_eeeeee_1s_white_bg, new ProfileBannerEssentialAction(this, me, fragment));
                fragment.logEvent(new Bundle(), "my_banner_essential_view");
                return;
            }
        }
        Collection interest = me.getInterest();
        if (interest == null || interest.isEmpty()) {
            if (!fragment.getPreferences().getBoolean("profile_banner_interest", false)) {
                showBanner(2131231915, R.string.ids_profile_00101, 0, "#ffffffff", R.drawable.rectangle_16r_eeeeee_1s_white_bg, new BannerClickListener(this, fragment, (byte) 0));
                fragment.logEvent(new Bundle(), "my_banner_interest_view");
                return;
            }
        }
        if (me.isNullOrEmptyLifeStyles()) {
            if (!fragment.getPreferences().getBoolean("profile_banner_lifeStyle", false)) {
                showBanner(2131231916, R.string.ids_profile_00103, 0, "#ffffffff", R.drawable.rectangle_16r_eeeeee_1s_white_bg, new BannerClickListener(this, fragment, (byte) 1));
                fragment.logEvent(new Bundle(), "my_banner_lifestyle_view");
                return;
            }
        }
        Collection questions = me.getQuestions();
        if (questions == null || questions.isEmpty()) {
            if (!fragment.getPreferences().getBoolean("profile_banner_questions", false)) {
                showBanner(2131231920, R.string.ids_profile_00104, 0, "#ffffffff", R.drawable.rectangle_16r_eeeeee_1s_white_bg, new BannerClickListener(this, fragment, (byte) 2));
                fragment.logEvent(new Bundle(), "my_banner_story_view");
                return;
            }
        }
        String education = me.getEducation();
        String job;
        Collection heightInfo;
        if ((education == null || education.length() == 0 || (job = me.getJob()) == null || job.length() == 0 || (heightInfo = me.getHeightInfo()) == null || heightInfo.isEmpty())) {
            if (!fragment.getPreferences().getBoolean("profile_banner_basic_info", false)) {
                showBanner(2131231914, R.string.ids_profile_00105, 0, "#ffffffff", R.drawable.rectangle_16r_eeeeee_1s_white_bg, new BannerClickListener(this, fragment, (byte) 3));
                fragment.logEvent(new Bundle(), "my_banner_basic_view");
                return;
            }
        }
        String mbti = me.getMBTI();
        String constellation;
        if (mbti == null || mbti.length() == 0 || (constellation = me.getConstellation()) == null || constellation.length() == 0) {
            if (!fragment.getPreferences().getBoolean("profile_banner_mbti", false)) {
                showBanner(2131231917, R.string.ids_profile_00106, 0, "#ffffffff", R.drawable.rectangle_16r_eeeeee_1s_white_bg, new BannerClickListener(this, fragment, (byte) 4));
                fragment.logEvent(new Bundle(), "my_banner_mbti_view");
                return;
            }
        }
        if (me.getPhotoUrls().size() < 6) {
            if (!fragment.getPreferences().getBoolean("profile_banner_photo", false)) {
                showBanner(2131231918, R.string.ids_profile_00102, 0, "#ffffffff", R.drawable.rectangle_16r_eeeeee_1s_white_bg, new BannerClickListener(this, fragment, (byte) 5));
                fragment.logEvent(new Bundle(), "my_banner_photo_view");
                return;
            }
        }
    }

    public final void showBanner(int backgroundRes, int titleRes, int descriptionRes, String descriptionColor, int layoutBackgroundRes, Function0 onClick) {
        try {
            ProfileBannerBinding viewBinding = this.binding;
            CardView root = viewBinding.bannerCard;
            root.setVisibility(View.VISIBLE);
            View imageView = viewBinding.bannerIcon;
            imageView.setBackgroundResource(backgroundRes);
            TextView textView = viewBinding.titleText;
            textView.setText(titleRes);
            TextView descriptionTextView = viewBinding.descriptionText;
            // A zero description resource hides the description line
            int visibility = (descriptionRes == 0 ? View.GONE : View.VISIBLE);
            descriptionTextView.setVisibility(visibility);
            if (descriptionTextView.getVisibility() == View.VISIBLE) {
                descriptionTextView.setText(descriptionRes);
                descriptionTextView.setTextColor(Color.parseColor(descriptionColor));
            }
            LinearLayout linearLayout = viewBinding.bannerLayout;
            linearLayout.setBackgroundResource(layoutBackgroundRes);
            View.OnClickListener clickListener = new ClickListener3(onClick, (byte) 3);
            linearLayout.setOnClickListener(clickListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
