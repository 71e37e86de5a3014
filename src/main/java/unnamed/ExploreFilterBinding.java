/*
 * Holds direct references to every view of the explore filter screen, so the screen's code reaches
 * them without lookups. The constructor takes all the views in one fixed order and only stores
 * each one in the final field of the same name. It checks nothing, so whatever builds it must pass
 * each view in its matching slot. getRoot returns the top FrameLayout, which is what the
 * ViewBinding contract hands to the activity as its content.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.cardview.widget.CardView;
import com.airbnb.lottie.LottieAnimationView;
import kr.co.prnd.slider.FlexibleStepRangeSlider;

/**
 * The views of the explore filter screen (activity_explore_filter); ExploreFilterBinder builds it for ExploreFilterActivity, which reads it under these names.
 */
public final class ExploreFilterBinding implements ViewBinding {
    /**
     * The outermost view; getRoot returns this same field.
     */
    public final FrameLayout root;
    /**
     * The age range control is a FlexibleStepRangeSlider from an outside library; tvAge is a
     * separate plain TextView.
     */
    public final FlexibleStepRangeSlider ageSlider;
    /**
     * The banner group is a Lottie animation view, a CardView, and two LinearLayouts with their
     * TextViews: one holds the pass description and price, the other the filter title and
     * description.
     */
    public final LottieAnimationView bannerAnimation;
    public final CardView bannerLayout;
    public final LinearLayout bannerFilterLayout;
    public final TextView bannerPassDescription;
    public final LinearLayout bannerPassLayout;
    public final TextView bannerPassPrice;
    public final TextView bannerFilterDescription;
    public final TextView bannerFilterTitle;
    /**
     * There are two close views, topCloseButton here and closeButton last, both TextViews held as
     * separate references.
     */
    public final TextView topCloseButton;
    /**
     * The lock layouts for distance, activity, nationality, excluded nationality, photo count and
     * purpose have different declared types, from plain View to FrameLayout. Code using them may
     * rely only on what each declared type offers.
     */
    public final FrameLayout distanceLockLayout;
    public final SeekBar distanceSeekBar;
    public final TextView distanceText;
    public final View activityLockLayout;
    /**
     * The three gender choices are TextViews, so any selection state lives in the code that
     * handles them rather than in a checkable widget.
     */
    public final TextView genderBothButton;
    public final TextView genderFemaleButton;
    public final TextView genderMaleButton;
    public final LinearLayout languageLayout;
    public final TextView languageText;
    public final TextView locationItemTextview;
    public final LinearLayout guideButton;
    public final TextView locationTextview;
    public final LinearLayout nationalityBlockLayout;
    public final View excludedNationalityLockLayout;
    public final TextView excludedNationalityText;
    /**
     * This CheckBox is the only checkable view on the screen; the gender, photo-count and purpose
     * choices are all TextViews or layouts.
     */
    public final CheckBox nationalityBlockCheckBox;
    public final LinearLayout nationalityLayout;
    public final FrameLayout nationalityLockLayout;
    public final TextView nationalityText;
    public final TextView okButton;
    /**
     * The five photo-count buttons are named 2 to 6; each is its own field, with no shared array.
     */
    public final TextView photoCount2Button;
    public final TextView photoCount3Button;
    public final TextView photoCount4Button;
    public final TextView photoCount5Button;
    public final TextView photoCount6Button;
    public final View photoCountLockLayout;
    public final LinearLayout faceVerifiedButton;
    /**
     * There are six purpose buttons, suffixed Pa to Pf, and purposeCountText is a separate text
     * field.
     */
    public final TextView purposePaButton;
    public final TextView purposePbButton;
    public final TextView purposePcButton;
    public final TextView purposePdButton;
    public final TextView purposePeButton;
    public final TextView purposePfButton;
    public final TextView purposeCountText;
    public final View purposeLockLayout;
    public final LinearLayout recentlyActiveButton;
    /**
     * resetButton is typed only as View, while saveButton and searchButton are ImageViews.
     */
    public final View resetButton;
    public final ImageView saveButton;
    public final ImageView searchButton;
    public final TextView tvAge;
    public final TextView closeButton;

