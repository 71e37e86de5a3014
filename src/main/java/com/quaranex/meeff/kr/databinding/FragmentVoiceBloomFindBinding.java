/*
 * Holds typed references to the top-left image, the title text and the LinearLayout root of the
 * find layout. inflate always routes to bind. bind looks each view up by id in turn and throws at
 * the first one absent, naming its id.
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
import com.quaranex.meeff.kr.R;

/**
 * Typed view references for fragment_voice_bloom_find.
 */
public final class FragmentVoiceBloomFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topLeftImageview;

  @NonNull
  public final TextView titleTextview;

  private FragmentVoiceBloomFindBinding(@NonNull LinearLayout rootView, @NonNull ImageView topLeftImageview, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.topLeftImageview = topLeftImageview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceBloomFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceBloomFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so bind receives the layout's own root rather than the
    // parent. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_voice_bloom_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceBloomFindBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it names the missing view. For example,
    // without top_left_imageview the message names that id and the title is never searched.
    missingId: {
      id = R.id.top_left_imageview;
      ImageView topLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImageview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentVoiceBloomFindBinding((LinearLayout) rootView, topLeftImageview, titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
