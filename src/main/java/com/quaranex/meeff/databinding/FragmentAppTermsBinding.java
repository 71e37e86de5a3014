/*
 * Holds typed references to the views of the fragment_app_terms layout. The root is a FrameLayout.
 * It contains an agree-all checkbox and label and a confirm label. Service, privacy and location
 * each get a checkbox, a label and an AppTermsWebView, and there are also marketing and nighPush
 * checkboxes. Both inflate overloads build the view tree and pass its root to bind. bind resolves
 * every id and either returns a fully populated binding or throws. After construction no public
 * field is null, and getRoot returns the same root that bind received.
 */
package com.quaranex.meeff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaranex.meeff.R;
import com.quaranex.meeff.terms.AppTermsWebView;

public final class FragmentAppTermsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. Its static type is FrameLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox agreeAllCheckBox;

  @NonNull
  public final TextView agreeAllTextView;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final CheckBox locationCheckBox;

  @NonNull
  public final TextView locationTextView;

  @NonNull
  public final AppTermsWebView locationWebview;

  @NonNull
  public final CheckBox marketingCheckBox;

  @NonNull
  public final CheckBox nighPushCheckBox;

  @NonNull
  public final CheckBox privacyCheckBox;

  @NonNull
  public final TextView privacyTextView;

  @NonNull
  public final AppTermsWebView privacyWebview;

  @NonNull
  public final CheckBox serviceCheckBox;

  @NonNull
  public final TextView serviceTextView;

  @NonNull
  public final AppTermsWebView serviceWebview;

  /**
   * Private, so bind is the only way to build an instance. Every argument has therefore already
   * passed its null check, and the constructor only stores references.
   */
  private FragmentAppTermsBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox agreeAllCheckBox, @NonNull TextView agreeAllTextView,
      @NonNull TextView confirmTextView, @NonNull CheckBox locationCheckBox,
      @NonNull TextView locationTextView, @NonNull AppTermsWebView locationWebview,
      @NonNull CheckBox marketingCheckBox, @NonNull CheckBox nighPushCheckBox,
      @NonNull CheckBox privacyCheckBox, @NonNull TextView privacyTextView,
      @NonNull AppTermsWebView privacyWebview, @NonNull CheckBox serviceCheckBox,
      @NonNull TextView serviceTextView, @NonNull AppTermsWebView serviceWebview) {
    this.rootView = rootView;
    this.agreeAllCheckBox = agreeAllCheckBox;
    this.agreeAllTextView = agreeAllTextView;
    this.confirmTextView = confirmTextView;
    this.locationCheckBox = locationCheckBox;
    this.locationTextView = locationTextView;
    this.locationWebview = locationWebview;
    this.marketingCheckBox = marketingCheckBox;
    this.nighPushCheckBox = nighPushCheckBox;
    this.privacyCheckBox = privacyCheckBox;
    this.privacyTextView = privacyTextView;
    this.privacyWebview = privacyWebview;
    this.serviceCheckBox = serviceCheckBox;
    this.serviceTextView = serviceTextView;
    this.serviceWebview = serviceWebview;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers can use FrameLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no container to produce layout params, and
   * nothing is attached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentAppTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so LayoutInflater returns the layout's own root rather than
    // parent. A given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_app_terms, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // addView fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves fourteen ids in a fixed order, agreeAllCheckBox first and service_webview last, and
   * stops at the first one that is absent. Only that id is reported; later ids are never checked.
   * The root must also be a FrameLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentAppTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break skips the constructor call and falls to the error path below. At that point id still
    // holds the lookup that failed.
    missingId: {
      id = R.id.agreeAllCheckBox;
      CheckBox agreeAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeAllCheckBox == null) {
        break missingId;
      }

      id = R.id.agreeAllTextView;
      TextView agreeAllTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreeAllTextView == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.locationCheckBox;
      CheckBox locationCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (locationCheckBox == null) {
        break missingId;
      }

      id = R.id.locationTextView;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.location_webview;
      AppTermsWebView locationWebview = ViewBindings.findChildViewById(rootView, id);
      if (locationWebview == null) {
        break missingId;
      }

      id = R.id.marketingCheckBox;
      CheckBox marketingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (marketingCheckBox == null) {
        break missingId;
      }

      id = R.id.nighPushCheckBox;
      CheckBox nighPushCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nighPushCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyCheckBox;
      CheckBox privacyCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckBox == null) {
        break missingId;
      }

      id = R.id.privacyTextView;
      TextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.privacy_webview;
      AppTermsWebView privacyWebview = ViewBindings.findChildViewById(rootView, id);
      if (privacyWebview == null) {
        break missingId;
      }

      id = R.id.serviceCheckBox;
      CheckBox serviceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (serviceCheckBox == null) {
        break missingId;
      }

      id = R.id.serviceTextView;
      TextView serviceTextView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTextView == null) {
        break missingId;
      }

      id = R.id.service_webview;
      AppTermsWebView serviceWebview = ViewBindings.findChildViewById(rootView, id);
      if (serviceWebview == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every argument is non-null.
      return new FragmentAppTermsBinding((FrameLayout) rootView, agreeAllCheckBox,
          agreeAllTextView, confirmTextView, locationCheckBox, locationTextView, locationWebview,
          marketingCheckBox, nighPushCheckBox, privacyCheckBox, privacyTextView, privacyWebview,
          serviceCheckBox, serviceTextView, serviceWebview);
    }
    // Example: if privacyTextView is absent, the first nine lookups pass and id equals
    // R.id.privacyTextView. getResourceName turns it into a full name of the form
    // package:id/privacyTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
