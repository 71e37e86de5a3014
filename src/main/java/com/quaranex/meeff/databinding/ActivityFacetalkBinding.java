/*
 * Gives typed, non-null access to six views under the LinearLayout root of activity_facetalk, two
 * of them SurfaceViewRenderer views from the WebRTC Android library. Both inflate methods inflate
 * the layout and hand the root to bind. bind finds each id in a fixed order and builds the
 * instance only when every one is found. The first missing id ends in a NullPointerException that
 * names it.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.webrtc.SurfaceViewRenderer;

import com.quaranex.meeff.R;

/**
 * The views of the activity_facetalk layout that the callers of ActivityFacetalkBinding use.
 */
public final class ActivityFacetalkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout exploreContainer;

  @NonNull
  public final SurfaceViewRenderer fullscreenVideoView;

  @NonNull
  public final SurfaceViewRenderer pipVideoView;

  /**
   * Typed as a plain View, so any view class under pip_video_side_view binds; only a missing id
   * fails.
   */
  @NonNull
  public final View pipVideoSideView;

  @NonNull
  public final LinearLayout fragmentContainer;

  @NonNull
  public final TextView debugTextview;

  private ActivityFacetalkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout exploreContainer,
      @NonNull SurfaceViewRenderer fullscreenVideoView,
      @NonNull SurfaceViewRenderer pipVideoView,
      @NonNull View pipVideoSideView,
      @NonNull LinearLayout fragmentContainer,
      @NonNull TextView debugTextview) {
    this.rootView = rootView;
    this.exploreContainer = exploreContainer;
    this.fullscreenVideoView = fullscreenVideoView;
    this.pipVideoView = pipVideoView;
    this.pipVideoSideView = pipVideoSideView;
    this.fragmentContainer = fragmentContainer;
    this.debugTextview = debugTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacetalkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacetalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_facetalk, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacetalkBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left by break it holds the id that was
    // missing.
    int id;
    missingId: {
      id = R.id.explore_container;
      LinearLayout exploreContainer = ViewBindings.findChildViewById(rootView, id);
      if (exploreContainer == null) {
        break missingId;
      }

      id = R.id.fullscreen_video_view;
      // The generic result is cast on assignment. A view of another class under
      // fullscreen_video_view therefore throws ClassCastException here instead of yielding null.
      SurfaceViewRenderer fullscreenVideoView = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenVideoView == null) {
        break missingId;
      }

      id = R.id.pip_video_view;
      SurfaceViewRenderer pipVideoView = ViewBindings.findChildViewById(rootView, id);
      if (pipVideoView == null) {
        break missingId;
      }

      id = R.id.pip_video_side_view;
      View pipVideoSideView = ViewBindings.findChildViewById(rootView, id);
      if (pipVideoSideView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.debug_textview;
      TextView debugTextview = ViewBindings.findChildViewById(rootView, id);
      if (debugTextview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless bind was given a LinearLayout.
      return new ActivityFacetalkBinding((LinearLayout) rootView, exploreContainer, fullscreenVideoView, pipVideoView, pipVideoSideView, fragmentContainer, debugTextview);
    }
    // For example, if debug_textview is the first id not found, the five lookups before it
    // succeeded and the message ends with its package-qualified name, of the form
    // package:id/debug_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
