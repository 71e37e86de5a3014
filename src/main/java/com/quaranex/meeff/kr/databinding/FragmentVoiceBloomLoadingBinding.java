/*
 * Holds a typed reference to the top-left image of the loading layout and to its LinearLayout
 * root. inflate always ends in bind, which throws with the id's resource name when that image is
 * absent.
 */
package com.quaranex.meeff.kr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quaranex.meeff.kr.R;

/**
 * Typed view references for fragment_voice_bloom_loading.
 */
public final class FragmentVoiceBloomLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView topLeftImageview;

  private FragmentVoiceBloomLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView topLeftImageview) {
    this.rootView = rootView;
    this.topLeftImageview = topLeftImageview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceBloomLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceBloomLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here rather than by the inflater, so bind always gets the inflated
    // root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_voice_bloom_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceBloomLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, the id reported on failure is always top_left_imageview.
      id = R.id.top_left_imageview;
      ImageView topLeftImageview = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImageview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentVoiceBloomLoadingBinding((LinearLayout) rootView, topLeftImageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
