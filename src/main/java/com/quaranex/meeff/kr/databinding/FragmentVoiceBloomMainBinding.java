/*
 * Holds typed references to the nineteen views of the Voice Bloom call screen layout and to its
 * LinearLayout root. These are the header images, the partner's name, language, flag and gender,
 * and a toast text. They also include two tooltips with their close views, four step animations,
 * the expire time text and the top center text. Both inflate overloads end in bind, which looks
 * each view up by id in a fixed order and either builds the instance or throws, naming the first
 * missing id. Field names follow the layout ids, so qustionCardIconImageview keeps the spelling of
 * its id.
 */
package com.quaranex.meeff.kr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.quaranex.meeff.kr.R;

/**
 * Typed view references for fragment_voice_bloom_main.
 */
public final class FragmentVoiceBloomMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topLeftImageview;

  @NonNull
  public final ImageView topRightImageview;

  @NonNull
  public final ImageView extendTimeIconImageview;

  /**
   * Named after the id qustion_card_icon_imageview as spelled in the layout; renaming that id
   * renames this field and every use of it.
   */
  @NonNull
  public final ImageView qustionCardIconImageview;

  @NonNull
  public final TextView languageTextview;

  @NonNull
  public final TextView nameTextview;

  @NonNull
  public final ImageView flagImageview;

  @NonNull
  public final ImageView genderImageview;

  @NonNull
  public final TextView topToastTextview;

  /**
   * The question card tooltip and its close view are both LinearLayouts, unlike tooltipCloseView
   * below, which is a plain View.
   */
  @NonNull
  public final LinearLayout questionCardTooltipLayout;

  @NonNull
  public final LinearLayout questionCardTooltipCloseView;

  @NonNull
  public final LinearLayout tooltipLayout;

  /**
   * Typed only as View, so only View methods, such as click listeners and visibility, are
   * available without a cast.
   */
  @NonNull
  public final View tooltipCloseView;

  /**
   * The four step animations are LottieAnimationViews, and binding requires all four to be present
   * in the layout.
   */
  @NonNull
  public final LottieAnimationView step1LottieAnimationview;

  @NonNull
  public final LottieAnimationView step2LottieAnimationview;

  @NonNull
  public final LottieAnimationView step3LottieAnimationview;

  @NonNull
  public final LottieAnimationView step4LottieAnimationview;

  @NonNull
  public final TextView expireTimeTextview;

  @NonNull
  public final TextView topCenterTextview;

  /**
   * Arguments are positional and in field order, and bind passes its lookups in this same order.
   * Adding a view means adding it to the field list, this constructor and bind, each at the same
   * position.
   */
  private FragmentVoiceBloomMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView topLeftImageview, @NonNull ImageView topRightImageview, @NonNull ImageView extendTimeIconImageview, @NonNull ImageView qustionCardIconImageview, @NonNull TextView languageTextview, @NonNull TextView nameTextview, @NonNull ImageView flagImageview, @NonNull ImageView genderImageview, @NonNull TextView topToastTextview, @NonNull LinearLayout questionCardTooltipLayout, @NonNull LinearLayout questionCardTooltipCloseView, @NonNull LinearLayout tooltipLayout, @NonNull View tooltipCloseView, @NonNull LottieAnimationView step1LottieAnimationview, @NonNull LottieAnimationView step2LottieAnimationview, @NonNull LottieAnimationView step3LottieAnimationview, @NonNull LottieAnimationView step4LottieAnimationview, @NonNull TextView expireTimeTextview, @NonNull TextView topCenterTextview) {
    this.rootView = rootView;
    this.topLeftImageview = topLeftImageview;
    this.topRightImageview = topRightImageview;
    this.extendTimeIconImageview = extendTimeIconImageview;
    this.qustionCardIconImageview = qustionCardIconImageview;
    this.languageTextview = languageTextview;
    this.nameTextview = nameTextview;
    this.flagImageview = flagImageview;
    this.genderImageview = genderImageview;
    this.topToastTextview = topToastTextview;
    this.questionCardTooltipLayout = questionCardTooltipLayout;
    this.questionCardTooltipCloseView = questionCardTooltipCloseView;
    this.tooltipLayout = tooltipLayout;
    this.tooltipCloseView = tooltipCloseView;
    this.step1LottieAnimationview = step1LottieAnimationview;
    this.step2LottieAnimationview = step2LottieAnimationview;
    this.step3LottieAnimationview = step3LottieAnimationview;
    this.step4LottieAnimationview = step4LottieAnimationview;
    this.expireTimeTextview = expireTimeTextview;
    this.topCenterTextview = topCenterTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, so the tree shown on screen is the one these references
    // point into.
    return rootView;
  }

  @NonNull
  public static FragmentVoiceBloomMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceBloomMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind works on the layout's root. With attachToParent true, the
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_voice_bloom_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceBloomMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first, so a break leaves id pointing at the view that was missing,
    // which the code after the block reports. Lookups run in field order and stop at the first
    // miss. With both flag_imageview and step3_lottie_animationview absent, only flag_imageview is
    // named.
    missingId: {
      id = R.id.top_left_imageview;
      // If a view with this id exists but is not an ImageView, the assignment throws
      // ClassCastException instead of breaking out; the same holds for every typed lookup below.
      ImageView topLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImageview == null) {
        break missingId;
      }

      id = R.id.top_right_imageview;
      ImageView topRightImageview = ViewBindings.findChildViewById(rootView, id);
      if (topRightImageview == null) {
        break missingId;
      }

      id = R.id.extend_time_icon_imageview;
      ImageView extendTimeIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (extendTimeIconImageview == null) {
        break missingId;
      }

      id = R.id.qustion_card_icon_imageview;
      ImageView qustionCardIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (qustionCardIconImageview == null) {
        break missingId;
      }

      id = R.id.language_textview;
      TextView languageTextview = ViewBindings.findChildViewById(rootView, id);
      if (languageTextview == null) {
        break missingId;
      }

      id = R.id.name_textview;
      TextView nameTextview = ViewBindings.findChildViewById(rootView, id);
      if (nameTextview == null) {
        break missingId;
      }

      id = R.id.flag_imageview;
      ImageView flagImageview = ViewBindings.findChildViewById(rootView, id);
      if (flagImageview == null) {
        break missingId;
      }

      id = R.id.gender_imageview;
      ImageView genderImageview = ViewBindings.findChildViewById(rootView, id);
      if (genderImageview == null) {
        break missingId;
      }

      id = R.id.top_toast_textview;
      TextView topToastTextview = ViewBindings.findChildViewById(rootView, id);
      if (topToastTextview == null) {
        break missingId;
      }

      id = R.id.question_card_tooltip_layout;
      LinearLayout questionCardTooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionCardTooltipLayout == null) {
        break missingId;
      }

      id = R.id.question_card_tooltip_close_view;
      LinearLayout questionCardTooltipCloseView = ViewBindings.findChildViewById(rootView, id);
      if (questionCardTooltipCloseView == null) {
        break missingId;
      }

      id = R.id.tooltip_layout;
      LinearLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.tooltip_close_view;
      // Declared as View, so any kind of view carrying this id satisfies the lookup; only its
      // absence breaks out.
      View tooltipCloseView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCloseView == null) {
        break missingId;
      }

      id = R.id.step1_lottie_animationview;
      LottieAnimationView step1LottieAnimationview = ViewBindings.findChildViewById(rootView, id);
      if (step1LottieAnimationview == null) {
        break missingId;
      }

      id = R.id.step2_lottie_animationview;
      LottieAnimationView step2LottieAnimationview = ViewBindings.findChildViewById(rootView, id);
      if (step2LottieAnimationview == null) {
        break missingId;
      }

      id = R.id.step3_lottie_animationview;
      LottieAnimationView step3LottieAnimationview = ViewBindings.findChildViewById(rootView, id);
      if (step3LottieAnimationview == null) {
        break missingId;
      }

      id = R.id.step4_lottie_animationview;
      LottieAnimationView step4LottieAnimationview = ViewBindings.findChildViewById(rootView, id);
      if (step4LottieAnimationview == null) {
        break missingId;
      }

      id = R.id.expire_time_textview;
      TextView expireTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (expireTimeTextview == null) {
        break missingId;
      }

      id = R.id.top_center_textview;
      TextView topCenterTextview = ViewBindings.findChildViewById(rootView, id);
      if (topCenterTextview == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout's root is a LinearLayout; the views go to the
      // constructor in its parameter order.
      return new FragmentVoiceBloomMainBinding((LinearLayout) rootView, topLeftImageview, topRightImageview, extendTimeIconImageview, qustionCardIconImageview, languageTextview, nameTextview, flagImageview, genderImageview, topToastTextview, questionCardTooltipLayout, questionCardTooltipCloseView, tooltipLayout, tooltipCloseView, step1LottieAnimationview, step2LottieAnimationview, step3LottieAnimationview, step4LottieAnimationview, expireTimeTextview, topCenterTextview);
    }
    // Reached only through a break. getResourceName gives the full package:type/name form, which
    // the message includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