    /**
     * Takes fifty-two views in a fixed order, and the parameters match the fields one to one.
     * Swapping two arguments of the same type would still compile but would wire the wrong view.
     */
    public ExploreFilterBinding(FrameLayout root, FlexibleStepRangeSlider ageSlider, LottieAnimationView bannerAnimation, CardView bannerLayout, LinearLayout bannerFilterLayout, TextView bannerPassDescription, LinearLayout bannerPassLayout, TextView bannerPassPrice, TextView bannerFilterDescription, TextView bannerFilterTitle, TextView topCloseButton, FrameLayout distanceLockLayout, SeekBar distanceSeekBar, TextView distanceText, View activityLockLayout, TextView genderBothButton, TextView genderFemaleButton, TextView genderMaleButton, LinearLayout languageLayout, TextView languageText, TextView locationItemTextview, LinearLayout guideButton, TextView locationTextview, LinearLayout nationalityBlockLayout, View excludedNationalityLockLayout, TextView excludedNationalityText, CheckBox nationalityBlockCheckBox, LinearLayout nationalityLayout, FrameLayout nationalityLockLayout, TextView nationalityText, TextView okButton, TextView photoCount2Button, TextView photoCount3Button, TextView photoCount4Button, TextView photoCount5Button, TextView photoCount6Button, View photoCountLockLayout, LinearLayout faceVerifiedButton, TextView purposePaButton, TextView purposePbButton, TextView purposePcButton, TextView purposePdButton, TextView purposePeButton, TextView purposePfButton, TextView purposeCountText, View purposeLockLayout, LinearLayout recentlyActiveButton, View resetButton, ImageView saveButton, ImageView searchButton, TextView tvAge, TextView closeButton) {
        this.root = root;
        this.ageSlider = ageSlider;
        this.bannerAnimation = bannerAnimation;
        this.bannerLayout = bannerLayout;
        this.bannerFilterLayout = bannerFilterLayout;
        this.bannerPassDescription = bannerPassDescription;
        this.bannerPassLayout = bannerPassLayout;
        this.bannerPassPrice = bannerPassPrice;
        this.bannerFilterDescription = bannerFilterDescription;
        this.bannerFilterTitle = bannerFilterTitle;
        this.topCloseButton = topCloseButton;
        this.distanceLockLayout = distanceLockLayout;
        this.distanceSeekBar = distanceSeekBar;
        this.distanceText = distanceText;
        this.activityLockLayout = activityLockLayout;
        this.genderBothButton = genderBothButton;
        this.genderFemaleButton = genderFemaleButton;
        this.genderMaleButton = genderMaleButton;
        this.languageLayout = languageLayout;
        this.languageText = languageText;
        this.locationItemTextview = locationItemTextview;
        this.guideButton = guideButton;
        this.locationTextview = locationTextview;
        this.nationalityBlockLayout = nationalityBlockLayout;
        this.excludedNationalityLockLayout = excludedNationalityLockLayout;
        this.excludedNationalityText = excludedNationalityText;
        this.nationalityBlockCheckBox = nationalityBlockCheckBox;
        this.nationalityLayout = nationalityLayout;
        this.nationalityLockLayout = nationalityLockLayout;
        this.nationalityText = nationalityText;
        this.okButton = okButton;
        this.photoCount2Button = photoCount2Button;
        this.photoCount3Button = photoCount3Button;
        this.photoCount4Button = photoCount4Button;
        this.photoCount5Button = photoCount5Button;
        this.photoCount6Button = photoCount6Button;
        this.photoCountLockLayout = photoCountLockLayout;
        this.faceVerifiedButton = faceVerifiedButton;
        this.purposePaButton = purposePaButton;
        this.purposePbButton = purposePbButton;
        this.purposePcButton = purposePcButton;
        this.purposePdButton = purposePdButton;
        this.purposePeButton = purposePeButton;
        this.purposePfButton = purposePfButton;
        this.purposeCountText = purposeCountText;
        this.purposeLockLayout = purposeLockLayout;
        this.recentlyActiveButton = recentlyActiveButton;
        this.resetButton = resetButton;
        this.saveButton = saveButton;
        this.searchButton = searchButton;
        this.tvAge = tvAge;
        this.closeButton = closeButton;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
