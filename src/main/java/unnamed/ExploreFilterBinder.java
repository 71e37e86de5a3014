/*
 * Function object whose kind byte picks one of two actions for the explore filter screen. Kind 0
 * records a pending filter tag on the activity, then asks it to run a request with code 8001, and
 * returns Unit. Any other kind inflates the explore filter layout detached from any parent and
 * resolves 51 child views by id, one after another, each only if all earlier ones were found. When
 * every view exists they are bundled with the root into a new ExploreFilterBinding; otherwise the
 * first missing id is reported by its resource name and null is returned.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.quaranex.meeff.activity.BaseActivity;
import com.quaranex.meeff.activity.ExploreFilterActivity;
import com.quaranex.meeff.kr.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.prnd.slider.FlexibleStepRangeSlider;

/**
 * Callers supply kind at construction and invoke reads it on every call, so one instance always
 * takes the same branch.
 */
public final class ExploreFilterBinder implements Function0 {
    /**
     * 0 selects the request branch; every other value, including negative bytes, selects the
     * inflate-and-bind branch.
     */
    public final byte kind;
    /**
     * Target of both branches: it receives the pending tag and the request for kind 0, and
     * supplies the layout inflater otherwise.
     */
    public final ExploreFilterActivity activity;

    /**
     * Returns Unit for kind 0, the binding when all views are found, or null after a missing view
     * is reported, so a caller casting the result must allow for null in the binding branch.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Stays null unless the whole chain below succeeds, which is why the shared error path at
        // the end returns null.
        ExploreFilterBinding exploreFilterBindingBind = null;
        switch (this.kind) {
            case 0:
                ExploreFilterActivity exploreFilterActivity = this.activity;
                // The tag is written first, so it is already present on the activity when
                // requestAction runs.
                exploreFilterActivity.pendingFilterTag = "filter_nationality_subscription";
                exploreFilterActivity.requestAction(8001, "plus_upgrade", null);
                // Function0 requires a return value; Unit.INSTANCE is Kotlin's value for a call
                // with no result.
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, not only 1.
            default:
                // Reuses the local declared in case 0; Java switch cases share one scope, and this
                // assignment initializes it on this path.
                exploreFilterActivity = this.activity;
                int i = ExploreFilterActivity.defaultValue;
                // Inflating with a null parent and attachToRoot false yields a detached tree whose
                // root layout params are not resolved against any container; the binding later
                // takes this view as its root.
                View viewInflate = exploreFilterActivity.getLayoutInflater().inflate(R.layout.activity_explore_filter, null, false);
                // id always holds the id of the view being looked up, so the error message after
                // the chain names exactly the first missing view.
                int id = R.id.age_range_slider;
                // Lookup 1 of 51; ids are checked in alphabetical order of their names, which is
                // also the order their results are passed to the ExploreFilterBinding constructor.
                FlexibleStepRangeSlider flexibleStepRangeSlider = (FlexibleStepRangeSlider) ViewFinder.find(R.id.age_range_slider, viewInflate);
                // Each null check guards everything nested inside it: a null here skips all 50
                // later lookups and jumps to the error report with id still equal to
                // age_range_slider.
                if (flexibleStepRangeSlider != null) {
                    id = R.id.banner_animation_view;
                    // Lookup 2; the cast assumes the layout declares a LottieAnimationView for
                    // this id, and a mismatch throws ClassCastException instead of reaching the
                    // missing-view report.
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.find(R.id.banner_animation_view, viewInflate);
                    if (lottieAnimationView != null) {
                        id = R.id.banner_cardview;
                        // Lookup 3. Example: if banner_cardview is absent, id is
                        // R.id.banner_cardview when this returns null, the remaining 48 ids are
                        // not checked in this call, and the message names banner_cardview.
                        CardView cardView = (CardView) ViewFinder.find(R.id.banner_cardview, viewInflate);
                        if (cardView != null) {
                            id = R.id.banner_layout;
                            // Lookup 4, the first of eight LinearLayout lookups; its result
                            // becomes the fifth constructor argument, counting the root as the
                            // first.
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.find(R.id.banner_layout, viewInflate);
                            if (linearLayout != null) {
                                id = R.id.banner_pass_info_textview;
                                // Lookup 5; the TextView locals are numbered in the order they are
                                // looked up, so textView is the first and textView29 the last.
                                TextView textView = (TextView) ViewFinder.find(R.id.banner_pass_info_textview, viewInflate);
                                if (textView != null) {
                                    id = R.id.banner_pass_layout;
                                    // Lookup 6; the lookup order only decides which missing id
                                    // gets reported first, since the constructor call refers to
                                    // each local by name.
                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(R.id.banner_pass_layout, viewInflate);
                                    if (linearLayout2 != null) {
                                        id = R.id.banner_pass_title_textview;
                                        // Lookup 7; adding a view to the binding means adding one
                                        // more nested lookup with its null check and a matching
                                        // constructor argument, with id updated before the find
                                        // call.
                                        TextView textView2 = (TextView) ViewFinder.find(R.id.banner_pass_title_textview, viewInflate);
                                        if (textView2 != null) {
                                            id = R.id.banner_sub_textview;
                                            // Lookup 8; the id assignment above must stay ahead of
                                            // the find call, otherwise a miss here would be
                                            // reported under the previous view's name.
                                            TextView textView3 = (TextView) ViewFinder.find(R.id.banner_sub_textview, viewInflate);
                                            if (textView3 != null) {
                                                id = R.id.banner_title_textview;
                                                // Lookup 9; all lookups run against the detached
                                                // inflated root, not against the activity's current
                                                // content view.
                                                TextView textView4 = (TextView) ViewFinder.find(R.id.banner_title_textview, viewInflate);
                                                if (textView4 != null) {
                                                    id = R.id.buy_location_item_textview;
                                                    // Lookup 10; nine views are already resolved at this
                                                    // point, and all nine are discarded if this one is
                                                    // missing, since nothing is stored until the
                                                    // constructor call.
                                                    TextView textView5 = (TextView) ViewFinder.find(R.id.buy_location_item_textview, viewInflate);
                                                    if (textView5 != null) {
                                                        id = R.id.distance_plus_layout;
                                                        // Lookup 11, the first of two FrameLayout children;
                                                        // the later cast of the root to FrameLayout is
                                                        // separate and is not checked here.
                                                        FrameLayout frameLayout = (FrameLayout) ViewFinder.find(R.id.distance_plus_layout, viewInflate);
                                                        if (frameLayout != null) {
                                                            id = R.id.distance_seekbar;
                                                            // Lookup 12, the only SeekBar in the chain; it
                                                            // becomes constructor argument 13.
                                                            SeekBar seekBar = (SeekBar) ViewFinder.find(R.id.distance_seekbar, viewInflate);
                                                            if (seekBar != null) {
                                                                id = R.id.distance_textview;
                                                                // Lookup 13; each constructor argument position is
                                                                // its lookup number plus one because the root comes
                                                                // first, so this TextView is argument 14.
                                                                TextView textView6 = (TextView) ViewFinder.find(R.id.distance_textview, viewInflate);
                                                                if (textView6 != null) {
                                                                    id = R.id.featured_profile_plus_view;
                                                                    // Lookup 14 keeps the result as a plain View with no
                                                                    // cast, so any widget type with this id is accepted;
                                                                    // only its absence ends the chain.
                                                                    View featuredProfilePlusView = ViewFinder.find(R.id.featured_profile_plus_view, viewInflate);
                                                                    if (featuredProfilePlusView != null) {
                                                                        id = R.id.gender_all_textview;
                                                                        // Lookups 15 to 17 fetch three TextViews in a row;
                                                                        // each is required, so dropping one from the layout
                                                                        // fails the whole binding at that id.
                                                                        TextView textView7 = (TextView) ViewFinder.find(R.id.gender_all_textview, viewInflate);
                                                                        if (textView7 != null) {
                                                                            id = R.id.gender_female_textview;
                                                                            TextView textView8 = (TextView) ViewFinder.find(R.id.gender_female_textview, viewInflate);
                                                                            if (textView8 != null) {
                                                                                id = R.id.gender_male_textview;
                                                                                TextView textView9 = (TextView) ViewFinder.find(R.id.gender_male_textview, viewInflate);
                                                                                if (textView9 != null) {
                                                                                    id = R.id.language_layout;
                                                                                    // Lookup 18; the LinearLayout locals are numbered
                                                                                    // like the TextViews, linearLayout through
                                                                                    // linearLayout8 in lookup order.
                                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.find(R.id.language_layout, viewInflate);
                                                                                    if (linearLayout3 != null) {
                                                                                        id = R.id.language_textview;
                                                                                        TextView textView10 = (TextView) ViewFinder.find(R.id.language_textview, viewInflate);
                                                                                        if (textView10 != null) {
                                                                                            id = R.id.location_item_textview;
                                                                                            // Lookup 20; this id and the other two
                                                                                            // location_item_textview ids, at lookups 10 and 51,
                                                                                            // are distinct and each is required on its own.
                                                                                            TextView textView11 = (TextView) ViewFinder.find(R.id.location_item_textview, viewInflate);
                                                                                            if (textView11 != null) {
                                                                                                id = R.id.location_layout;
                                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.find(R.id.location_layout, viewInflate);
                                                                                                if (linearLayout4 != null) {
                                                                                                    id = R.id.location_textview;
                                                                                                    TextView textView12 = (TextView) ViewFinder.find(R.id.location_textview, viewInflate);
                                                                                                    if (textView12 != null) {
                                                                                                        id = R.id.nationality_excluded_layout;
                                                                                                        // Lookup 23 starts seven consecutive ids beginning
                                                                                                        // with nationality, ending with nationality_textview
                                                                                                        // at lookup 29.
                                                                                                        LinearLayout linearLayout5 = (LinearLayout) ViewFinder.find(R.id.nationality_excluded_layout, viewInflate);
                                                                                                        if (linearLayout5 != null) {
                                                                                                            id = R.id.nationality_excluded_plus_view;
                                                                                                            // Lookup 24 is the second result kept as a plain
                                                                                                            // View with no cast, passed to the constructor as
                                                                                                            // argument 25.
                                                                                                            View nationalityExcludedPlusView = ViewFinder.find(R.id.nationality_excluded_plus_view, viewInflate);
                                                                                                            if (nationalityExcludedPlusView != null) {
                                                                                                                id = R.id.nationality_excluded_textview;
                                                                                                                TextView textView13 = (TextView) ViewFinder.find(R.id.nationality_excluded_textview, viewInflate);
                                                                                                                if (textView13 != null) {
                                                                                                                    id = R.id.nationality_exposure_checkbox;
                                                                                                                    // Lookup 26, the only CheckBox in the binding,
                                                                                                                    // passed as argument 27.
                                                                                                                    CheckBox checkBox = (CheckBox) ViewFinder.find(R.id.nationality_exposure_checkbox, viewInflate);
                                                                                                                    if (checkBox != null) {
                                                                                                                        id = R.id.nationality_layout;
                                                                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewFinder.find(R.id.nationality_layout, viewInflate);
                                                                                                                        if (linearLayout6 != null) {
                                                                                                                            id = R.id.nationality_plus_layout;
                                                                                                                            // Lookup 28; frameLayout2 is the second and last
                                                                                                                            // FrameLayout child.
                                                                                                                            FrameLayout frameLayout2 = (FrameLayout) ViewFinder.find(R.id.nationality_plus_layout, viewInflate);
                                                                                                                            if (frameLayout2 != null) {
                                                                                                                                id = R.id.nationality_textview;
                                                                                                                                TextView textView14 = (TextView) ViewFinder.find(R.id.nationality_textview, viewInflate);
                                                                                                                                if (textView14 != null) {
                                                                                                                                    id = R.id.next_textview;
                                                                                                                                    TextView textView15 = (TextView) ViewFinder.find(R.id.next_textview, viewInflate);
                                                                                                                                    if (textView15 != null) {
                                                                                                                                        id = R.id.photo_count_2_view;
                                                                                                                                        // Lookups 31 to 35 fetch five TextViews whose ids
                                                                                                                                        // differ only by the digits 2 through 6; each is
                                                                                                                                        // required separately.
                                                                                                                                        TextView textView16 = (TextView) ViewFinder.find(R.id.photo_count_2_view, viewInflate);
                                                                                                                                        if (textView16 != null) {
                                                                                                                                            id = R.id.photo_count_3_view;
                                                                                                                                            TextView textView17 = (TextView) ViewFinder.find(R.id.photo_count_3_view, viewInflate);
                                                                                                                                            if (textView17 != null) {
                                                                                                                                                id = R.id.photo_count_4_view;
                                                                                                                                                TextView textView18 = (TextView) ViewFinder.find(R.id.photo_count_4_view, viewInflate);
                                                                                                                                                if (textView18 != null) {
                                                                                                                                                    id = R.id.photo_count_5_view;
                                                                                                                                                    TextView textView19 = (TextView) ViewFinder.find(R.id.photo_count_5_view, viewInflate);
                                                                                                                                                    if (textView19 != null) {
                                                                                                                                                        id = R.id.photo_count_6_view;
                                                                                                                                                        TextView textView20 = (TextView) ViewFinder.find(R.id.photo_count_6_view, viewInflate);
                                                                                                                                                        if (textView20 != null) {
                                                                                                                                                            id = R.id.photo_count_plus_view;
                                                                                                                                                            // Lookup 36, the third result kept as a plain View.
                                                                                                                                                            View photoCountPlusView = ViewFinder.find(R.id.photo_count_plus_view, viewInflate);
                                                                                                                                                            if (photoCountPlusView != null) {
                                                                                                                                                                id = R.id.photo_verification_user_layout;
                                                                                                                                                                LinearLayout linearLayout7 = (LinearLayout) ViewFinder.find(R.id.photo_verification_user_layout, viewInflate);
                                                                                                                                                                if (linearLayout7 != null) {
                                                                                                                                                                    id = R.id.purpose_0_textview;
                                                                                                                                                                    // Lookups 38 to 43 cover purpose_0 through
                                                                                                                                                                    // purpose_5, six ids with no gaps; a missing one
                                                                                                                                                                    // reports its own digit in the message.
                                                                                                                                                                    TextView textView21 = (TextView) ViewFinder.find(R.id.purpose_0_textview, viewInflate);
                                                                                                                                                                    if (textView21 != null) {
                                                                                                                                                                        id = R.id.purpose_1_textview;
                                                                                                                                                                        TextView textView22 = (TextView) ViewFinder.find(R.id.purpose_1_textview, viewInflate);
                                                                                                                                                                        if (textView22 != null) {
                                                                                                                                                                            id = R.id.purpose_2_textview;
                                                                                                                                                                            TextView textView23 = (TextView) ViewFinder.find(R.id.purpose_2_textview, viewInflate);
                                                                                                                                                                            if (textView23 != null) {
                                                                                                                                                                                id = R.id.purpose_3_textview;
                                                                                                                                                                                TextView textView24 = (TextView) ViewFinder.find(R.id.purpose_3_textview, viewInflate);
                                                                                                                                                                                if (textView24 != null) {
                                                                                                                                                                                    id = R.id.purpose_4_textview;
                                                                                                                                                                                    TextView textView25 = (TextView) ViewFinder.find(R.id.purpose_4_textview, viewInflate);
                                                                                                                                                                                    if (textView25 != null) {
                                                                                                                                                                                        id = R.id.purpose_5_textview;
                                                                                                                                                                                        TextView textView26 = (TextView) ViewFinder.find(R.id.purpose_5_textview, viewInflate);
                                                                                                                                                                                        if (textView26 != null) {
                                                                                                                                                                                            id = R.id.purpose_count_textview;
                                                                                                                                                                                            // Lookup 44; textView27 is passed as argument 45.
                                                                                                                                                                                            TextView textView27 = (TextView) ViewFinder.find(R.id.purpose_count_textview, viewInflate);
                                                                                                                                                                                            if (textView27 != null) {
                                                                                                                                                                                                id = R.id.purpose_plus_view;
                                                                                                                                                                                                // Lookup 45, the fourth of five results kept as a
                                                                                                                                                                                                // plain View.
                                                                                                                                                                                                View purposePlusView = ViewFinder.find(R.id.purpose_plus_view, viewInflate);
                                                                                                                                                                                                if (purposePlusView != null) {
                                                                                                                                                                                                    id = R.id.recently_active_user_layout;
                                                                                                                                                                                                    // Lookup 46; linearLayout8 is the last LinearLayout.
                                                                                                                                                                                                    LinearLayout linearLayout8 = (LinearLayout) ViewFinder.find(R.id.recently_active_user_layout, viewInflate);
                                                                                                                                                                                                    if (linearLayout8 != null) {
                                                                                                                                                                                                        id = R.id.tooltip_location_view;
                                                                                                                                                                                                        // Lookup 47, the fifth and last result kept as a
                                                                                                                                                                                                        // plain View.
                                                                                                                                                                                                        View tooltipLocationView = ViewFinder.find(R.id.tooltip_location_view, viewInflate);
                                                                                                                                                                                                        if (tooltipLocationView != null) {
                                                                                                                                                                                                            id = R.id.top_left_imageview;
                                                                                                                                                                                                            // Lookups 48 and 49 are the two ImageViews, passed
                                                                                                                                                                                                            // together as arguments 49 and 50.
                                                                                                                                                                                                            ImageView imageView = (ImageView) ViewFinder.find(R.id.top_left_imageview, viewInflate);
                                                                                                                                                                                                            if (imageView != null) {
                                                                                                                                                                                                                id = R.id.top_right_imageview;
                                                                                                                                                                                                                ImageView imageView2 = (ImageView) ViewFinder.find(R.id.top_right_imageview, viewInflate);
                                                                                                                                                                                                                if (imageView2 != null) {
                                                                                                                                                                                                                    id = R.id.tv_age;
                                                                                                                                                                                                                    // Lookup 50; tv_age sorts after top_right_imageview
                                                                                                                                                                                                                    // alphabetically, so it is checked here rather than
                                                                                                                                                                                                                    // next to age_range_slider at lookup 1.
                                                                                                                                                                                                                    TextView textView28 = (TextView) ViewFinder.find(R.id.tv_age, viewInflate);
                                                                                                                                                                                                                    if (textView28 != null) {
                                                                                                                                                                                                                        id = R.id.use_location_item_textview;
                                                                                                                                                                                                                        // Lookup 51, the last; the binding is built only
                                                                                                                                                                                                                        // when this one is also non-null.
                                                                                                                                                                                                                        TextView textView29 = (TextView) ViewFinder.find(R.id.use_location_item_textview, viewInflate);
                                                                                                                                                                                                                        if (textView29 != null) {
                                                                                                                                                                                                                            // The root is cast to FrameLayout without a check,
                                                                                                                                                                                                                            // so a layout with another root type throws
                                                                                                                                                                                                                            // ClassCastException here even after all 51 lookups
                                                                                                                                                                                                                            // succeed. Argument order must match the
                                                                                                                                                                                                                            // constructor's parameters exactly, since many
                                                                                                                                                                                                                            // adjacent parameters share the TextView type and a
                                                                                                                                                                                                                            // swap would still compile.
                                                                                                                                                                                                                            exploreFilterBindingBind = new ExploreFilterBinding((FrameLayout) viewInflate, flexibleStepRangeSlider, lottieAnimationView, cardView, linearLayout, textView, linearLayout2, textView2, textView3, textView4, textView5, frameLayout, seekBar, textView6, featuredProfilePlusView, textView7, textView8, textView9, linearLayout3, textView10, textView11, linearLayout4, textView12, linearLayout5, nationalityExcludedPlusView, textView13, checkBox, linearLayout6, frameLayout2, textView14, textView15, textView16, textView17, textView18, textView19, textView20, photoCountPlusView, linearLayout7, textView21, textView22, textView23, textView24, textView25, textView26, textView27, purposePlusView, linearLayout8, tooltipLocationView, imageView, imageView2, textView28, textView29);
                                                                                                                                                                                                                            // Success returns directly and skips the error
                                                                                                                                                                                                                            // report below.
                                                                                                                                                                                                                            return exploreFilterBindingBind;
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName resolves id to its full resource name; it throws if id is not a
                // valid id, which cannot happen here because id is always a generated R.id.
                String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id));
                // Every failed null check falls through to here, and the message carries the
                // resource name of whichever id was assigned last.
                ErrorReporter3.report(strConcat);
                // If report returns normally, this branch yields null, since the binding variable
                // was never assigned.
                return exploreFilterBindingBind;
        }
    }

    /**
     * kind is stored as given with no range check.
     */
    public ExploreFilterBinder(ExploreFilterActivity exploreFilterActivity, byte kind) {
        this.kind = kind;
        this.activity = exploreFilterActivity;
    }
}
